/*
 * Receives the download URI of an uploaded picture and saves a sighting to the elephantReport
 * Firestore collection, using the location held by ReportSightingActivity instead of typed
 * coordinates. It writes nothing only when both lat and lon are empty, and then it hides the
 * spinner and asks for a location. Otherwise it puts the form inputs, area selections, damage
 * values, distance and the constructor's direction into a map. AddDataSavedCallback or
 * AddDataFailedCallback handles the write's result.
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

internal class AddDataUploadCallback(
    private val activity: ReportSightingActivity,
    private val direction: String
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val pictureUrl = uri.toString()

        // The write stops only when both are empty; if just one is empty, the report is still
        // written with that empty value.
        if (activity.lat.isEmpty() && activity.lon.isEmpty()) {
            activity.uploadSpinner.visibility = View.GONE
            Toast.makeText(activity, "Please make sure location is set", Toast.LENGTH_SHORT).show()
        } else {
            val male = activity.male.text.toString().trim()
            val female = activity.female.text.toString().trim()
            val beat = activity.beatData
            val division = activity.divisionData
            val subBeat = activity.subBeatData
            val elephantNo = activity.elephantNo.text.toString().trim()
            val remarks = activity.remarks.text.toString().trim()
            val range = activity.rangeData
            val region = activity.regionData
            val circle = activity.circleData
            val cropDamage: String = activity.cropDamage.trim()
            val grainDamage: String = activity.grainDamage.trim()
            val deathDamage: String = activity.deathDamage.trim()
            val injuryDamage: String = activity.injuryDamage.trim()
            val houseDamage: String = activity.houseDamage.trim()
            // The raw lat and lon go to actualLat and actualLon, while the processed pair goes
            // into lat and lon, so readers of lat and lon get the processed values.
            val lat = activity.lat
            val lon = activity.lon
            val processedLon = activity.processedLon
            val processedLat = activity.processedLat
            // Stored as a trimmed string rather than a number; an empty field stores an empty
            // string.
            val distanceFromSighting = activity.distanceFromSighting.text.toString().trim()

            // java.util.Date counts years from 1900
            val timestamp = Timestamp(
                Date(
                    activity.changeAutoFetchYear - 1900,
                    activity.changeAutoFetchMonth,
                    activity.changeAutoFetchDay,
                    activity.changeAutoFetchHour,
                    activity.changeAutoFetchMinute
                )
            )

            // filledOn uses the changeAutoFetch values with Date's zero-based month (0 is January)
            // in device local time; createdOn and formFilledOn are set by the server.
            val myMap = hashMapOf<String, Any?>(
                "pictureUrl" to pictureUrl,
                "male" to male,
                "female" to female,
                "beat" to beat,
                "subBeat" to subBeat,
                "elephantNo" to elephantNo,
                "remarks" to remarks,
                "range" to range,
                "circle" to circle,
                "region" to region,
                "actualLat" to lat,
                "actualLon" to lon,
                "lat" to processedLat,
                "lon" to processedLon,
                "createdOn" to FieldValue.serverTimestamp(),
                "filledOn" to timestamp,
                "user" to activity.currentUser,
                "death" to deathDamage,
                "injury" to injuryDamage,
                "houseDamage" to houseDamage,
                "grainDamage" to grainDamage,
                "cropDamage" to cropDamage,
                "division" to division,
                "direction" to direction,
                "distance" to distanceFromSighting,
                "platform" to "mobile",
                "mode" to "automatic",
                "formFilledOn" to FieldValue.serverTimestamp()
            )

            // document() picks a fresh random ID, so a repeated call writes a second report
            // instead of replacing the first.
            activity.db = FirebaseFirestore.getInstance()
            val docRef = activity.db.collection("elephantReport").document()
            // Form clearing and navigation happen only after the write is acknowledged. A failed
            // write hides the spinner and shows the message.
            docRef.set(myMap).addOnSuccessListener(AddDataSavedCallback(activity))
                .addOnFailureListener(AddDataFailedCallback(activity))
        }

        // Logged on both branches, even when the location check stopped the write.
        Log.d(ContentValues.TAG, "addData: $pictureUrl")
    }
}
