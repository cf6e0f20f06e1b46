/*
 * Shows the elephant reports of one division in a list that fills live from Firestore. onCreate
 * builds the adapter over reportList, reads the division extra and starts the snapshot listener.
 * Each snapshot appends newly added documents to that same list and refreshes the adapter, so the
 * adapter and the listener share reportList. Tapping a row copies the report's fields into extras
 * for ReportDetailsActivity, and onDestroy removes the listener registration.
 */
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

class ReportsListActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataDisplay: RelativeLayout
    private lateinit var myAdapter: MyAdapter
    private lateinit var db : FirebaseFirestore
    /**
     * Kept so onDestroy can stop the snapshot listener; it stays null when no query was started.
     */
    private var registration: ListenerRegistration? = null
    /**
     * The adapter is given this same list, so reports the listener appends here appear once
     * notifyDataSetChanged runs.
     */
    private lateinit var reportList: ArrayList<ElephantModel>
    private var division: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_list)
        supportActionBar!!.setTitle("Reports List")
        recyclerView = findViewById(R.id.recyclerView)
        noDataDisplay = findViewById(R.id.noDataDisplay)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        reportList = arrayListOf<ElephantModel>()
        myAdapter = MyAdapter(reportList)
        recyclerView.adapter = myAdapter
        val bundle = intent.extras
        division = bundle?.getString("division").toString()
        // Each field goes into its own extra; filledOn becomes a locale string, so a report
        // without a timestamp passes null.
        myAdapter.onItemClick = { report->
            val intent = Intent(this,ReportDetailsActivity::class.java)
            intent.putExtra("beat",report.beat)
            intent.putExtra("subBeat",report.subBeat)
            intent.putExtra("user",report.user)
            intent.putExtra("elephantNo",report.elephantNo)
            intent.putExtra("village",report.village)
            intent.putExtra("range",report.range)
            intent.putExtra("division",report.division)
            intent.putExtra("remarks",report.remarks)
            intent.putExtra("female",report.female)
            intent.putExtra("male",report.male)
            intent.putExtra("herdNo",report.herdNo)
            intent.putExtra("pictureUrl",report.pictureUrl)
            intent.putExtra("division",report.division)
            intent.putExtra("lat",report.lat)
            intent.putExtra("lon",report.lon)
            intent.putExtra("filledOn",report.filledOn?.toDate()?.toLocaleString())
            intent.putExtra("cropDamage",report.cropDamage)
            intent.putExtra("grainDamage",report.grainDamage)
            intent.putExtra("injury",report.injury)
            intent.putExtra("death",report.death)
            intent.putExtra("houseDamage",report.houseDamage)
            startActivity(intent)
        }
        eventChangeListener()
    }
    /**
     * Starts a query only when division is non-blank: it matches that division, newest filledOn
     * first, and Firestore calls onEvent once with the current results and again after each later
     * change.
     */
    private fun eventChangeListener() {
        db  = FirebaseFirestore.getInstance()
        if (division.isNotBlank()) {
            registration = db.collection("elephantReport").whereEqualTo("division",division).orderBy("filledOn",Query.Direction.DESCENDING).addSnapshotListener(object : EventListener<QuerySnapshot>{
                override fun onEvent(
                    value: QuerySnapshot?,
                    error: FirebaseFirestoreException?
                ) {
                    if (error != null) {
                        Log.e("Firestore Error",error.message.toString())
                        return
                    }
                    // Only ADDED changes are appended, so modified or removed documents leave the
                    // list unchanged. The first snapshot reports every matching document as ADDED,
                    // which loads the initial list in query order.
                    for (dc : DocumentChange in value?.documentChanges!!) {
                        if(dc.type == DocumentChange.Type.ADDED) {
                            reportList.add(dc.document.toObject(ElephantModel::class.java))
                        }
                        myAdapter.notifyDataSetChanged()
                    }
                }
            }
            )
        }
    }

    override fun onDestroy() {
        // Removing the registration stops Firestore from calling back into this activity after it
        // is destroyed.
        registration?.remove()
        super.onDestroy()
    }
}
