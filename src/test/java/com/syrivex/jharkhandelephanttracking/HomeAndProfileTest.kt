/*
 * Robolectric checks of the home screen's navigation and the profile screen. setup() runs each
 * activity to the resumed state, and the intents it starts are read back from its shadow queue in
 * the order they were started. Creating an account through FirebaseAuth also signs it in, and that
 * decides whether home stays open or forwards to login.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAndProfileTest {
    @Test
    fun homeCardsOpenTheirScreens() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ranger@forest.in", "tusker42")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val cards = mapOf(
            R.id.profile_button to ProfileActivity::class.java,
            R.id.movieButton to TimelineFilterActivity::class.java,
            R.id.mButton to ViewOnMapActivity::class.java,
            R.id.report_sighting to ReportSightingActivity::class.java,
            R.id.get_elephant to FilterOverallDataActivity::class.java
        )
        // nextStartedActivity removes and returns the oldest queued intent, so each click must be
        // checked before the next one or the pairs would shift.
        for ((card, screen) in cards) {
            home.findViewById<android.view.View>(card).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun signedOutUserIsSentToLogin() {
        // No account is created here, so home is expected to forward to login straight away and
        // finish itself.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun profileShowsUserOpensTermsAndLogsOut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ranger@forest.in", "tusker42")
        val user = FirebaseAuth.getInstance().currentUser!!
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("ranger@forest.in", profile.findViewById<TextView>(R.id.mail).text.toString())
        // The second text view is expected to hold the signed-in account's uid.
        assertEquals(user.uid, profile.findViewById<TextView>(R.id.docId).text.toString())

        // The terms link is expected to leave the app through a plain ACTION_VIEW intent on a
        // fixed web address.
        profile.findViewById<android.view.View>(R.id.termsId).performClick()
        val terms = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://app-policy.example/privacy", terms.data.toString())

        // Logout must clear the current user as well as open login; the null check catches a
        // screen change that leaves the session signed in.
        profile.findViewById<android.view.View>(R.id.logout).performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(LoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
    }
}
