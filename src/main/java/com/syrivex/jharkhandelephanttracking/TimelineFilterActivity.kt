/*
 * Lets the user narrow down one division through three chained spinners, region, circle and
 * division, that are built from the bundled divisionsData.json asset. The button then opens
 * MovieActivity with the chosen division. The JSON array is read once in onCreate. Each region
 * choice refills the circle spinner with the distinct circles of the matching rows, and each
 * circle choice refills the division spinner in the same way. The listeners store the current
 * choices in regionData, circleData and divisionData, and only divisionData is sent.
 */
package com.syrivex.jharkhandelephanttracking

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONArray

class TimelineFilterActivity : AppCompatActivity() {

    private lateinit var filterButton : Button
    /**
     * Scratch lists that the listeners refill; they may hold repeats, which distinct removes
     * before the values reach an adapter.
     */
    var circleArray:ArrayList<String> = ArrayList()
    var regionArray:ArrayList<String> = ArrayList()
    var divisionArray:ArrayList<String> = ArrayList()
    /**
     * Hold the current choices; each is empty before its first selection and is set to "-" when
     * its spinner reports nothing selected.
     */
    private var divisionData: String = ""
    private var regionData:String = ""
    private var circleData:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline_filter)
        supportActionBar!!.setTitle("Timeline Filter")
        filterButton = findViewById(R.id.filterButtonDataTimeline)
        val selectRegionSpinner: Spinner = findViewById(R.id.selectRegionFilterTimeline)
        val selectCircleSpinner: Spinner =  findViewById(R.id.selectCircleFilterTimeline)
        val selectDivisionSpinner: Spinner =  findViewById(R.id.selectDivisionFilterTimeline)
        // Sends whatever divisionData holds at click time, which is empty if no division has been
        // chosen yet.
        filterButton.setOnClickListener {
            val intent = Intent(this,MovieActivity::class.java)
            intent.putExtra("division",divisionData)
            startActivity(intent)
        }
        // The asset must be a JSON array of objects with Region, Circle and Division string keys;
        // getString throws JSONException when a key is missing.
        val jsonData = applicationContext.assets.open("divisionsData.json").bufferedReader().use {
            it.readText()
        }
        val jsonArray = JSONArray(jsonData)
        Log.d("object", jsonArray.toString())
        // Collects one region per row, repeats included: rows A/X, A/Y and B/Z give A, A, B, which
        // distinct reduces to A, B.
        for(i in 0 until jsonArray.length()){
            val regionName: String = jsonArray.getJSONObject(i).getString("Region")
            regionArray.add(regionName)
        }
        val regionArrayDis = regionArray.distinct()
        val regionSelectAdapter = ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,regionArrayDis)
        selectRegionSpinner.adapter = regionSelectAdapter
        selectRegionSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: android.view.View?,
                position: Int,
                id: Long
            ) {
                val selectedRegion: String = parent.getItemAtPosition(position).toString()
                regionData = parent.getItemAtPosition(position).toString()
                if (selectRegionSpinner.selectedItem.toString() == selectedRegion) {
                    // Cleared first so that circles of a previously chosen region do not carry
                    // over into the new list.
                    circleArray.clear()
                    for( i in 0 until jsonArray.length()) {
                        if(jsonArray.getJSONObject(i).getString("Region") == selectedRegion) {
                            val circleName: String = jsonArray.getJSONObject(i).getString(
                                "Circle")
                            circleArray.add(circleName)
                        }
                    }
                    val circleArrayDis = circleArray.distinct()
                    val circleSelectAdapter = ArrayAdapter(this@TimelineFilterActivity,android.R.layout.simple_spinner_dropdown_item,circleArrayDis
                    )
                    // The circle spinner becomes visible only once it has an adapter built from
                    // the chosen region.
                    selectCircleSpinner.adapter = circleSelectAdapter
                    selectCircleSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                regionData = "-"
            }
        }
        selectCircleSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: android.view.View?,
                position: Int,
                id: Long
            ) {
                val selectedCircle: String = parent.getItemAtPosition(position).toString()
                circleData = parent.getItemAtPosition(position).toString()
                if (selectCircleSpinner.selectedItem.toString() == selectedCircle) {
                    divisionArray.clear()
                    for( i in 0 until jsonArray.length()) {
                        // Rows match on Circle alone, so a circle name that appears under two
                        // regions gathers the divisions of both.
                        if(jsonArray.getJSONObject(i).getString("Circle") == selectedCircle) {
                            val divisionName: String = jsonArray.getJSONObject(i).getString(
                                "Division")
                            divisionArray.add(divisionName)
                        }
                    }
                    val divisionArrayDis = divisionArray.distinct()
                    val divisionSelectAdapter = ArrayAdapter(this@TimelineFilterActivity,android.R.layout.simple_spinner_dropdown_item,divisionArrayDis
                    )
                    // The division spinner is rebuilt on every circle choice, so an earlier
                    // division list is replaced rather than merged.
                    selectDivisionSpinner.adapter = divisionSelectAdapter
                    selectDivisionSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                circleData = "-"
            }
        }
        selectDivisionSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(
                parent: AdapterView<*>, view: android.view.View?,
                position: Int, id: Long) {
                // Only this value is passed to MovieActivity; the region and circle choices serve
                // only to narrow this list.
                divisionData = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                divisionData = "-"
            }
        }
    }
}
