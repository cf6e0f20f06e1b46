/*
 * Shows elephant sighting reports from the Firestore collection "elephantReport" as map markers
 * and as a scrolling list. onCreate sets up the panel toggles and the list adapter, then asks for
 * the map asynchronously. onMapReady stores the map and the Firestore instance, and the two click
 * handlers do nothing until it has run. Picking a date range calls fetchData, which swaps the
 * snapshot listener; each snapshot appends reports to the markers list that the adapter also
 * shows, then redraws markers. Picking a boundary option redraws the map from that same list and
 * adds a GeoJSON layer from a raw resource, while base-map options only change the map type.
 */
package com.syrivex.jharkhandelephanttracking

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.maps.android.data.geojson.GeoJsonLayer

import java.io.IOException
import java.util.Calendar

import org.json.JSONException

/**
 * Implements OnMapReadyCallback so the getMapAsync(this) call in onCreate delivers the map to
 * onMapReady.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
class ViewOnMapActivity : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Assigned only in onMapReady. The filter and layer handlers do nothing until the map is ready.
     */
    lateinit var mMap : GoogleMap
    /**
     * Assigned in onMapReady; fetchData reads it, and fetchData is reached only after the click
     * handler has checked that mMap is initialized.
     */
    private lateinit var db:FirebaseFirestore
    /**
     * Null until the first date range is picked, and afterwards holds at most one live query
     * listener, because fetchData removes the old one before it stores the new one.
     */
    private var registration: ListenerRegistration? = null
    private lateinit var myAdapter: MapAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var allMap: View
    private lateinit var layerButton: ImageButton
    /**
     * Holds the visible text of the checked button in the mapType group, not its id, so a change
     * to the label text changes this value.
     */
    private var selectedView = "satellite"
    private lateinit var selectLayer: RelativeLayout

    private lateinit var filterButton: MaterialButton
    private lateinit var filterWindow: RelativeLayout
    private lateinit var closeButton: Button
    private var limitDataFromDatabase = 2


    /**
     * The adapter, fetchData and the boundary branches all share this one list; only the snapshot
     * listener adds to it, and picking a new range empties it.
     */
    private var markers: ArrayList<ElephantModel> = ArrayList()


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_on_map)
        supportActionBar!!.title = "View on map"
        val radioGroup = findViewById<RadioGroup>(R.id.mapType)
        layerButton = findViewById(R.id.layerButton)

        filterButton = findViewById(R.id.filterButton)
        filterWindow = findViewById(R.id.filterWindow)
        closeButton = findViewById(R.id.closeButton)


        // Tapping the filter button toggles the panel between visible and gone, while the close
        // button can only hide it.
        filterButton.setOnClickListener{
            if (filterWindow.visibility == View.VISIBLE){
                filterWindow.visibility = View.GONE
            }else{
                filterWindow.visibility = View.VISIBLE
            }
        }

        closeButton.setOnClickListener{
            filterWindow.visibility = View.GONE
        }


        radioGroup.setOnCheckedChangeListener{ _,checkedId ->
            val radioButton: RadioButton = findViewById(checkedId)
            selectedView = radioButton.text.toString()
        }

        val radioPolyGroup = findViewById<RadioGroup>(R.id.polygonRadio)

        radioPolyGroup.setOnCheckedChangeListener{ _,checkedId ->
            val radioButton: RadioButton = findViewById(checkedId)
        }

        layerButton = findViewById(R.id.layerButton)
        selectLayer = findViewById(R.id.selectLayer)

        // This only toggles the layer panel, and onRadioButtonClicked hides it again after any
        // choice.
        layerButton.setOnClickListener {

            if (selectLayer.visibility == View.VISIBLE) {
                selectLayer.visibility = View.GONE
            } else {
                selectLayer.visibility = View.VISIBLE
            }
        }

        // The adapter gets the markers list object itself, so clearing or appending in fetchData
        // changes what the list shows once notifyDataSetChanged runs.
        myAdapter = MapAdapter(markers)
        recyclerView = findViewById(R.id.mapRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = myAdapter

        allMap = findViewById(R.id.allMap)

        // The safe cast gives null if the fragment is missing or of another type; then getMapAsync
        // is never called, mMap stays uninitialized and both click handlers do nothing.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.allMap) as? SupportMapFragment

        mapFragment?.getMapAsync(this)
    }

    /**
     * Turns the clicked range button into a day count, so last7Days gives fetchData(mMap, 7).
     * Views that are not RadioButtons, or ids outside the five ranges, are ignored.
     */
    fun onFilterButtonClick(view: View) {
        if (view is RadioButton && ::mMap.isInitialized) {
            when (view.getId()) {
                R.id.last30Days -> {
                    markers.clear()
                    fetchData(mMap, 30)
                }
                R.id.last7Days -> {
                    markers.clear()
                    fetchData(mMap, 7)
                }
                R.id.last90Days -> {
                    markers.clear()
                    fetchData(mMap, 90)
                }
                R.id.last1Year -> {
                    markers.clear()
                    fetchData(mMap, 365)
                }
                R.id.last2Days -> {
                    markers.clear()
                    fetchData(mMap, 2)
                }
            }
        }
    }

    /**
     * Only JSONException is caught in each boundary branch, so an IOException from reading the raw
     * GeoJSON resource leaves this method; the annotation declares it for Java callers.
     */
    @Throws(
        IOException::class
    )

    /**
     * Each boundary branch builds its layer first, then clears the map and adds the layer
     * afterwards. GoogleMap.clear removes all markers and shapes, so only the newly chosen
     * boundary and freshly drawn markers remain.
     */
    fun onRadioButtonClicked(view : View){
        if(view is RadioButton && ::mMap.isInitialized){
            when(view.getId()){
                R.id.circlePolygon -> {
                    try {
                        val geoLayer = GeoJsonLayer(mMap, R.raw.jh_circle, applicationContext)
                        mMap.clear()
                        // For each report that has coordinates, the camera jumps to the fixed
                        // point and then animates to that report at zoom 6, so the view ends on
                        // the last usable entry in markers. The map type is also forced back to
                        // normal. With an empty list, neither the camera nor the map type changes.
                        markers.forEach { elephant ->
                            val latitude = elephant.lat?.toDouble()
                            val longitude = elephant.lon?.toDouble()

                            if (latitude != null && longitude != null) {
                                val location = LatLng(latitude, longitude)
                                val jharkhandRanchi = LatLng(23.852, 85.211)
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(jharkhandRanchi))
                                mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                                // Only this branch opens info windows, and the map shows one at a
                                // time, so the last marker's window stays open.
                                mMap.addMarker(MarkerOptions().position(location).title(" Elephants - ${elephant.elephantNo}").snippet("Date : ${elephant.filledOn?.toDate()?.toLocaleString()} , Division : ${elephant.division}"))?.showInfoWindow()

                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 6f))
                            }
                        }
                        geoLayer.addLayerToMap()
                        // The styles are set after the layer is added, which changes polygons
                        // already on the map. An alpha of 40 out of 255 gives a fill at about 16%
                        // opacity, so the markers stay readable underneath.
                        geoLayer.defaultPolygonStyle.fillColor = Color.argb(40, 27, 65, 204)
                        geoLayer.defaultPolygonStyle.strokeWidth = 2f
                        geoLayer.defaultPolygonStyle.strokeColor = Color.BLUE
                    } catch (e: JSONException) {
                        Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }

                R.id.divisionPolygon->{
                    try {
                        val geoLayer = GeoJsonLayer(mMap, R.raw.jh_division, applicationContext)
                        mMap.clear()
                        markers.forEach { elephant ->
                            val latitude = elephant.lat?.toDouble()
                            val longitude = elephant.lon?.toDouble()

                            if (latitude != null && longitude != null) {
                                val location = LatLng(latitude, longitude)
                                val jharkhandRanchi = LatLng(23.852, 85.211)
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(jharkhandRanchi))
                                mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                                mMap.addMarker(MarkerOptions().position(location).title(" Elephants - ${elephant.elephantNo}").snippet("Date : ${elephant.filledOn?.toDate()?.toLocaleString()} , Division : ${elephant.division}"))

                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 6f))
                            }
                        }
                        geoLayer.addLayerToMap()
                        // Same approach as the circle layer, with a magenta outline and an alpha
                        // of 40 (about 16% opacity).
                        geoLayer.defaultPolygonStyle.fillColor = Color.argb(40,255,93,245)
                        geoLayer.defaultPolygonStyle.strokeWidth = 2f
                        geoLayer.defaultPolygonStyle.strokeColor = Color.MAGENTA
                    } catch (e: JSONException) {
                        Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
                R.id.regionPolygon->{
                    try {
                        val geoLayer = GeoJsonLayer(mMap, R.raw.jh_region, applicationContext)

                        mMap.clear()
                        markers.forEach { elephant ->

                            val latitude = elephant.lat?.toDouble()
                            val longitude = elephant.lon?.toDouble()

                            if (latitude != null && longitude != null) {
                                val location = LatLng(latitude, longitude)
                                // Add a marker on the map for each valid latitude and longitude
                                val jharkhandRanchi = LatLng(23.852, 85.211)

                                mMap.moveCamera(CameraUpdateFactory.newLatLng(jharkhandRanchi))

                                mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                                mMap.addMarker(MarkerOptions().position(location).title(" Elephants - ${elephant.elephantNo}").snippet("Date : ${elephant.filledOn?.toDate()?.toLocaleString()} , Division : ${elephant.division}"))

                                // Animate camera to the latest marker
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 6f))
                            }
                        }

                        geoLayer.addLayerToMap()

                        // An alpha of 60 out of 255 makes this fill a little more opaque, about
                        // 24%.
                        geoLayer.defaultPolygonStyle.fillColor =  Color.argb(60,220, 247, 31)
                        geoLayer.defaultPolygonStyle.strokeWidth = 2f
                        geoLayer.defaultPolygonStyle.strokeColor = Color.DKGRAY
                    } catch (e: JSONException) {
                        Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
                // The base-map choices change only the map type and leave markers and layers in
                // place.
                R.id.satView ->{
                    mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                }
                R.id.terrain -> {
                    mMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
                }
                R.id.defaultSat ->{
                    mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            }
            // Runs for any RadioButton, even one whose id matched no branch.
            selectLayer.visibility = View.GONE
        }


    }



    /**
     * Data loads only after a date range is picked. Until then, the map just animates to the fixed
     * point at zoom 6.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        db = FirebaseFirestore.getInstance()

        val jharkhand = LatLng(23.432434, 85.878788)

        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(jharkhand, 6f))

    }


    /**
     * When called from onFilterButtonClick, googleMap and mMap are the same object. The list and
     * the map are emptied before the query, but the adapter is only notified when the first
     * snapshot arrives.
     */
    private fun fetchData(googleMap: GoogleMap,days: Int) {
        markers.clear()
        mMap.clear()
        val calendar = Calendar.getInstance()
        // The cutoff is the current time minus that many days, keeping the time of day. Seven days
        // back from 10:00 on the 20th gives 10:00 on the 13th.
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        val cutoff = calendar.time

        // Matches reports whose filledOn is at or after the cutoff, newest first. The range filter
        // and the ordering use the same field.
        val collectionRef = db.collection("elephantReport").whereGreaterThanOrEqualTo("filledOn", cutoff).orderBy("filledOn", Query.Direction.DESCENDING)
        // The listener fires again whenever matching documents change. It replaces the previous
        // range's listener and is removed when the screen is destroyed.
        registration?.remove()
        // On error, the message is logged and markers, list and map are left as they were.
        registration = collectionRef.addSnapshotListener{ value, error ->
            if(error != null) {
                Log.e("Firestore Error", error.message.toString())
                return@addSnapshotListener

            }
            // Only ADDED changes are appended. The first snapshot reports every matching document
            // as ADDED, while later edits or deletions are not reflected in markers until a range
            // is picked again.
            for (dc : DocumentChange in value?.documentChanges!!) {

                if (dc.type == DocumentChange.Type.ADDED) {
                    markers.add(dc.document.toObject(ElephantModel::class.java))
                }
                myAdapter.notifyDataSetChanged()

            }


            // An empty result shows a toast and returns before the list's item click is set, so
            // the previous click behavior stays in place.
            if (markers.size == 0) {
                Toast.makeText(this, "No Sightings in last $days days", Toast.LENGTH_LONG).show()
                return@addSnapshotListener
            } else {
                // Every snapshot draws markers for the whole list, using the same camera and map
                // type steps as the boundary branches.
                markers.forEach { elephant ->
                    val latitude = elephant.lat?.toDouble()
                    val longitude = elephant.lon?.toDouble()

                    if (latitude != null && longitude != null) {
                        val location = LatLng(latitude, longitude)
                        // Add a marker on the map for each valid latitude and longitude
                        val jharkhandRanchi = LatLng(23.852, 85.211)

                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(jharkhandRanchi))

                        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                        googleMap.addMarker(MarkerOptions().position(location).title(" Elephants - ${elephant.elephantNo}").snippet("Date : ${elephant.filledOn?.toDate()?.toLocaleString()} , Division : ${elephant.division}"))

                        // Animate camera to the latest marker
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 6f))
                    }
                }

            }

            // Zoom in on the sighting picked from the list
            myAdapter.onItemClick = {
                val latitude = it.lat?.toDouble()
                val longitude = it.lon?.toDouble()

                if (latitude != null && longitude != null) {
                    // A picked list item moves the camera straight to the sighting and then
                    // animates in to zoom 18, much closer than the overview zoom of 6.
                    val latLng = LatLng(latitude, longitude)
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
                }
            }


        }

    }

    /**
     * Removing the listener stops Firestore from sending snapshots to this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        registration?.remove()
        super.onDestroy()
    }

}
