/*
 * Handles email and password sign-in with Firebase Auth, mirroring HomeActivity: onStart skips
 * straight to the home screen when a session already exists. onCreate wires the login button to
 * logIn, a policy button that opens a web page in the browser, and a checkbox that shows or masks
 * the password field. logIn validates the fields and calls Firebase. On success it opens
 * HomeActivity and finishes this screen, so back does not return here.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth

class LoginActivity : AppCompatActivity() {

    private lateinit var pass: EditText
    private lateinit var auth: FirebaseAuth
    lateinit var name: EditText
    lateinit var policy: MaterialButton


    override fun onStart() {
        super.onStart()
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        supportActionBar?.hide()

        // The click listener is attached before pass is looked up; this works because logIn looks
        // up its fields on each call.
        val button = findViewById<Button>(R.id.login_button)
        policy = findViewById(R.id.policyRef)
        auth = FirebaseAuth.getInstance()
        button.setOnClickListener {
            logIn()
        }
        pass = findViewById<EditText>(R.id.login_password)

        policy.setOnClickListener{
            val url="https://app-policy.example/privacy"
            val intent=Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        val checkbox=findViewById<CheckBox>(R.id.checkbox)
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){

                // HideReturnsTransformationMethod shows the text as typed, and
                // PasswordTransformationMethod masks it again when the box is unchecked.
                pass.transformationMethod=HideReturnsTransformationMethod.getInstance()
            }
            else{
                pass.transformationMethod=PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun logIn() {
        val email = findViewById<EditText>(R.id.login_email)
        val password = findViewById<EditText>(R.id.login_password)
        val email_text = email.text.toString().trim()
        // Both values are trimmed, so leading or trailing spaces in the password are removed
        // before Firebase sees it, and a whitespace-only field counts as empty.
        val password_text = password.text.toString().trim()

        if (email_text.isNotEmpty() && password_text.isNotEmpty()) {
            // Passing the activity to addOnCompleteListener scopes the callback to it, so the
            // callback is removed when the activity stops.
            auth.signInWithEmailAndPassword(email_text, password_text)
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        Toast.makeText(this, "Sign In Successful", Toast.LENGTH_SHORT).show()
                        var intent = Intent(this, HomeActivity::class.java)
                        startActivity(intent)
                        finish()

                    } else Toast.makeText(
                        baseContext, "Invalid Email or Password",
                        Toast.LENGTH_SHORT
                    ).show()
                }
        } else {
            Toast.makeText(this, "Please Enter Email and Password", Toast.LENGTH_SHORT).show()

        }
    }
}
