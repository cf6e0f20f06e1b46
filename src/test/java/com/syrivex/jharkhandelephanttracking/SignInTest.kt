/*
 * Checks the login screen under Robolectric: each test builds LoginActivity, fills the email and
 * password fields, clicks sign-in, then reads back the toast, the started activity and whether the
 * login screen is finishing. Accounts live in the FirebaseAuth shown here, which starts empty and
 * is replaced whenever the running application changes, so the shared account is added again
 * before every test. Main-looper work is drained before asserting, because toasts and activity
 * starts are queued on that looper.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun addAccount() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ranger@forest.in", "tusker42")
        // Creating the account also signs it in, so this puts every test back to having no current
        // user.
        FirebaseAuth.getInstance().signOut()
    }

    private fun signIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_email).setText(email)
        login.findViewById<EditText>(R.id.login_password).setText(password)
        login.findViewById<Button>(R.id.login_button).performClick()
        // Runs what the click queued on the main looper, so the toast and any activity start exist
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    @Test
    fun rightCredentialsOpenHomeAndFinishLogin() {
        val login = signIn("ranger@forest.in", "tusker42")
        assertEquals("Sign In Successful", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordOrBlankFieldsKeepLogin() {
        val login = signIn("ranger@forest.in", "wrong")
        assertEquals("Invalid Email or Password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(FirebaseAuth.getInstance().currentUser)

        // Three spaces are not an empty string, so this passes only if the activity counts
        // whitespace-only input as missing.
        val blank = signIn("ranger@forest.in", "   ")
        assertEquals("Please Enter Email and Password", ShadowToast.getTextOfLatestToast())
        assertFalse(blank.isFinishing)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun checkboxShowsPasswordAndPolicyOpensLink() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val password = login.findViewById<EditText>(R.id.login_password)
        login.findViewById<CheckBox>(R.id.checkbox).performClick()
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        login.findViewById<CheckBox>(R.id.checkbox).performClick()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        login.findViewById<Button>(R.id.policyRef).performClick()
        // nextStartedActivity removes the intent from Robolectric's record, so each start can be
        // read only once.
        val view = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://app-policy.example/privacy", view.data.toString())
    }

    @Test
    fun signedInUserSkipsLogin() {
        // This sign-in completes before the activity is built, so the activity must find the
        // current user during setup and leave at once.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ranger@forest.in", "tusker42")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }
}
