/*
 * Success listener for a sighting saved with the auto-fetched location: it shows a toast, clears
 * the count and remarks inputs, hides the spinner, and replaces the report screen with
 * HomeActivity.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.view.View
import android.widget.Toast

internal class AddDataSavedCallback(
    private val activity: ReportSightingActivity
) : (Void?) -> Unit {

    override fun invoke(unused: Void?) {
        Toast.makeText(activity, "Successfully Added", Toast.LENGTH_SHORT).show()
        // Location, distance and damage values are not cleared here; finish() below discards the
        // screen anyway.
        activity.male.text?.clear()
        activity.female.text?.clear()
        activity.elephantNo.text?.clear()
        activity.remarks.text?.clear()
        activity.uploadSpinner.visibility = View.GONE
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
