/*
 * Shows the last week's reports for one division on a map, with division outlines and a horizontal
 * strip of report cards. onCreate sets up the list and requests the map. onMapReady draws the
 * GeoJSON outlines and opens a live Firestore query; each snapshot appends new reports to markers
 * and installs the card-tap and last-7-days handlers. Markers go on the map only when the user
 * taps a card or that button. The query's listener is removed in onDestroy.
 */
package com.syrivex.jharkhandelephanttracking

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.maps.android.data.geojson.GeoJsonLayer
import java.util.ArrayList
import java.util.Calendar

class MovieActivity : AppCompatActivity(), OnMapReadyCallback {
    private var selectedView = "satellite"
    private var allMap : View? = null
    private lateinit var myAdapter : MovieMapAdapter
    private lateinit var movieRecyclerView : RecyclerView
    private lateinit var last7Day : MaterialCardView
    /**
     * Holds every report added by the snapshot listener and is the list handed to the adapter;
     * newest-first order holds within one snapshot, while later additions are appended at the end.
     */
    private  var markers : ArrayList<MovieMapModel> = arrayListOf<MovieMapModel>()
    lateinit var mMap: GoogleMap
    private var division = ""
    private lateinit var db : FirebaseFirestore
    private var registration: ListenerRegistration? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie)
        supportActionBar?.hide()
        // If the extra is absent, toString on null yields the text "null", which then becomes the
        // division filter.
        division = intent?.extras?.getString("division").toString()

        myAdapter = MovieMapAdapter(markers)
        movieRecyclerView = findViewById(R.id.movieRecycler)
        last7Day = findViewById(R.id.last7Days)
        movieRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        movieRecyclerView.setHasFixedSize(true)
        movieRecyclerView.adapter = myAdapter

        // With as?, a missing or differently typed fragment means onMapReady never runs, so no
        // query is started.
        val  mapFragment = supportFragmentManager.findFragmentById(R.id.movieMap) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }


    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(23.432434, 85.878788), 6.0f
            )
        )
        val layer = GeoJsonLayer(googleMap, R.raw.jh_division, applicationContext)
        layer.addLayerToMap()
        // An alpha of 40 out of 255 makes the polygon fill about 16% opaque, so the base map stays
        // visible beneath the outlines.
        layer.defaultPolygonStyle.fillColor = Color.argb(40, 50, 20, 255)
        layer.defaultPolygonStyle.strokeWidth = 2F
        layer.defaultPolygonStyle.strokeColor = Color.BLUE

        // Only reports filled in during the last seven days
        val calendar = Calendar.getInstance()
        // Steps back seven days but keeps the time of day, so a screen opened at 14:00 includes
        // reports filled at or after 14:00 seven days earlier.
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        mMap = googleMap
        db = FirebaseFirestore.getInstance()
        // Kept so onDestroy can detach the listener; it stays null if the map never becomes ready.
        registration = db.collection("elephantReport")
            .whereEqualTo("division",division)
            .whereGreaterThanOrEqualTo("filledOn", calendar.time)
            .orderBy("filledOn", Query.Direction.DESCENDING)
        .addSnapshotListener(EventListener { value, error ->

            if (error != null) {
                Log.e("Firestore Error", error.message.toString())
                return@EventListener
            }

            // Only ADDED changes are kept. Modified or removed documents leave markers as they
            // were, so the list only grows until the screen is destroyed.
            for (dc in value?.documentChanges!!) {
                if (dc.type == DocumentChange.Type.ADDED) {
                    markers.add(dc.document.toObject(MovieMapModel::class.java))
                }
                myAdapter.notifyDataSetChanged()
            }


            // Every snapshot, including later updates, re-centres the camera on this fixed point
            // at zoom 7, replacing the zoom-6 view set when the map loaded.
            val destination = LatLng(23.852, 85.211)
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(destination)) // Moves the map camera to the destination
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    destination,
                    7.0f
                )
            )



            // Replaced on every snapshot so it iterates the current markers. Each tap adds one map
            // marker per report that has both coordinates and switches the map to the normal type.
            last7Day.setOnClickListener {

                for (item in markers) {

                    val lat = item.lat?.toDouble()
                    val lon = item.lon?.toDouble()
                    if (lat != null) {
                        if (lon != null) {
                            val latLng = LatLng(lat,lon)
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7.00f))
                            googleMap.addMarker(MarkerOptions().position(latLng)
                                .title(" Date - " + item.filledOn?.toDate()?.toLocaleString()))
                        }
                    }
                }
            }

            // Tapping a card adds a marker for that report, opens its info window and centres the
            // camera without changing the zoom.
            myAdapter.onItemClick = {
                val lat = it.lat?.toDouble()
                val lon = it.lon?.toDouble()
                if (lat != null) {
                    if (lon != null) {
                        val destination = LatLng(lat,lon)
                        val marker :Marker? = googleMap.addMarker(MarkerOptions().position(destination)
                            .title(" Date - " + it.filledOn?.toDate()?.toLocaleString()))
                        marker?.showInfoWindow()
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(destination)) // Moves the map camera to the destination
                    }
                }
            }

        })

    }

    override fun onDestroy() {
        // Stops Firestore from delivering snapshots to a listener that works on this destroyed
        // activity's views.
        registration?.remove()
        super.onDestroy()
    }

}
