/*
 * The activity is found through the package manager rather than named, so the run follows
 * whichever entry point the manifest declares. After Robolectric starts it and runs pending
 * main-thread work, the whole window is drawn into an ARGB bitmap and saved as a PNG.
 */
package com.syrivex.jharkhandelephanttracking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (README): adds the account given by -Dstart.email and
 * -Dstart.password, starts the activity that the launcher intent resolves to, and saves a picture
 * of its screen. Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherStart {
    @Test
    fun start() {
        val email = System.getProperty("start.email")
        val password = System.getProperty("start.password")
        // If either property is missing or blank, no account is added.
        if (!email.isNullOrBlank() && !password.isNullOrBlank()) {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
            // Signing out right after creating means the account exists but nobody is signed in
            // when the launched screen starts.
            FirebaseAuth.getInstance().signOut()
        }
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws NoSuchElementException if no activity answers the launcher intent.
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        val activityClass = Class.forName(info.name).asSubclass(Activity::class.java)
        // setClassName makes the intent the activity receives name its own class, as a launch from
        // the home screen would.
        val activity = Robolectric.buildActivity(activityClass, launcher.setClassName(context, info.name)).setup().get()
        // Idling the main looper runs posted work, such as listener callbacks, so the picture
        // shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.window.decorView
        // createBitmap throws when the width or height is zero, so this relies on setup() having
        // laid out the window and on NATIVE graphics mode.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path resolves against the working directory; absoluteFile makes the printed
        // location unambiguous.
        val file = File(System.getProperty("start.picture", "target/start/launcher.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${info.name}; picture of the screen: $file")
    }
}
