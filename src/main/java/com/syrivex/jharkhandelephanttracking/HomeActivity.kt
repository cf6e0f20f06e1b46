/*
 * Acts as the signed-in landing screen. onStart sends users without a Firebase session to
 * LoginActivity and finishes this screen. onCreate wires five cards, each launching its own
 * screen: profile, timeline filter, map, sighting report and report filter. Because onStart runs
 * after onCreate, the listeners are already set even when the redirect happens.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth

class HomeActivity : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    private lateinit var
    profileButton: MaterialCardView
    private lateinit var
    movieButton: MaterialCardView
    private lateinit var
    mapButton: MaterialCardView
    private lateinit var
    reportSightingButton: MaterialCardView
    private lateinit var
    mail: TextView
    private lateinit var
    reportListButton: MaterialCardView

    /**
     * The session is checked on every start, not just on creation, so a sign-out made elsewhere
     * sends the user back to login when this screen returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser == null) {
            startActivity(Intent(this@HomeActivity, LoginActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The ?. skips the call when the theme provides no action bar.
        supportActionBar?.hide()

        profileButton = findViewById<MaterialCardView>(R.id.profile_button)
        movieButton = findViewById<MaterialCardView>(R.id.movieButton)
        mapButton = findViewById<MaterialCardView>(R.id.mButton)

        mapButton.setOnClickListener {

            startActivity(Intent(applicationContext, ViewOnMapActivity::class.java))


        }
        profileButton.setOnClickListener() {

            startActivity(Intent(applicationContext, ProfileActivity::class.java))
        }
        movieButton.setOnClickListener(){
            startActivity(Intent(applicationContext, TimelineFilterActivity::class.java))
        }
        reportSightingButton = findViewById(R.id.report_sighting)
        reportSightingButton.setOnClickListener {
            startActivity(Intent(applicationContext, ReportSightingActivity::class.java))
        }
        reportListButton = findViewById(R.id.get_elephant)
        reportListButton.setOnClickListener {
            // This card opens the cascading region, circle and division filter that leads to the
            // report list.
            startActivity(Intent(applicationContext, FilterOverallDataActivity::class.java))
        }

    }
}
