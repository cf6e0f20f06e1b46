/*
 * Activity that implements the spinner selection callbacks with empty bodies, so choosing or
 * clearing an item does nothing.
 */
package com.syrivex.jharkhandelephanttracking

import android.app.Activity
import android.view.View
import android.widget.AdapterView

class Spinner : Activity(), AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}

    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {

    }
}
