/*
 * Shows one report's position on a map. It reads the report's fields as string extras from the
 * launching intent and waits for the map fragment to deliver its GoogleMap. It then drops a single
 * marker at the parsed coordinates and zooms in on it. If either coordinate extra is absent, no
 * marker is drawn and the camera stays where it is.
 */
package com.syrivex.jharkhandelephanttracking

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MapActivity : AppCompatActivity() {
    lateinit var googleMap: GoogleMap
    lateinit var mapFragment: SupportMapFragment
    private lateinit var mapDetail : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        // The !! requires the activity theme to supply an action bar; without one this line
        // throws.
        supportActionBar!!.title = "Location on map"
        val range: String? = intent.extras?.getString("range")
        val beat: String? = intent.extras?.getString("beat")
        val division: String? = intent.extras?.getString("division")
        val elephantNo: String? = intent.extras?.getString("elephantNo")
        val subBeat: String? = intent.extras?.getString("subBeat")
        val male: String? = intent.extras?.getString("male")
        val female: String? = intent.extras?.getString("female")
        val remarks: String? = intent.extras?.getString("remarks")
        val user: String? = intent.extras?.getString("user")
        val filledOn: String? = intent.extras?.getString("filledOn")
        val pictureUrl: String? = intent.extras?.getString("pictureUrl")
        val lat: String? = intent.extras?.getString("lat")
        val lon: String? = intent.extras?.getString("lon")

        mapDetail = findViewById(R.id.mapDetail)

        // The same id names both the view above and the map fragment, so the layout must declare a
        // SupportMapFragment under it or the cast throws.
        mapFragment = supportFragmentManager.findFragmentById(R.id.mapDetail) as SupportMapFragment

        // googleMap is assigned only inside this callback, so nothing may read it before the map
        // has been delivered.
        mapFragment.getMapAsync { map->
            googleMap = map
            val latitude = lat?.toDouble()
            val longitude = lon?.toDouble()
            if (latitude != null) {
                if (longitude != null) {
                    val markerPos = LatLng(latitude,longitude)

                    // String templates print null extras literally, so a missing filledOn gives
                    // the title "Date : null, Division : ...".
                    googleMap.addMarker(
                        MarkerOptions().position(
                            markerPos
                        )
                            .title("Date : $filledOn, Division : $division , Range : $range")
                            .snippet("Total Count : $elephantNo")
                    )
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerPos, 15f))

                }
            }
        }

    }


}
