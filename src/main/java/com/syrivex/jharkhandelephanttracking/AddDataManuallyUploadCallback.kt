/*
 * Receives the download URI of an uploaded picture and writes the ReportSightingActivity form as a
 * new document in the elephantReport Firestore collection, using latitude and longitude the user
 * typed. The coordinate fields are checked first; if either is blank, it hides the spinner, asks
 * for them and writes nothing. Otherwise it gathers the text inputs, the area selections, the
 * damage values and a time built from the activity's picked date fields.
 * AddDataManuallySavedCallback and AddDataFailedCallback then react to the write's result.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.ContentValues
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date

internal class AddDataManuallyUploadCallback(
    private val activity: ReportSightingActivity
) : (Uri) -> Unit {

    /**
     * The URI is kept only as a string in pictureUrl, which is logged at the end whether or not a
     * write was started.
     */
    override fun invoke(uri: Uri) {
        val pictureUrl = uri.toString()

        // Either blank field stops here. Because of == true, a null text is not treated as blank.
        if (activity.enteredLatitude.text?.isBlank() == true || activity.enteredLongitude.text?.isBlank() == true) {
            activity.uploadSpinner.visibility = View.GONE
            Toast.makeText(activity, "Please enter latitude and longitude", Toast.LENGTH_SHORT)
                .show()
        } else {
            // If a field's text is null, Kotlin's toString() on it yields the string "null", and
            // that string is what gets stored.
            val male = activity.male.text.toString().trim()
            val female = activity.female.text.toString().trim()

            val beat = activity.beatData
            val division = activity.divisionData
            val subBeat = activity.subBeatData
            val elephantNo = activity.elephantNo.text.toString().trim()
            // Coordinates stay trimmed strings and are not parsed, so they are stored exactly as
            // typed, including any non-numeric input.
            val lat = activity.enteredLatitude.text.toString().trim()
            val lon = activity.enteredLongitude.text.toString().trim()
            val remarks = activity.remarks.text.toString().trim()
            val range = activity.rangeData
            val region = activity.regionData
            val circle = activity.circleData
            val cropDamage: String = activity.cropDamage.trim()
            val grainDamage: String = activity.grainDamage.trim()
            val deathDamage: String = activity.deathDamage.trim()
            val injuryDamage: String = activity.injuryDamage.trim()
            val houseDamage: String = activity.houseDamage.trim()

            // java.util.Date counts years from 1900
            val timestamp = Timestamp(
                Date(
                    activity.myYear - 1900,
                    activity.myMonth,
                    activity.myDay,
                    activity.myHour,
                    activity.myMinute
                )
            )

            // The keys are the Firestore field names. filledOn holds the picked time, where Date's
            // month is zero-based (myMonth 4 is May) and local time applies; createdOn and
            // formFilledOn are filled in by the server when the write is applied.
            val myMap: MutableMap<String, Any?> = HashMap()
            myMap["pictureUrl"] = pictureUrl
            myMap["male"] = male
            myMap["female"] = female
            myMap["beat"] = beat
            myMap["subBeat"] = subBeat
            myMap["elephantNo"] = elephantNo
            myMap["remarks"] = remarks
            myMap["range"] = range
            myMap["circle"] = circle
            myMap["region"] = region
            myMap["lat"] = lat
            myMap["lon"] = lon
            myMap["createdOn"] = FieldValue.serverTimestamp()
            myMap["filledOn"] = timestamp
            // The map allows Any?, so a null currentUser is written as a null field rather than
            // skipped.
            myMap["user"] = activity.currentUser
            myMap["death"] = deathDamage
            myMap["injury"] = injuryDamage
            myMap["houseDamage"] = houseDamage
            myMap["grainDamage"] = grainDamage
            myMap["cropDamage"] = cropDamage
            myMap["division"] = division
            myMap["platform"] = "mobile"
            // mode "manually" marks documents whose lat and lon came from the typed fields.
            myMap["mode"] = "manually"
            myMap["formFilledOn"] = FieldValue.serverTimestamp()

            // getInstance() returns the default Firestore instance, so reassigning activity.db on
            // each call yields the same object.
            activity.db = FirebaseFirestore.getInstance()
            // document() with no argument creates a new random ID, so each call adds a separate
            // report, and a repeated call creates a duplicate instead of overwriting.
            val docRef = activity.db.collection("elephantReport").document()
            // On this path nothing here hides the spinner; that is left to the listeners.
            docRef.set(myMap).addOnSuccessListener(AddDataManuallySavedCallback(activity))
                .addOnFailureListener(AddDataFailedCallback(activity))
        }

        // Runs on both branches, including when the coordinate check stopped the write.
        Log.d(ContentValues.TAG, "addData: $pictureUrl")
    }
}
