/*
 * Robolectric checks of the sighting form: location fetch, offset by distance and direction, typed
 * coordinates with date and time, and the photo round trip through CameraActivity. Before each
 * test an account is signed in, location permissions are granted and a GPS fix is planted. Results
 * are checked by reading every document in the elephantReport collection and by reading the toasts
 * and started intents. Dialogs and spinner cascades post work, so each step idles the main looper
 * before asserting.
 */
package com.syrivex.jharkhandelephanttracking

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportSightingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ranger@forest.in", "tusker42")
        // With both permissions granted and GPS on, this fix is what fetchLocation reads in every
        // test unless the test changes it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.36
            longitude = 85.33
        })
    }

    /**
     * The default intent carries no data, so the form starts without a photo.
     */
    private fun form(intent: Intent = Intent(app, ReportSightingActivity::class.java)): ReportSightingActivity {
        val form = Robolectric.buildActivity(ReportSightingActivity::class.java, intent).setup().get()
        idle()
        return form
    }

    /**
     * DatePickerDialog and TimePickerDialog extend the platform AlertDialog, so they take the
     * second branch; any other dialog type gets no click.
     */
    private fun clickDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as android.app.Dialog).let {
            when (it) {
                is AlertDialog -> it.getButton(button).performClick()
                is android.app.AlertDialog -> it.getButton(button).performClick()
            }
        }
        idle()
    }

    /**
     * The location button only opens a confirmation dialog; the positive button starts the read.
     */
    private fun fetchLocation(form: ReportSightingActivity) {
        form.findViewById<View>(R.id.fetchLocationButton).performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
    }

    private fun type(form: Activity, id: Int, text: String) = form.findViewById<EditText>(id).setText(text)

    private fun click(form: Activity, id: Int) {
        form.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * A fresh snapshot listener reports every existing document as an added change in its first
     * snapshot, so one idle collects the whole collection.
     */
    private fun reports(): List<Map<String, Any>> {
        val docs = mutableListOf<Map<String, Any>>()
        FirebaseFirestore.getInstance().collection("elephantReport").addSnapshotListener { value, _ ->
            value!!.documentChanges.forEach { docs.add(it.document.data) }
        }
        idle()
        return docs
    }

    @Test
    fun fetchedLocationReportIsSaved() {
        val form = form()
        fetchLocation(form)
        assertEquals("Location is Set 23.36,85.33", form.findViewById<TextView>(R.id.location).text.toString())

        form.findViewById<Spinner>(R.id.selectDivision).setSelection(1)
        idle()
        // Picking the division at index 1 is expected to refill the range picker, with Torpa
        // first.
        assertEquals("Torpa", form.findViewById<Spinner>(R.id.selectRange).selectedItem)
        type(form, R.id.elephantCount, "5")
        type(form, R.id.male, "2")
        type(form, R.id.female, "3")
        click(form, R.id.crop_Yes)
        type(form, R.id.adjustDistance, "500")
        click(form, R.id.north)
        click(form, R.id.submit)

        val report = reports().single()
        assertEquals("automatic", report["mode"])
        assertEquals(listOf("Ranchi", "Ranchi", "Khunti", "Torpa", "Torpa West", "Rania"),
            listOf("region", "circle", "division", "range", "beat", "subBeat").map { report[it] })
        assertEquals("23.36", report["actualLat"])
        assertEquals("85.33", report["actualLon"])
        // 500 m north is 0.5 km over 110.702 km per degree, so lat becomes 23.36 + 0.004517 ≈
        // 23.364517; actualLat keeps the raw fix and lon is unchanged.
        assertEquals(23.36 + 0.5 / 110.702, (report["lat"] as String).toDouble(), 1e-9)
        assertEquals("85.33", report["lon"])
        assertEquals("Yes", report["cropDamage"])
        assertEquals("No", report["death"])
        assertEquals("5", report["elephantNo"])
        assertEquals("ranger@forest.in", report["user"])
        assertEquals("Successfully Added", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    /**
     * updateDate takes a zero-based month, as Calendar does.
     */
    private fun pickDateAndTime(form: ReportSightingActivity, hour: Int = 9, minute: Int = 30) {
        click(form, R.id.btnPick)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2026, 11, 14)
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(hour, minute)
        clickDialog(DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * The menu item swaps the form to typed coordinates: the manual send button appears and the
     * normal submit hides.
     */
    private fun manualForm(): ReportSightingActivity {
        val form = form()
        shadowOf(form).clickMenuItem(R.id.manualEntryLocation)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.manually).visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.submit).visibility)
        return form
    }

    @Test
    fun typedLocationReportIsSaved() {
        val form = manualForm()
        pickDateAndTime(form, 0, 0)
        type(form, R.id.enteredLatitude, "23.5")
        type(form, R.id.enteredLongitude, "85.6")
        click(form, R.id.manually)

        val report = reports().single()
        assertEquals("manually", report["mode"])
        assertEquals("23.5", report["lat"])
        assertEquals("85.6", report["lon"])
        val filledOn = (report["filledOn"] as com.google.firebase.Timestamp).toDate()
        // The Date constructor takes year minus 1900, a zero-based month and local time, matching
        // what the pickers set at 0:00.
        assertEquals(java.util.Date(2026 - 1900, 11, 14, 0, 0), filledOn)
        assertEquals(HomeActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoIsUploadedWithTheReport() {
        val start = form()
        // Confirming the camera dialog is expected to finish the form and start CameraActivity.
        click(start, R.id.cameraButton)
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        val cameraIntent = shadowOf(start).nextStartedActivity
        assertTrue(start.isFinishing)

        val camera = Robolectric.buildActivity(CameraActivity::class.java, cameraIntent).setup().get()
        // The capture request is queued apart from plain starts, so it is read with
        // nextStartedActivityForResult.
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = jpeg()
        // The test stands in for the camera app and writes the JPEG through the content Uri it was
        // given.
        app.contentResolver.openOutputStream(output)!!.use { it.write(photo) }
        // The returned data intent is empty; CameraActivity ignores it and uses its own file.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        val back = shadowOf(camera).nextStartedActivity
        assertTrue(camera.isFinishing)

        // The form is rebuilt from the intent CameraActivity started, whose data is the photo's
        // file Uri.
        val form = form(back)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.previewImage).visibility)
        fetchLocation(form)
        click(form, R.id.submit)

        val report = reports().single()
        val url = Uri.parse(report["pictureUrl"] as String)
        // The stored pictureUrl must open to exactly the bytes written.
        assertArrayEquals(photo, app.contentResolver.openInputStream(url)!!.use { it.readBytes() })
        assertEquals(HomeActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    fun offsetMovesTheFetchedLocationByDirection() {
        // 1000 m is 1 km: north and south move lat by 1/110.702 ≈ 0.009033 degrees, east and west
        // move lon by 1/100 = 0.01.
        val expected = mapOf(
            R.id.north to Pair(23.36 + 1.0 / 110.702, 85.33),
            R.id.south to Pair(23.36 - 1.0 / 110.702, 85.33),
            R.id.east to Pair(23.36, 85.33 + 1.0 / 100),
            R.id.west to Pair(23.36, 85.33 - 1.0 / 100)
        )
        for ((direction, position) in expected) {
            val form = form()
            fetchLocation(form)
            type(form, R.id.adjustDistance, "1000")
            click(form, direction)
            click(form, R.id.submit)
            val report = reports().last()
            assertEquals(position.first, (report["lat"] as String).toDouble(), 1e-9)
            assertEquals(position.second, (report["lon"] as String).toDouble(), 1e-9)
        }
    }

    @Test
    fun locationDialogReportsEachMissingPiece() {
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).denyPermissions(*permissions)
        val form = form()
        fetchLocation(form)
        // The form is expected to ask for coarse and then fine location, in that order.
        assertArrayEquals(permissions, shadowOf(form).lastRequestedPermission.requestedPermissions)
        // Robolectric does not answer permission requests, so the test delivers the denial itself
        // with request code 100.
        form.onRequestPermissionsResult(100, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals("Denied", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(*permissions)
        // With GPS off and the network provider never enabled, no provider is on.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        fetchLocation(form)
        assertEquals("Turn on Location", ShadowToast.getTextOfLatestToast())

        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // A provider is now on but neither has a fix, so the form should fail and leave lat empty.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        fetchLocation(form)
        assertEquals("Cannot find location", ShadowToast.getTextOfLatestToast())
        assertEquals("", form.lat)

        // Approximate location alone is enough.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With fine denied, only this network fix is reachable, and its latitude should land in
        // lat as "23.4".
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 23.4
            longitude = 85.3
        })
        fetchLocation(form)
        assertEquals("23.4", form.lat)
    }

    @Test
    fun fetchedLocationFormRefusesMissingLocationOrDirection() {
        val noLocation = form()
        click(noLocation, R.id.submit)
        assertEquals("Please make sure location is set", ShadowToast.getTextOfLatestToast())

        val noDirection = form()
        fetchLocation(noDirection)
        type(noDirection, R.id.adjustDistance, "100")
        // A distance without a direction is refused; nothing is saved and no screen is opened.
        click(noDirection, R.id.submit)
        assertEquals("Please select direction", ShadowToast.getTextOfLatestToast())
        assertTrue(reports().isEmpty())
        assertNull(shadowOf(noDirection).nextStartedActivity)
    }

    @Test
    fun typedLocationFormRefusesBadInput() {
        val form = manualForm()
        click(form, R.id.manually)
        assertEquals("Please select date and time !!!", ShadowToast.getTextOfLatestToast())

        pickDateAndTime(form)
        click(form, R.id.manually)
        assertEquals("Please enter latitude and longitude", ShadowToast.getTextOfLatestToast())

        // 26.0 should fail the latitude bound and 88.1 the longitude bound, each with its own
        // toast, while 23.5 and 85.6 pass.
        type(form, R.id.enteredLatitude, "26.0")
        type(form, R.id.enteredLongitude, "85.6")
        click(form, R.id.manually)
        assertEquals("Invalid latitude may exceeds jharkhand boundary !!!", ShadowToast.getTextOfLatestToast())

        type(form, R.id.enteredLatitude, "23.5")
        type(form, R.id.enteredLongitude, "88.1")
        click(form, R.id.manually)
        assertEquals("Invalid Longitude may exceeds jharkhand boundary !!!", ShadowToast.getTextOfLatestToast())
        assertTrue(reports().isEmpty())
    }

    /**
     * Encodes an 8 by 8 bitmap as JPEG at quality 90; the tests that use it run in NATIVE graphics
     * mode.
     */
    private fun jpeg() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /**
     * With exists false the file is deleted, so the upload of its Uri must fail.
     */
    private fun photoForm(exists: Boolean = true): ReportSightingActivity {
        val photo = java.io.File(app.cacheDir, "sighting.jpg")
        if (exists) photo.writeBytes(jpeg()) else photo.delete()
        return form(Intent(app, ReportSightingActivity::class.java).setData(Uri.fromFile(photo)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun blankOrDecimalDistanceIsAccepted() {
        val blank = form()
        fetchLocation(blank)
        // A blank distance applies no offset, so lat keeps the fetched text "23.36" exactly.
        type(blank, R.id.adjustDistance, "")
        click(blank, R.id.north)
        click(blank, R.id.submit)
        assertEquals("23.36", reports().single()["lat"])

        val decimal = photoForm()
        fetchLocation(decimal)
        type(decimal, R.id.adjustDistance, "12.5")
        click(decimal, R.id.north)
        click(decimal, R.id.submit)
        // 12.5 m is 0.0125 km, so lat rises by 0.0125 / 110.702 ≈ 0.000113.
        assertEquals(23.36 + 0.0125 / 110.702, (reports().last()["lat"] as String).toDouble(), 1e-9)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoFormStopsWithoutLocationOrUploadAndOnClearedCoordinates() {
        val noLocation = photoForm()
        type(noLocation, R.id.adjustDistance, "100")
        click(noLocation, R.id.north)
        click(noLocation, R.id.submit)
        assertEquals("Please make sure location is set", ShadowToast.getTextOfLatestToast())

        val lostPhoto = photoForm(exists = false)
        fetchLocation(lostPhoto)
        click(lostPhoto, R.id.submit)
        // The failure path (AddDataFailedCallback) toasts the exception message and hides
        // uploadSpinner.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Upload failed"))
        assertEquals(View.GONE, lostPhoto.uploadSpinner.visibility)

        // Longitude cleared while the photo uploads.
        val typed = photoForm()
        shadowOf(typed).clickMenuItem(R.id.manualEntryLocation)
        pickDateAndTime(typed)
        type(typed, R.id.enteredLatitude, "23.5")
        type(typed, R.id.enteredLongitude, "85.6")
        // There is no idle after the click, so the upload has not finished; when it does, the form
        // is expected to read the fields again, find the longitude empty and save nothing.
        typed.findViewById<View>(R.id.manually).performClick()
        type(typed, R.id.enteredLongitude, "")
        idle()
        assertEquals("Please enter latitude and longitude", ShadowToast.getTextOfLatestToast())
        assertTrue(reports().isEmpty())
    }
}
