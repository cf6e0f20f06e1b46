/*
 * Implements the plain Kotlin function type (Exception) -> Unit, so the form can pass an instance
 * as its failure listener; it reaches into the form's public uploadSpinner field.
 */
package com.syrivex.jharkhandelephanttracking

import android.view.View
import android.widget.Toast

/**
 * Runs when a photo upload or report write fails. It hides the spinner and shows the error, and
 * the form stays open so the report can be sent again.
 */
internal class AddDataFailedCallback(
    private val activity: ReportSightingActivity
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        activity.uploadSpinner.visibility = View.GONE
        // When message is null, Kotlin's toString() on it yields the text "null" instead of
        // throwing.
        Toast.makeText(activity, exception.message.toString(), Toast.LENGTH_SHORT).show()
    }
}
