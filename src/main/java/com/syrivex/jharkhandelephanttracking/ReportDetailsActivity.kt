/*
 * Shows a single report whose fields all arrive as string extras on the launching Intent. onCreate
 * reads every extra once, loads the picture with Glide, and copies each non-null value into its
 * TextView. Tapping the picture card opens PictureActivity with the picture URL, and tapping the
 * location icon forwards most of the same extras to MapActivity. The activity keeps no other
 * state, so everything it shows must come from the Intent.
 */
package com.syrivex.jharkhandelephanttracking

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide

class ReportDetailsActivity : AppCompatActivity() {
    /**
     * Both view fields are lateinit and are assigned in onCreate before any listener or Glide call
     * uses them.
     */
    private lateinit var image: ImageView
    private lateinit var imgCard: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_details)

        val loc = findViewById<ImageView>(R.id.loc)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.title = "Report Details"

        // Get all types of info about this report
        image = findViewById(R.id.imageView)
        imgCard = findViewById(R.id.imageCard)

        // Because of extras?. and getString, a missing bundle, a missing key, or a value stored
        // under a non-String type all read as null here.
        val getRange = intent.extras?.getString("range")
        val getBeat = intent.extras?.getString("beat")
        val getElephantNo = intent.extras?.getString("elephantNo")
        val getSubBeat = intent.extras?.getString("subBeat")
        val getMaleNumber = intent.extras?.getString("male")
        val getFemaleNumber = intent.extras?.getString("female")
        val getRemarks = intent.extras?.getString("remarks")
        val getVillage = intent.extras?.getString("village")
        val getUser = intent.extras?.getString("user")
        val getFilledOn = intent.extras?.getString("filledOn")
        val getPictureUrl = intent.extras?.getString("pictureUrl")
        val getDivision = intent.extras?.getString("division")
        val getLat = intent.extras?.getString("lat")
        val getLon = intent.extras?.getString("lon")
        val getGrainDamage = intent.extras?.getString("grainDamage")
        val getHouseDamage = intent.extras?.getString("houseDamage")
        val getInjury = intent.extras?.getString("injury")
        val getDeath = intent.extras?.getString("death")
        val getCropDamage = intent.extras?.getString("cropDamage")

        // The lambda captures getPictureUrl as read above, so PictureActivity receives null when
        // the extra was absent.
        imgCard.setOnClickListener {
            val intent = Intent(this, PictureActivity::class.java)
            intent.putExtra("pic", getPictureUrl)
            startActivity(intent)
        }

        // Only location and summary fields are forwarded; the five damage and injury extras are
        // shown on this screen but never reach MapActivity.
        loc.setOnClickListener {
            val intent = Intent(applicationContext, MapActivity::class.java)
            intent.putExtra("beat", getBeat)
            intent.putExtra("subBeat", getSubBeat)
            intent.putExtra("user", getUser)
            intent.putExtra("elephantNo", getElephantNo)
            intent.putExtra("village", getVillage)
            intent.putExtra("range", getRange)
            intent.putExtra("remarks", getRemarks)
            intent.putExtra("female", getFemaleNumber)
            intent.putExtra("male", getMaleNumber)
            intent.putExtra("pictureUrl", getPictureUrl)
            intent.putExtra("lat", getLat)
            intent.putExtra("lon", getLon)
            intent.putExtra("filledOn", getFilledOn)
            intent.putExtra("division", getDivision)
            startActivity(intent)
        }

        // There are three cases. A null URL leaves the layout's own image untouched. A blank
        // string such as "" or "  " loads the no_pictures drawable and fits it inside the view.
        // Any other value is loaded as a URL and center-cropped to fill the card.
        if (getPictureUrl != null) {
            if (getPictureUrl.isBlank()) {
                Glide.with(this).load(R.drawable.no_pictures).into(image)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                Glide.with(this).load(getPictureUrl).into(image)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        // Fill up available info
        if (getFilledOn != null) findViewById<TextView>(R.id.filledOnInfo).text = getFilledOn
        // Each null check keeps the layout's default text when a key is missing, while an empty
        // string still overwrites it with nothing.
        if (getRange != null) findViewById<TextView>(R.id.rangeInfo).text = getRange
        if (getBeat != null) findViewById<TextView>(R.id.beatInfo).text = getBeat
        if (getElephantNo != null) findViewById<TextView>(R.id.elephantNoInfo).text = getElephantNo
        if (getRemarks != null) findViewById<TextView>(R.id.remarksInfo).text = getRemarks
        if (getMaleNumber != null) findViewById<TextView>(R.id.maleInfo).text = getMaleNumber
        if (getFemaleNumber != null) findViewById<TextView>(R.id.femaleInfo).text = getFemaleNumber
        if (getSubBeat != null) findViewById<TextView>(R.id.subBeatInfo).text = getSubBeat
        if (getDivision != null) findViewById<TextView>(R.id.divisionInfo).text = getDivision
        if (getUser != null) findViewById<TextView>(R.id.userEmail).text = getUser

        // These damage fields are only displayed here and follow the same null rule.
        if (getInjury != null) findViewById<TextView>(R.id.injuryDetails).text = getInjury
        if (getDeath != null) findViewById<TextView>(R.id.deathDetails).text = getDeath
        if (getHouseDamage != null) findViewById<TextView>(R.id.houseDetails).text = getHouseDamage
        if (getGrainDamage != null) findViewById<TextView>(R.id.grainDetails).text = getGrainDamage
        if (getCropDamage != null) findViewById<TextView>(R.id.cropDetails).text = getCropDamage
    }
}
