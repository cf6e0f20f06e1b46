/*
 * Robolectric checks of the timeline, map-list and layer screens, fed by reports written straight
 * to the elephantReport collection. Each test signs in first, writes reports of set ages, opens a
 * screen and then reads the RecyclerView adapters and the map fake's markers, outlines and camera.
 * Every click is followed by idle() so snapshot listeners and posted map work finish before
 * anything is asserted.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapScreensTest {
    @Before
    fun signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ranger@forest.in", "tusker42")
    }

    /**
     * performClick runs the listener at once; idle then drains whatever it posted to the main
     * looper.
     */
    private fun click(view: View) {
        view.performClick()
        idle()
    }

    @Test
    fun timelineShowsTheDivisionsLastSevenDays() {
        // Three Khunti reports aged 5, 2 and 10 days plus one Ranchi report; the division filter
        // and the seven-day window should keep only the 2- and 5-day Khunti ones.
        writeReport("Khunti", 5, "lat" to "23.10", "lon" to "85.20")
        writeReport("Khunti", 2, "lat" to "23.00", "lon" to "85.40")
        writeReport("Khunti", 10, "lat" to "22.90", "lon" to "85.30")
        writeReport("Ranchi", 1, "lat" to "23.40", "lon" to "85.50")

        val movie = openThroughFilter(TimelineFilterActivity::class.java, R.id.selectDivisionFilterTimeline,
            R.id.filterButtonDataTimeline, MovieActivity::class.java)

        val cards = movie.findViewById<RecyclerView>(R.id.movieRecycler)
        // The 10-day report falls outside seven days and the Ranchi one belongs to another
        // division, so two cards remain.
        assertEquals(2, cards.adapter!!.itemCount)
        val first = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", first.findViewById<TextView>(R.id.indexNo).text.toString())
        // The first card is expected to be the 2-day report, so the list runs newest first;
        // 86_400_000 ms is one day, and the date is shown as dd/MM/yyyy.
        val twoDaysAgo = Date(System.currentTimeMillis() - 2 * 86_400_000L)
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(twoDaysAgo),
            first.findViewById<TextView>(R.id.timeline).text.toString())
        assertEquals("2", cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.indexNo).text.toString())
        assertEquals(5, movie.mMap.outlines.size)

        click(movie.findViewById(R.id.last7Days))
        // (23.0, 85.4) is the 2-day report and (23.1, 85.2) the 5-day one; a set is compared
        // because marker order is not part of the rule.
        assertEquals(setOf(LatLng(23.0, 85.4), LatLng(23.1, 85.2)), movie.mMap.markers.map { it.position }.toSet())

        // Card 1 is the older 5-day report, so its marker should open its info window and become
        // the camera target.
        click(cards.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(LatLng(23.1, 85.2), movie.mMap.infoWindowMarker!!.position)
        assertEquals(LatLng(23.1, 85.2), movie.mMap.cameraPosition.target)
    }

    @Test
    fun viewOnMapListsAndMarksReportsOfThePeriod() {
        // Khunti is 10 days old and Dumka 5, so the 2-, 7- and 30-day buttons should show zero,
        // one and two reports.
        writeReport("Khunti", 10, "lat" to "23.10", "lon" to "85.20", "elephantNo" to "6")
        writeReport("Dumka", 5, "lat" to "24.30", "lon" to "87.10", "elephantNo" to "3")
        val screen = Robolectric.buildActivity(ViewOnMapActivity::class.java).setup().get()
        idle()
        val filterWindow = screen.findViewById<View>(R.id.filterWindow)
        click(screen.findViewById(R.id.filterButton))
        assertEquals(View.VISIBLE, filterWindow.visibility)
        click(screen.findViewById(R.id.closeButton))
        assertEquals(View.GONE, filterWindow.visibility)
        click(screen.findViewById(R.id.filterButton))

        click(screen.findViewById(R.id.last2Days))
        assertEquals("No Sightings in last 2 days", ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.mMap.markers.size)

        click(screen.findViewById(R.id.last7Days))
        assertEquals(listOf(LatLng(24.3, 87.1)), screen.mMap.markers.map { it.position })

        click(screen.findViewById(R.id.last30Days))
        val rows = screen.findViewById<RecyclerView>(R.id.mapRecyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        // Titles carry elephantNo after a leading space, and Dumka comes first because it is
        // newer.
        assertEquals(listOf(" Elephants - 3", " Elephants - 6"), screen.mMap.markers.map { it.title })
        // Row 1 is the older Khunti report; clicking it should centre the map on its point at zoom
        // 18.
        val older = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Khunti", older.findViewById<TextView>(R.id.division).text.toString())
        click(older)
        assertEquals(LatLng(23.1, 85.2), screen.mMap.cameraPosition.target)
        assertEquals(18f, screen.mMap.cameraPosition.zoom)

        // Only the 30-day listener is left to take a new report.
        writeReport("Ranchi", 1, "lat" to "23.40", "lon" to "85.50")
        idle()
        // The 1-day Ranchi report reaches the still-attached 30-day listener, taking the rows from
        // 2 to 3 without another click.
        assertEquals(3, rows.adapter!!.itemCount)
    }

    @Test
    fun filterAndLayerChoicesWaitForTheMap() {
        writeReport("Dumka", 1, "lat" to "24.30", "lon" to "87.10")
        // create() alone stops before start and resume; clicks made at that point are expected to
        // do no harm, and only the later last7Days click places the marker.
        val controller = Robolectric.buildActivity(ViewOnMapActivity::class.java).create()
        val screen = controller.get()
        click(screen.findViewById(R.id.last7Days))
        click(screen.findViewById(R.id.circlePolygon))
        controller.start().resume().visible()
        idle()
        click(screen.findViewById(R.id.last7Days))
        assertEquals(listOf(LatLng(24.3, 87.1)), screen.mMap.markers.map { it.position })
    }

    @Test
    fun screensStopListeningWhenDestroyed() {
        // The division extra is passed straight in, skipping the filter screens.
        val division = Intent().putExtra("division", "Khunti")
        val list = Robolectric.buildActivity(ReportsListActivity::class.java, division).setup()
        val movie = Robolectric.buildActivity(MovieActivity::class.java, division).setup()
        val map = Robolectric.buildActivity(ViewOnMapActivity::class.java).setup()
        idle()
        // This click attaches the map screen's seven-day listener, so destroying it has something
        // to remove.
        click(map.get().findViewById(R.id.last7Days))
        for (screen in listOf(list, movie, map)) screen.pause().stop().destroy()

        // The report is written after all three screens are destroyed; any listener still attached
        // would push its adapter count to 1.
        writeReport("Khunti", 1)
        idle()
        assertEquals(listOf(0, 0, 0), listOf(list.get().findViewById<RecyclerView>(R.id.recyclerView),
            movie.get().findViewById(R.id.movieRecycler), map.get().findViewById(R.id.mapRecyclerView)).map { it.adapter!!.itemCount })
    }

    @Test
    fun layerPanelChangesMapTypeAndOutlines() {
        writeReport("Dumka", 1, "lat" to "24.30", "lon" to "87.10")
        val screen = Robolectric.buildActivity(ViewOnMapActivity::class.java).setup().get()
        idle()
        click(screen.findViewById(R.id.last7Days))
        val panel = screen.findViewById<View>(R.id.selectLayer)
        val choices = listOf(
            R.id.satView to GoogleMap.MAP_TYPE_SATELLITE,
            R.id.terrain to GoogleMap.MAP_TYPE_TERRAIN,
            R.id.defaultSat to GoogleMap.MAP_TYPE_NORMAL
        )
        // Each choice must reopen the panel, set the map type and hide the panel again.
        for ((choice, type) in choices) {
            click(screen.findViewById(R.id.layerButton))
            assertEquals(View.VISIBLE, panel.visibility)
            click(screen.findViewById(choice))
            assertEquals(type, screen.mMap.mapType)
            assertEquals(View.GONE, panel.visibility)
        }
        // mapOf keeps insertion order, so the layers are tried in this order; markers must survive
        // each outline change.
        val outlines = mapOf(R.id.circlePolygon to 3, R.id.divisionPolygon to 5, R.id.regionPolygon to 2)
        for ((choice, count) in outlines) {
            click(screen.findViewById(R.id.layerButton))
            click(screen.findViewById(choice))
            assertEquals(count, screen.mMap.outlines.size)
            assertEquals(listOf(LatLng(24.3, 87.1)), screen.mMap.markers.map { it.position })
            assertEquals(View.GONE, panel.visibility)
        }
    }
}
