/*
 * Robolectric checks of the report list and details screens, plus helpers the other test classes
 * share. writeReport puts full reports into the elephantReport collection, and openThroughFilter
 * drives a filter screen to the division at index 1 and opens the screen it starts. The list,
 * details, picture and map screens are then opened one after another from the intents each one
 * starts. Further tests round-trip ElephantModel through a Parcel and feed every picker a null row
 * view.
 */
package com.syrivex.jharkhandelephanttracking

import android.app.Activity
import android.os.Parcel
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Writes a report as the form does, through the app's Firestore calls. */
fun writeReport(division: String, daysAgo: Int, vararg fields: Pair<String, String>) {
    // Defaults hold every field the screens read, and damage flags are "No", so a test only names
    // what it changes.
    val report = hashMapOf<String, Any>(
        "division" to division, "range" to "Torpa", "beat" to "Torpa West", "subBeat" to "Rania",
        "elephantNo" to "4", "male" to "1", "female" to "3", "remarks" to "near the river", "user" to "ranger@forest.in",
        "lat" to "23.05", "lon" to "85.28", "pictureUrl" to "", "cropDamage" to "No", "grainDamage" to "No",
        "houseDamage" to "No", "injury" to "No", "death" to "No", "mode" to "manually",
        "filledOn" to Timestamp(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))
    )
    // putAll replaces defaults with the same key, so the fields given always win.
    report.putAll(fields)
    // document() makes a random id and set() is not awaited; callers idle before reading.
    FirebaseFirestore.getInstance().collection("elephantReport").document().set(report)
}

/**
 * Runs every task queued on the main looper, such as snapshot callbacks and posted UI work.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Picks the second division (Khunti) on a filter screen, presses its button and opens the screen it starts. */
fun <F : Activity, T : Activity> openThroughFilter(filter: Class<F>, divisionPicker: Int, button: Int, screen: Class<T>): T {
    val filterScreen = Robolectric.buildActivity(filter).setup().get()
    // The first idle lets the spinners fill; the second lets the division choice settle before the
    // button is pressed.
    idle()
    filterScreen.findViewById<Spinner>(divisionPicker).setSelection(1)
    idle()
    filterScreen.findViewById<View>(button).performClick()
    val intent = shadowOf(filterScreen).nextStartedActivity
    assertEquals("Khunti", intent.getStringExtra("division"))
    // The next screen is built from the exact intent the filter started, extras included.
    val opened = Robolectric.buildActivity(screen, intent).setup().get()
    idle()
    return opened
}

@RunWith(RobolectricTestRunner::class)
class ReportsListTest {
    @Before
    fun signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ranger@forest.in", "tusker42")
    }

    private fun openList() = openThroughFilter(FilterOverallDataActivity::class.java, R.id.selectDivisionFilter,
        R.id.filterButtonData, ReportsListActivity::class.java)

    @Test
    fun listShowsTheDivisionNewestFirstWithDamageCards() {
        // Two Khunti reports aged 3 and 1 days and one Ranchi report; the list should show only
        // Khunti, newest first.
        writeReport("Khunti", 3, "elephantNo" to "7")
        writeReport("Ranchi", 1, "elephantNo" to "9")
        writeReport("Khunti", 1, "elephantNo" to "2", "grainDamage" to "Yes")

        val rows = openList().findViewById<RecyclerView>(R.id.recyclerView)
        // Ranchi is filtered out, leaving two rows.
        assertEquals(2, rows.adapter!!.itemCount)
        val newest = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2", newest.findViewById<TextView>(R.id.herdNo).text.toString())
        assertEquals("Khunti", newest.findViewById<TextView>(R.id.divisionAdapter).text.toString())
        // A "Yes" flag is expected to get the red_card background and "No" the image_card one.
        assertEquals(R.drawable.red_card, shadowOf(newest.findViewById<ImageView>(R.id.grainPic).background).createdFromResId)
        assertEquals(R.drawable.image_card, shadowOf(newest.findViewById<ImageView>(R.id.cropPic).background).createdFromResId)
        val older = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("7", older.findViewById<TextView>(R.id.herdNo).text.toString())
        assertEquals(R.drawable.image_card, shadowOf(older.findViewById<ImageView>(R.id.grainPic).background).createdFromResId)
    }

    @Test
    fun rowOpensDetailsWhosePhotoAndLocationOpenTheirScreens() {
        writeReport("Khunti", 2, "death" to "Yes")
        val list = openList()
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detailsIntent = shadowOf(list).nextStartedActivity
        val details = Robolectric.buildActivity(ReportDetailsActivity::class.java, detailsIntent).setup().get()
        idle()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        // The expected values follow from writeReport's defaults, with death set to "Yes".
        assertEquals(listOf("Khunti", "Torpa", "Torpa West", "Rania", "4", "1", "3", "near the river", "ranger@forest.in", "Yes", "No"),
            listOf(R.id.divisionInfo, R.id.rangeInfo, R.id.beatInfo, R.id.subBeatInfo, R.id.elephantNoInfo, R.id.maleInfo,
                R.id.femaleInfo, R.id.remarksInfo, R.id.userEmail, R.id.deathDetails, R.id.cropDetails).map { text(it) })
        // The list passes filledOn as ready text, and details show it unchanged.
        val filledOn = detailsIntent.getStringExtra("filledOn")!!
        assertEquals(filledOn, text(R.id.filledOnInfo))

        // A blank pictureUrl shows the placeholder.
        val photo = details.findViewById<ImageView>(R.id.imageView)
        // The photo loads off the main thread, so the test polls up to 50 times, 50 ms apart
        // (about 2.5 s), idling each time so posted results reach the view.
        repeat(50) { if (photo.drawable == null) { Thread.sleep(50); idle() } }
        assertNotNull(photo.drawable)
        assertEquals(ImageView.ScaleType.FIT_CENTER, photo.scaleType)

        details.findViewById<View>(R.id.imageCard).performClick()
        val picture = shadowOf(details).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, picture.component!!.className)
        // The blank pictureUrl is passed on unchanged as the pic extra.
        assertEquals("", picture.getStringExtra("pic"))

        details.findViewById<View>(R.id.loc).performClick()
        val mapIntent = shadowOf(details).nextStartedActivity
        val map = Robolectric.buildActivity(MapActivity::class.java, mapIntent).setup().get()
        idle()
        val marker = map.googleMap.markers.single()
        assertEquals(LatLng(23.05, 85.28), marker.position)
        // The marker title combines the filledOn text, division and range; the camera zoom is 15.
        assertEquals("Date : $filledOn, Division : Khunti , Range : Torpa", marker.title)
        assertEquals(15f, map.googleMap.cameraPosition.zoom)
    }

    @Test
    fun reportSurvivesAParcel() {
        // Every field is set to a non-default value, so any field that writeToParcel or
        // createFromParcel drops breaks the equality check.
        val report = ElephantModel(herdNo = "H1", filledOn = Timestamp(Date(1_700_000_000_000)), beat = "Torpa West",
            subBeat = "Rania", village = "Rania", lat = "23.05", lon = "85.28", elephantNo = "4", range = "Torpa",
            male = "1", female = "3", pictureUrl = "file:///p.jpg", remarks = "near the river", cropDamage = "Yes",
            grainDamage = "No", death = "No", houseDamage = "Yes", injury = "No", division = "Khunti")
        val parcel = Parcel.obtain()
        report.writeToParcel(parcel, 0)
        // Reading starts at the current position, so the parcel must be rewound after writing.
        parcel.setDataPosition(0)
        assertEquals(report, ElephantModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun pickersAcceptASelectionWithNoRowView() {
        // Pickers are listed parent first, so each later spinner has been refilled for its
        // parent's last entry before it is set.
        val screens = mapOf(
            FilterOverallDataActivity::class.java to listOf(R.id.selectRegionFilter, R.id.selectCircleFilter, R.id.selectDivisionFilter),
            TimelineFilterActivity::class.java to listOf(R.id.selectRegionFilterTimeline, R.id.selectCircleFilterTimeline, R.id.selectDivisionFilterTimeline),
            ReportSightingActivity::class.java to listOf(R.id.selectRegion, R.id.selectCircle, R.id.selectDivision,
                R.id.selectRange, R.id.selectBeat, R.id.selectSubBeat)
        )
        for ((screen, pickers) in screens) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            idle()
            for (id in pickers) {
                val picker = activity.findViewById<Spinner>(id)
                picker.setSelection(picker.count - 1)
                // onItemSelected is called with a null view, as a spinner may do when no row view
                // exists, so the screens must not use that argument.
                picker.onItemSelectedListener!!.onItemSelected(picker, null, picker.count - 1, 0)
            }
            if (activity is ReportSightingActivity) {
                // Taking the last entry at every level is expected to end at sub-beat Kundhit on
                // the form and division Jamtara on the filter screens.
                assertEquals("Kundhit", activity.subBeatData)
            } else {
                activity.findViewById<View>(if (activity is TimelineFilterActivity) R.id.filterButtonDataTimeline else R.id.filterButtonData).performClick()
                assertEquals("Jamtara", shadowOf(activity).nextStartedActivity.getStringExtra("division"))
            }
        }
    }
}
