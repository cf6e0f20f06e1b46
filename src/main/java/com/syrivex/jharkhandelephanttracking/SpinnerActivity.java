/*
 * Declares an Android Activity subclass that adds no members, so it keeps all of Activity's
 * default behaviour.
 */
package com.syrivex.jharkhandelephanttracking;

import android.app.Activity;

public class SpinnerActivity extends Activity {
}
