/*
 * Inflates each generated view binding once and checks one view id from each, so a layout that
 * drops that view breaks this test. Screen layouts inflate with no parent. Row layouts get a
 * parent but stay unattached, and the timeline binding attaches to that parent, which the test
 * checks by finding the binding's root as the parent's first child.
 */
package com.syrivex.jharkhandelephanttracking

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.syrivex.jharkhandelephanttracking.databinding.ActivityProfileBinding
import com.syrivex.jharkhandelephanttracking.databinding.ActivityReportDetailsBinding
import com.syrivex.jharkhandelephanttracking.databinding.ActivityReportSightingBinding
import com.syrivex.jharkhandelephanttracking.databinding.ActivityReportsListBinding
import com.syrivex.jharkhandelephanttracking.databinding.ActivityTimelineFilterBinding
import com.syrivex.jharkhandelephanttracking.databinding.ActivityViewOnMapBinding
import com.syrivex.jharkhandelephanttracking.databinding.ListItemBinding
import com.syrivex.jharkhandelephanttracking.databinding.MapListItemBinding
import com.syrivex.jharkhandelephanttracking.databinding.TimelineBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        // Any AppCompatActivity serves here, because the test needs only its context and inflater,
        // not one of the app's screens.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // Row layouts take this parent so that their layout params are built for a container; with
        // attachToRoot false they are not added to it.
        val parent = FrameLayout(activity)
        // If a checked id leaves its layout, the binding loses that field and this test stops
        // compiling.
        assertEquals(R.id.logout, ActivityProfileBinding.inflate(inflater).logout.id)
        assertEquals(R.id.imageCard, ActivityReportDetailsBinding.inflate(inflater).imageCard.id)
        assertEquals(R.id.selectRegion, ActivityReportSightingBinding.inflate(inflater).selectRegion.id)
        assertEquals(R.id.recyclerView, ActivityReportsListBinding.inflate(inflater).recyclerView.id)
        assertEquals(R.id.selectDivisionFilterTimeline, ActivityTimelineFilterBinding.inflate(inflater).selectDivisionFilterTimeline.id)
        assertEquals(R.id.terrain, ActivityViewOnMapBinding.inflate(inflater).terrain.id)
        assertEquals(R.id.herdNo, ListItemBinding.inflate(inflater, parent, false).herdNo.id)
        assertEquals(R.id.markerLat, MapListItemBinding.inflate(inflater, parent, false).markerLat.id)
        val timeline = TimelineBinding.inflate(inflater, parent, true)
        // With attachToRoot true the root is added to parent, and parent was empty, so the root
        // must be child 0.
        assertEquals(timeline.root, parent.getChildAt(0))
        assertEquals(R.id.indexNo, timeline.indexNo.id)
    }
}
