package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

/**
 * Lists one division's elephant reports, newest first. Tapping a row opens ReportDetailsActivity
 * with that report's fields as extras.
 */
class ReportsListActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataDisplay: RelativeLayout
    private lateinit var myAdapter: MyAdapter
    private lateinit var db : FirebaseFirestore
    private var registration: ListenerRegistration? = null
    private lateinit var userArrayList: ArrayList<ElephantModel>
    private var division: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_list)
        supportActionBar!!.setTitle("Reports List")
        recyclerView = findViewById(R.id.recyclerView)
        noDataDisplay = findViewById(R.id.noDataDisplay)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        // The adapter holds this same list instance, so rows appended here appear after the
        // adapter is notified.
        userArrayList = arrayListOf<ElephantModel>()
        myAdapter = MyAdapter(userArrayList)
        recyclerView.adapter = myAdapter
        val bundle = intent.extras
        // If the "division" extra is absent, toString() turns the null into the text "null", not
        // an empty string.
        division = bundle?.getString("division").toString()
        myAdapter.onItemClick = { elephantLatLonList->
            val intent = Intent(this,ReportDetailsActivity::class.java)
            intent.putExtra("beat",elephantLatLonList.beat)
            intent.putExtra("subBeat",elephantLatLonList.subBeat)
            intent.putExtra("user",elephantLatLonList.user)
            intent.putExtra("elephantNo",elephantLatLonList.elephantNo)
            intent.putExtra("village",elephantLatLonList.village)
            intent.putExtra("range",elephantLatLonList.range)
            intent.putExtra("division",elephantLatLonList.division)
            intent.putExtra("remarks",elephantLatLonList.remarks)
            intent.putExtra("female",elephantLatLonList.female)
            intent.putExtra("male",elephantLatLonList.male)
            intent.putExtra("herdNo",elephantLatLonList.herdNo)
            intent.putExtra("pictureUrl",elephantLatLonList.pictureUrl)
            intent.putExtra("division",elephantLatLonList.division)
            intent.putExtra("lat",elephantLatLonList.lat)
            intent.putExtra("lon",elephantLatLonList.lon)
            // The timestamp is passed as locale-formatted text, not a Timestamp. A null filledOn
            // passes a null extra.
            intent.putExtra("filledOn",elephantLatLonList.filledOn?.toDate()?.toLocaleString())
            intent.putExtra("cropDamage",elephantLatLonList.cropDamage)
            intent.putExtra("grainDamage",elephantLatLonList.grainDamage)
            intent.putExtra("injury",elephantLatLonList.injury)
            intent.putExtra("death",elephantLatLonList.death)
            intent.putExtra("houseDamage",elephantLatLonList.houseDamage)
            startActivity(intent)
        }
        eventChangeListener()
    }
    private fun eventChangeListener() {
        db  = FirebaseFirestore.getInstance()
        // A blank division attaches no listener, so the list stays empty.
        if (division.isNotBlank()) {
            // Filtering on division while ordering by filledOn needs a matching composite index in
            // Firestore, or the listener reports an error.
            registration = db.collection("elephantReport").whereEqualTo("division",division).orderBy("filledOn",Query.Direction.DESCENDING).addSnapshotListener(object : EventListener<QuerySnapshot>{
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    // On error the list keeps whatever rows it already holds.
                    if (error != null) {
                        Log.e("Firestore Error",error.message.toString())
                        return
                    }
                    // The first snapshot reports every matching document as ADDED. Later snapshots
                    // report only the changes since the previous one.
                    for (dc : DocumentChange in value?.documentChanges!!) {
                        if(dc.type == DocumentChange.Type.ADDED) {
                            userArrayList.add(dc.document.toObject(ElephantModel::class.java))
                        }
                        myAdapter.notifyDataSetChanged()
                    }
                }
            }
            )
        }
    }

    override fun onDestroy() {
        registration?.remove()
        super.onDestroy()
    }
}
