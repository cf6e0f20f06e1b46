/*
 * Shows one image full screen and lets the user pinch to zoom it. Glide loads the image from the
 * "pic" intent extra. Touch events reach a ScaleGestureDetector, whose listener multiplies a
 * running zoom factor and applies it to both axes of the view.
 */
package com.syrivex.jharkhandelephanttracking

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide

import kotlin.math.max
import kotlin.math.min

class PictureActivity : AppCompatActivity() {

    /**
     * Running zoom that persists across gestures and starts at no scaling.
     */
    private var scaleFactor = 1.0f

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var picture: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture)

        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())


        this.picture = findViewById(R.id.imageView2)
        val bundle : Bundle? = intent.extras
        val picUrl : String? = bundle?.getString("pic")

        supportActionBar?.hide()

        // Without the extra, the view keeps whatever the layout gives it.
        if (picUrl != null) {
            Glide
                .with(this)
                .load(picUrl)
                .into(picture)
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(motionEvent)
        // Returning true claims every touch, so the detector receives the whole gesture sequence.
        return true
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // Zoom is clamped between 0.1x and 10x
            scaleFactor *= scaleGestureDetector.scaleFactor
            // Worked case: at 8.0, a gesture factor of 1.5 gives 12.0, which is then held to 10.0.
            scaleFactor = max(0.1f, min(scaleFactor, 10.0f))
            // Both axes get the same factor, so the image keeps its aspect ratio.
            picture.scaleX = scaleFactor
            picture.scaleY = scaleFactor
            return true
        }
    }
}
