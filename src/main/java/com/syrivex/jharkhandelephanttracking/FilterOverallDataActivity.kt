/*
 * Builds a three-level cascading filter from the bundled divisionsData.json asset, where each
 * entry carries Region, Circle and Division strings. The region spinner is filled once in
 * onCreate. Choosing a region rebuilds the circle spinner from matching entries, and choosing a
 * circle rebuilds the division spinner the same way. Each listener writes its choice into a field,
 * and the filter button starts ReportsListActivity carrying only divisionData under the "division"
 * extra. The listeners capture the parsed array, so the asset is read once per onCreate.
 */
package com.syrivex.jharkhandelephanttracking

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

class FilterOverallDataActivity : AppCompatActivity() {
    /**
     * These hold the current spinner choices. They start empty and become "-" when a spinner
     * reports nothing selected, so pressing the button before any division is chosen sends an
     * empty string.
     */
    private var divisionData: String = ""
    private var regionData: String = ""
    private var circleData: String = ""
    private lateinit var filterButton: Button
    /**
     * These lists are reused across selections: circleArray and divisionArray are cleared before
     * each rebuild, while regionArray is filled once.
     */
    var circleArray = ArrayList<String>()
    var regionArray = ArrayList<String>()
    var divisionArray = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_overall_data)
        supportActionBar!!.title = "Filter to view list"
        filterButton = findViewById(R.id.filterButtonData)

        val regionSpinner: Spinner = findViewById(R.id.selectRegionFilter)
        val circleSpinner: Spinner = findViewById(R.id.selectCircleFilter)
        val divisionSpinner: Spinner = findViewById(R.id.selectDivisionFilter)

        // divisionData is read at click time, not at setup, so the button sends whatever the
        // division spinner last reported.
        filterButton.setOnClickListener {
            val i = Intent(this, ReportsListActivity::class.java)
            i.putExtra("division", divisionData)
            startActivity(i)
        }

        val jsonArray: JSONArray

        //Retrieving and storing data from divisionsData.json
        val filePath = "divisionsData.json"
        // use closes the reader after the whole asset is read into one string; a missing asset
        // throws here and onCreate does not finish.
        val jsonString = applicationContext.assets.open(filePath).bufferedReader().use { it.readText() }

        jsonArray = JSONArray(jsonString)
        Log.d("object", jsonArray.toString())
        for (i in 0 until jsonArray.length()) {
            val region = jsonArray.getJSONObject(i).getString("Region")
            regionArray.add(region)
        }

        // distinct keeps the first occurrence of each name in file order, so the dropdown lists
        // regions in the order they first appear.
        val regionSpinnerArray = regionArray.distinct()
        val regionAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, regionSpinnerArray)
        regionSpinner.adapter = regionAdapter
        regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val itemRegion = parent.getItemAtPosition(position).toString()
                this@FilterOverallDataActivity.regionData = parent.getItemAtPosition(position).toString()
                if (regionSpinner.selectedItem.toString() == itemRegion) {
                    // The list is cleared first so circles from the previously chosen region do
                    // not linger. For entries {A,X}, {A,X}, {A,Y}, {B,Z} and region A, the loop
                    // collects [X, X, Y], and distinct below leaves [X, Y].
                    circleArray.clear()
                    for (i in 0 until jsonArray.length()) {
                        if (jsonArray.getJSONObject(i).getString("Region") == itemRegion) {
                            val circle = jsonArray.getJSONObject(i).getString("Circle")
                            circleArray.add(circle)
                        }
                    }
                    val circleSpinnerArray = circleArray.distinct()
                    val circleAdapter = ArrayAdapter(
                        this@FilterOverallDataActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        circleSpinnerArray
                    )
                    circleSpinner.adapter = circleAdapter
                    // The spinner is made visible here, once it has entries for the chosen region.
                    circleSpinner.visibility = Spinner.VISIBLE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // The region is marked unset with "-" rather than being cleared to an empty
                // string.
                this@FilterOverallDataActivity.regionData = "-"
            }
        }
        circleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val itemCircle = parent.getItemAtPosition(position).toString()
                this@FilterOverallDataActivity.circleData = parent.getItemAtPosition(position).toString()
                if (circleSpinner.selectedItem.toString() == itemCircle) {
                    // This is the same rebuild as for circles, but it matches only on Circle, so
                    // two regions sharing a circle name would pool their divisions.
                    divisionArray.clear()
                    for (i in 0 until jsonArray.length()) {
                        if (jsonArray.getJSONObject(i).getString("Circle") == itemCircle) {
                            val division = jsonArray.getJSONObject(i).getString("Division")
                            divisionArray.add(division)
                        }
                    }
                    val divisionSpinnerArray = divisionArray.distinct()
                    val divisionAdapter = ArrayAdapter(
                        this@FilterOverallDataActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        divisionSpinnerArray
                    )
                    divisionSpinner.adapter = divisionAdapter

                    divisionSpinner.visibility = Spinner.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@FilterOverallDataActivity.circleData = "-"
            }
        }
        divisionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This is the only choice the filter button forwards.
                this@FilterOverallDataActivity.divisionData = parent.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@FilterOverallDataActivity.divisionData = "-"
            }
        }
    }
}
