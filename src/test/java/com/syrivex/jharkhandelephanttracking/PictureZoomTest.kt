/*
 * Feeds PictureActivity's onTouchEvent synthetic two-finger pinches and reads the scale of its
 * image view. The assertions expect the scale to grow and shrink with the finger spread and to
 * stop at 10 and 0.1, with X and Y kept equal.
 */
package com.syrivex.jharkhandelephanttracking

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PictureZoomTest {
    /**
     * The gesture is first finger down, second finger down, ten evenly spaced moves from fromSpan
     * to toSpan, then both fingers up, with timestamps rising 20 ms per move.
     */
    private fun pinch(picture: PictureActivity, fromSpan: Float, toSpan: Float) {
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, span: Float, pointers: Int, time: Long): MotionEvent {
            val props = Array(pointers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // The fingers sit symmetrically about x = 500, so their distance equals span; span 200
            // puts them at 400 and 600.
            val coords = Array(pointers) { i -> MotionEvent.PointerCoords().apply { x = 500f + (if (i == 0) -span / 2 else span / 2); y = 500f } }
            return MotionEvent.obtain(start, time, action, pointers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        picture.onTouchEvent(event(MotionEvent.ACTION_DOWN, fromSpan, 1, start))
        // OR-ing pointer index 1, shifted into the index bits, into the action code marks the
        // second finger as the one going down.
        picture.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromSpan, 2, start + 10))
        for (step in 1..10) {
            picture.onTouchEvent(event(MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * step / 10, 2, start + 10 + step * 20L))
        }
        picture.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), toSpan, 2, start + 300))
        picture.onTouchEvent(event(MotionEvent.ACTION_UP, toSpan, 1, start + 310))
    }

    @Test
    fun pinchZoomIsClampedBetweenATenthAndTenTimes() {
        val picture = Robolectric.buildActivity(PictureActivity::class.java).setup().get()
        val image = picture.findViewById<ImageView>(R.id.imageView2)
        pinch(picture, 200f, 400f)
        // Going from 200 to 400 doubles the spread; the window allows the detector to report a
        // little less than 2.
        assertTrue(image.scaleX > 1.5f && image.scaleX < 2.01f)
        // Each 100 to 900 pinch can multiply the scale by up to 9, so three of them overshoot 10
        // and must stop at exactly 10.
        repeat(3) { pinch(picture, 100f, 900f) }
        assertEquals(10f, image.scaleX)
        // Each 900 to 100 pinch divides by about 9; from 10, four of them would give about 0.0015,
        // so the scale must stop at 0.1.
        repeat(4) { pinch(picture, 900f, 100f) }
        assertEquals(0.1f, image.scaleY, 1e-6f)
    }
}
