/*
 * Each instance serves one capture. onCreate picks the target file and launches the camera app.
 * onActivityResult starts a fresh report form and finishes this screen, so the form never receives
 * an activity result directly.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

/**
 * Asks the device's camera app for a photo saved in the app's own pictures folder, then opens the
 * report form again with the photo's Uri as its data (or without data when cancelled).
 */
class CameraActivity : AppCompatActivity() {
    private lateinit var photoFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A random UUID name keeps each capture from overwriting an earlier photo in the same
        // folder.
        photoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID().toString() + ".jpg")
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the folder; the content Uri lets another app write into private storage.
        val photoUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val form = Intent(this, ReportSightingActivity::class.java)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // The form gets the plain file Uri, not the content Uri given to the camera; on cancel
            // or any other request code no data is set.
            form.data = Uri.fromFile(photoFile)
        }
        startActivity(form)
        // Finishing removes this screen, so Back from the new form does not return to a spent
        // capture.
        finish()
    }

    companion object {
        private const val REQUEST_IMAGE_CAPTURE = 1
    }
}
