/*
 * Shows the signed-in account's email and uid, opens a privacy page in a browser and handles
 * sign-out. onCreate wires the buttons. onStart fills the two text fields each time the screen
 * becomes visible, so it shows the current account. Signing out goes to LoginActivity and closes
 * this screen.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth

class ProfileActivity : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    lateinit var logoutButton: Button

    lateinit var termsButton: Button
    override fun onStart() {
        super.onStart()
        val currentUser = FirebaseAuth.getInstance().currentUser
        val mail : TextView =findViewById(R.id.mail)
        val id : TextView = findViewById(R.id.docId)
        // When there is no user, the safe call yields null and toString turns it into the text
        // "null".
        mail.text = currentUser?.email.toString()
        id.text = currentUser?.uid.toString()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        supportActionBar !!. title = "My Profile"
        auth = FirebaseAuth.getInstance()
        this.termsButton = findViewById(R.id.termsId)
        this.logoutButton = findViewById(R.id.logout)
        this.termsButton.setOnClickListener {
            val uri = Uri.parse("https://app-policy.example/privacy")
            // ACTION_VIEW with an https URI hands the page to whichever app handles web links.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        this.logoutButton.setOnClickListener {
                // Sign-out runs before navigation, so the login screen opens with no current user.
                auth.signOut()
                startActivity(Intent(this,LoginActivity::class.java))
                // Finishing takes this screen off the back stack, so Back from login does not
                // return to a signed-out profile.
                finish()
            }
    }
}
