/*
 * Collects a wild-elephant sighting report and saves it as a new document in the Firestore
 * "elephantReport" collection, optionally with a photo uploaded to Firebase Storage under
 * "images/". onCreate binds the views, loads a region, circle, division, range, beat and sub-beat
 * table from a bundled JSON asset, and wires cascading spinners, radio groups, dialogs and the two
 * submit buttons. The options menu switches between two modes: an automatic mode that uses the
 * device's last known location plus an optional distance and direction, and a manual mode with
 * typed coordinates and a picked date and time. Picker, spinner and radio callbacks write into the
 * activity's fields, and addData or addDataManually reads all of them at submit time, so those
 * fields are the shared state between input and saving.
 */
package com.syrivex.jharkhandelephanttracking

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.UUID
import org.json.JSONArray

/**
 * Registers itself as the listener for both picker dialogs, so onDateSet and onTimeSet receive
 * every date and time chosen on this screen.
 */
class ReportSightingActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener, AdapterView.OnItemSelectedListener {
    private lateinit var auth: FirebaseAuth
    private lateinit var dateTimeButton: Button
    lateinit var dateTimeView: TextView
    /**
     * Hold today's date, refreshed by getDateTimeCalendar, and only seed the date picker; the date
     * the user picks goes into myDay, myMonth and myYear instead.
     */
    private var day = 0
    private var month: Int = 0
    private var year: Int = 0
    /**
     * Filled with the current time in onDateSet to seed the time picker that follows the date
     * picker.
     */
    private var hour: Int = 0
    private var minute: Int = 0
    private var second: Int = 0
    /**
     * Written only by onDateSet and onTimeSet, and read by addDataManually to build the filledOn
     * timestamp.
     */
    var myDay = 0
    var myYear = 0
    var myHour = -1
    var myMinute = -1
    private var mySecond = 0
    var myMonth = 0
    /**
     * Raw coordinates from the last location fix, as decimal text. Both stay empty until
     * getCurrentLocation gets a fix, and addData checks for that before saving.
     */
    var lat = ""
    var lon = ""
    /**
     * Coordinates after addData applies the distance and direction offset. They are saved as "lat"
     * and "lon", while the raw values go to "actualLat" and "actualLon".
     */
    var processedLon = ""
    var processedLat = ""
    /**
     * Set in onStart from the signed-in user's email; with no user, the nullable email becomes the
     * text "null" through toString.
     */
    var currentUser = ""
    /**
     * Each holds the label of the checked radio button in its group, or "No" until a button in
     * that group is checked.
     */
    var cropDamage: String = "No"
    var grainDamage: String = "No"
    var houseDamage: String = "No"
    var deathDamage: String = "No"
    var injuryDamage: String = "No"
    /**
     * The latest spinner choice at each level: empty before the first selection, and "-" when a
     * spinner reports that nothing is selected.
     */
    var divisionData: String = ""
    var rangeData: String = ""
    var beatData: String = ""
    var subBeatData: String = ""
    var regionData: String = ""
    var circleData: String = ""
    /**
     * Loading overlay shown while a submission is running; each validation return and each success
     * handler hides it again.
     */
    lateinit var uploadSpinner: RelativeLayout
    /**
     * Set to "north", "east", "south" or "west" by onDirectionButtonClicked, and empty before any
     * direction is clicked.
     */
    private var direction = ""
    private var degreeInRadian: Double = 3.14159
    /**
     * Scratch lists used to build each spinner's items. Each list is cleared and refilled when its
     * parent level changes, then de-duplicated with distinct before display.
     */
    var circleArray = ArrayList<String>()
    var regionArray = ArrayList<String>()
    var divisionArray = ArrayList<String>()
    var rangeArray = ArrayList<String>()
    var beatArray = ArrayList<String>()
    var subBeatArray = ArrayList<String>()
    private lateinit var changeTimeButton: Button
    private lateinit var changeTimeTextView: TextView
    private lateinit var locationButtonCard: MaterialCardView
    /**
     * Captured once when the activity is created. The changeAutoFetch fields and the time picker's
     * starting time come from this instant, not from the moment of a click.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * The sighting time used in automatic mode. These start at the activity's creation time, and
     * onTimeSet overwrites only the hour and minute, so the day, month and year always stay the
     * creation date.
     */
    var changeAutoFetchHour = calendar[Calendar.HOUR_OF_DAY]
    var changeAutoFetchMinute = calendar[Calendar.MINUTE]
    var changeAutoFetchDay = calendar[Calendar.DAY_OF_MONTH]
    var changeAutoFetchMonth = calendar[Calendar.MONTH]
    var changeAutoFetchYear = calendar[Calendar.YEAR]
    private lateinit var inputLayoutLongitude: TextInputLayout
    private lateinit var inputLayoutLatitude: TextInputLayout
    private lateinit var manualLatLonSubmit: Button
    private lateinit var radioButtonDirection: RelativeLayout
    private lateinit var cameraButton: Button
    private lateinit var imgView: ImageView
    private lateinit var camButton: Button
    private lateinit var fetchLocationButton: MaterialButton
    lateinit var male: TextInputEditText
    lateinit var female: TextInputEditText
    lateinit var elephantNo: TextInputEditText
    lateinit var remarks: TextInputEditText
    lateinit var enteredLatitude: TextInputEditText
    lateinit var enteredLongitude: TextInputEditText
    lateinit var distanceFromSighting: TextInputEditText
    private lateinit var locationStatus: TextView
    private lateinit var submit: Button
    private lateinit var submitButtonManually: Button
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var db: FirebaseFirestore
    /**
     * Runs after onCreate, where auth is assigned, so auth is ready here. It refreshes currentUser
     * each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val currentUser = auth.currentUser?.email
        this.currentUser = currentUser.toString()
    }

    /**
     * Only wires views and listeners; nothing is saved until one of the submit buttons is clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_sighting)
        imgView = findViewById(R.id.previewImage)
        uploadSpinner = findViewById(R.id.loadingSpinner)
        distanceFromSighting = findViewById(R.id.adjustDistance)
        fetchLocationButton = findViewById(R.id.fetchLocationButton)
        enteredLatitude = findViewById(R.id.enteredLatitude)
        enteredLongitude = findViewById(R.id.enteredLongitude)
        submitButtonManually = findViewById(R.id.manually)
        inputLayoutLatitude = findViewById(R.id.typedLatitude)
        inputLayoutLongitude = findViewById(R.id.typedLongitude)
        locationButtonCard = findViewById(R.id.locationButtonCard)
        radioButtonDirection = findViewById(R.id.direction)
        dateTimeButton = findViewById(R.id.btnPick)
        dateTimeView = findViewById(R.id.textView)
        changeTimeButton = findViewById(R.id.timePick)
        changeTimeTextView = findViewById(R.id.changeTimeView)
        // Only attaches the click listener. The label set next shows the creation-time values
        // until onTimeSet changes them.
        pickTime()
        // Calendar months are zero-based, hence the + 1: MONTH 0 is shown as 1.
        changeTimeTextView.setText("Selected Time - $changeAutoFetchDay/${changeAutoFetchMonth + 1}/$changeAutoFetchYear-$changeAutoFetchHour:$changeAutoFetchMinute")
        pickDate()

        // The photo, if any, arrives as the launching intent's data URI. It is null when the
        // screen opens without one, and that null selects the no-photo branch in both submit
        // methods.
        val imagePath = intent.data
        showImage(imagePath)
        val regionSpinner: Spinner = findViewById(R.id.selectRegion)
        val circleSpinner: Spinner = findViewById(R.id.selectCircle)
        val divisionSpinner: Spinner = findViewById(R.id.selectDivision)
        val rangeSpinner: Spinner = findViewById(R.id.selectRange)
        val beatSpinner: Spinner = findViewById(R.id.selectBeat)
        val subBeatSpinner: Spinner = findViewById(R.id.selectSubBeat)
        // The whole asset is parsed once, and the spinner listeners below capture jsonArray and
        // rescan all of it on each selection. Each entry needs the keys Region, Circle, Division,
        // range, beat and subBeat with exactly this casing, because getString throws JSONException
        // on a missing key.
        val inputStream: InputStream = applicationContext.assets.open("divisionsData.json")
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        val jsonArray = JSONArray(jsonString)
        //Region
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val region = jsonObject.getString("Region")
            regionArray.add(region)
        }
        val regions = regionArray.distinct()
        regionSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, regions)
        // Selecting a region rebuilds the circle spinner from the rows with that region. Setting a
        // new adapter makes the circle spinner report its first item, which fills the division
        // spinner in turn, so one change cascades all the way down to sub beat.
        regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedRegion = parent.getItemAtPosition(position).toString()
                this@ReportSightingActivity.regionData =
                    parent.getItemAtPosition(position).toString()
                if (regionSpinner.selectedItem.toString() == selectedRegion) {
                    circleArray.clear()
                    // Example: if three rows carry this region and two of them share a circle,
                    // circleArray gets three entries and the spinner shows two.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (jsonObject.getString("Region") == selectedRegion) {
                            val circle = jsonObject.getString("Circle")
                            circleArray.add(circle)
                        }
                    }
                    val circles = circleArray.distinct()
                    circleSpinner.adapter =
                        ArrayAdapter(
                            this@ReportSightingActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            circles
                        )
                    circleSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@ReportSightingActivity.regionData = "-"
            }
        }
        //Circle
        circleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedCircle = parent.getItemAtPosition(position).toString()
                this@ReportSightingActivity.circleData =
                    parent.getItemAtPosition(position).toString()
                if (circleSpinner.selectedItem.toString() == selectedCircle) {
                    divisionArray.clear()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (jsonObject.getString("Circle") == selectedCircle) {
                            val division = jsonObject.getString("Division")
                            divisionArray.add(division)
                        }
                    }
                    val divisions = divisionArray.distinct()
                    divisionSpinner.adapter =
                        ArrayAdapter(
                            this@ReportSightingActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            divisions
                        )
                    divisionSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@ReportSightingActivity.circleData = "-"
            }
        }
        //Division
        divisionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectDivision = parent.getItemAtPosition(position).toString()
                this@ReportSightingActivity.divisionData =
                    parent.getItemAtPosition(position).toString()
                if (divisionSpinner.selectedItem.toString() == selectDivision) {
                    rangeArray.clear()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (jsonObject.getString("Division") == selectDivision) {
                            val range = jsonObject.getString("range")
                            rangeArray.add(range)
                        }
                    }
                    val ranges = rangeArray.distinct()
                    rangeSpinner.adapter =
                        ArrayAdapter(
                            this@ReportSightingActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            ranges
                        )
                    rangeSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@ReportSightingActivity.divisionData = "-"
            }
        }
        //Range
        rangeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedRange = parent.getItemAtPosition(position).toString()
                this@ReportSightingActivity.rangeData = parent.getItemAtPosition(position).toString()
                if (rangeSpinner.selectedItem.toString() == selectedRange) {
                    beatArray.clear()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (jsonObject.getString("range") == selectedRange) {
                            val beat = jsonObject.getString("beat")
                            beatArray.add(beat)
                        }
                    }
                    val beats = beatArray.distinct()
                    beatSpinner.adapter =
                        ArrayAdapter(
                            this@ReportSightingActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            beats
                        )
                    beatSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@ReportSightingActivity.rangeData = "-"
            }
        }
        //Beat
        beatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedBeat = parent.getItemAtPosition(position).toString()
                this@ReportSightingActivity.beatData = parent.getItemAtPosition(position).toString()
                if (beatSpinner.selectedItem.toString() == selectedBeat) {
                    subBeatArray.clear()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (jsonObject.getString("beat") == selectedBeat) {
                            val subBeat = jsonObject.getString("subBeat")
                            subBeatArray.add(subBeat)
                        }
                    }
                    val subBeats = subBeatArray.distinct()
                    subBeatSpinner.adapter =
                        ArrayAdapter(
                            this@ReportSightingActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            subBeats
                        )
                    subBeatSpinner.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@ReportSightingActivity.beatData = "-"
            }
        }
        //Sub Beat
        subBeatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                this@ReportSightingActivity.subBeatData =
                    parent.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                this@ReportSightingActivity.subBeatData = "-"
            }
        }
        // Created before any click can reach getCurrentLocation, which reads this client's last
        // known location.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        camButton = findViewById(R.id.cameraButton)
        male = findViewById(R.id.male)
        female = findViewById(R.id.female)
        elephantNo = findViewById(R.id.elephantCount)
        remarks = findViewById(R.id.remarks)
        locationStatus = findViewById(R.id.location)
        submit = findViewById(R.id.submit)
        auth = FirebaseAuth.getInstance()
        // camButton and cameraButton are bound to the same view id; the click listener is set on
        // cameraButton.
        cameraButton = findViewById(R.id.cameraButton)
        cameraButton.setOnClickListener {
            showCameraAlertDialog()
        }


        // The location is fetched only after the user accepts the disclosure dialog.
        fetchLocationButton.setOnClickListener {
            showAlertDialog()
        }
        // Each group stores the checked button's label text, not its id, as the damage value that
        // gets saved.
        var crop: RadioGroup = findViewById(R.id.crop)
        crop.setOnCheckedChangeListener { _, mCheckedID -> // This will get the radiobutton that has changed in its check state
            val mRadio: RadioButton = findViewById(mCheckedID)
            cropDamage = mRadio.text.toString()

        }
        var grain: RadioGroup = findViewById(R.id.grain)
        grain.setOnCheckedChangeListener { _, mCheckedID -> // This will get the radiobutton that has changed in its check state
            val mRadio: RadioButton = findViewById(mCheckedID)
            grainDamage = mRadio.text.toString()

        }
        var house: RadioGroup = findViewById(R.id.house)
        house.setOnCheckedChangeListener { _, mCheckedID -> // This will get the radiobutton that has changed in its check state
            val mRadio: RadioButton = findViewById(mCheckedID)
            houseDamage = mRadio.text.toString()
        }
        var injury: RadioGroup = findViewById(R.id.injury)
        injury.setOnCheckedChangeListener { _, mCheckedID -> // This will get the radiobutton that has changed in its check state
            val mRadio: RadioButton = findViewById(mCheckedID)
            injuryDamage = mRadio.text.toString()
        }
        var death: RadioGroup = findViewById(R.id.death)
        death.setOnCheckedChangeListener { _, mCheckedID -> // This will get the radiobutton that has changed in its check state
            val mRadio: RadioButton = findViewById(mCheckedID)
            deathDamage = mRadio.text.toString()
        }

        // imagePath is the value read in onCreate, so both submit paths use the same photo URI for
        // the life of this screen; lat, lon and direction are read at click time.
        submit.setOnClickListener {
            addData(imagePath, lat, lon, direction)
        }
        submitButtonManually.setOnClickListener {
            addDataManually(imagePath)
        }
    }

    /**
     * Leaves the preview hidden when there is no URI.
     */
    private fun showImage(pic: Uri?) {
        if (pic != null) {
            imgView.visibility = View.VISIBLE
            imgView.setImageURI(pic)
        }

    }

    /**
     * The menu resource supplies the autoFetchLocation and manualEntryLocation items handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hide_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Switches between the two modes by visibility alone. Fields keep their values, so switching
     * back keeps what was entered or fetched. Automatic mode shows the fetch, distance, direction
     * and change-time controls and the submit button that calls addData; manual mode shows the
     * coordinate inputs, the date picker and the button that calls addDataManually.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.autoFetchLocation -> {
                locationStatus.visibility = View.VISIBLE
                locationButtonCard.visibility = View.VISIBLE
                distanceFromSighting.visibility = View.VISIBLE
                radioButtonDirection.visibility = View.VISIBLE
                changeTimeButton.visibility = View.VISIBLE
                submit.visibility = View.VISIBLE
                changeTimeTextView.visibility = View.VISIBLE
                submitButtonManually.visibility = View.GONE
                inputLayoutLatitude.visibility = View.GONE
                inputLayoutLongitude.visibility = View.GONE
                dateTimeButton.visibility = View.GONE
                dateTimeView.visibility = View.GONE
                true
            }
            R.id.manualEntryLocation -> {
                locationStatus.visibility = View.GONE
                locationButtonCard.visibility = View.GONE
                distanceFromSighting.visibility = View.GONE
                radioButtonDirection.visibility = View.GONE
                submit.visibility = View.GONE
                changeTimeTextView.visibility = View.GONE
                changeTimeButton.visibility = View.GONE
                submitButtonManually.visibility = View.VISIBLE
                inputLayoutLatitude.visibility = View.VISIBLE
                inputLayoutLongitude.visibility = View.VISIBLE
                dateTimeButton.visibility = View.VISIBLE
                dateTimeView.visibility = View.VISIBLE
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Takes a View so it can act as the click handler for the direction radio buttons. A view that
     * is not a RadioButton, or any other id, leaves direction unchanged.
     */
    fun onDirectionButtonClicked(view: View) {
        if (view is RadioButton) {
            when (view.getId()) {
                R.id.north ->
                    direction = "north"

                R.id.east ->
                    direction = "east"

                R.id.south ->
                    direction = "south"

                R.id.west ->
                    direction = "west"
            }
        }
    }


    /**
     * Saves an automatic-mode report. It checks that a location fix exists and that a positive
     * distance comes with a direction, shifts the fixed point by that distance, then either
     * uploads the photo and hands off to the upload callbacks or writes the document directly.
     * initialLat and initialLon are the lat and lon fields as read at click time.
     */
    private fun addData(uri: Uri?, initialLat: String, initialLon: String, direction: String) {
        if (uri != null) {
            uploadSpinner.visibility = View.VISIBLE
            // Stops only when both coordinates are empty; getCurrentLocation always sets the two
            // together.
            if (lat.isEmpty() && lon.isEmpty()) {
                uploadSpinner.visibility = View.GONE
                Toast.makeText(this, "Please make sure location is set", Toast.LENGTH_SHORT).show()
                return
            }

            // A positive distance has no meaning without a direction, so submission stops here
            // before any offset is applied or anything is uploaded. A blank distance counts as 0
            // metres.
            if ((distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0) > 0) {
                if (direction.isBlank()) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(this, "Please select direction", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // offset function
            // north
            if (direction == "north") {
                val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                val offset: Double = mDistance / 1000 / 110.702
                val finalLat: Double = initialLat.toDouble() + offset
                processedLat = finalLat.toString()
                processedLon = initialLon
            }
            //south
            if (direction == "south") {
                val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                val offset: Double = mDistance / 1000 / 110.702
                val finalLat: Double = initialLat.toDouble() - offset
                processedLat = finalLat.toString()
                processedLon = initialLon
            }
            //east
            if (direction == "east") {
                val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                val offset: Double = mDistance / 1000 / 100.000
                val finalLon: Double = initialLon.toDouble() + offset
                processedLat = initialLat
                processedLon = finalLon.toString()
            }
            //west
            if (direction == "west") {
                val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                val offset: Double = mDistance / 1000 / 100.000
                val finalLon: Double = initialLon.toDouble() - offset
                processedLat = initialLat
                processedLon = finalLon.toString()
            }
            // Runs after the direction branches. When no direction was chosen and the distance is
            // zero, blank or not a number, no branch above has run, so this is what sets the
            // processed values to the raw fix.
            if ((distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                processedLat = initialLat
                processedLon = initialLon
            }

            // A random UUID gives each report its own image object under images/.
            val fileName = UUID.randomUUID().toString() + ".jpg"
            val storage: FirebaseStorage = FirebaseStorage.getInstance()
            val storageReference = storage.reference
            val imagesRef = storageReference.child("images/$fileName")

            // The Firestore document is written only after the image upload and the download-URL
            // lookup both succeed. If the upload fails, the spinner is hidden, the message is
            // shown and no report is saved.
            imagesRef.putFile(uri).addOnSuccessListener {
                it.storage.downloadUrl.addOnSuccessListener(AddDataUploadCallback(this, direction))
            }.addOnFailureListener(AddDataFailedCallback(this))
        } else {
            // Without a photo, the same checks and offsets run, and then the document is written
            // at once with an empty pictureUrl.
            if (lat.isEmpty() && lon.isEmpty()) {
                uploadSpinner.visibility = View.GONE
                Toast.makeText(this, "Please make sure location is set", Toast.LENGTH_SHORT).show()
                return
            } else {
                if ((distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0) > 0) {
                    if (direction.isBlank()) {
                        uploadSpinner.visibility = View.GONE
                        Toast.makeText(this, "Please select direction", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // offset function
                // north
                if (direction == "north") {
                    val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                    val offset: Double = mDistance / 1000 / 110.702
                    val finalLat: Double = initialLat.toDouble() + offset
                    processedLat = finalLat.toString()
                    processedLon = initialLon
                }
                //south
                if (direction == "south") {
                    val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                    val offset: Double = mDistance / 1000 / 110.702
                    val finalLat: Double = initialLat.toDouble() - offset
                    processedLat = finalLat.toString()
                    processedLon = initialLon
                }
                //east
                if (direction == "east") {
                    val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                    val offset: Double = mDistance / 1000 / 100.000
                    val finalLon: Double = initialLon.toDouble() + offset
                    processedLat = initialLat
                    processedLon = finalLon.toString()
                }
                //west
                if (direction == "west") {
                    val mDistance = distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0
                    val offset: Double = mDistance / 1000 / 100.000
                    val finalLon: Double = initialLon.toDouble() - offset
                    processedLat = initialLat
                    processedLon = finalLon.toString()
                }
                if ((distanceFromSighting.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                    processedLat = initialLat
                    processedLon = initialLon
                }
                // These locals shadow the view fields with the same names; the success handler
                // reaches the views through this.
                val male = male.text.toString().trim()
                val female = female.text.toString().trim()
                val beat = beatData
                val division = divisionData
                val subBeat = subBeatData
                val elephantNo = elephantNo.text.toString().trim()
                val remark = remarks.text.toString().trim()
                val range = rangeData
                val circle = circleData
                var cropDamageData = cropDamage.trim()
                var grainDamageData = grainDamage.trim()
                var deathDamageData = deathDamage.trim()
                var injuryDamageData = injuryDamage.trim()
                var houseDamageData = houseDamage.trim()
                // java.util.Date's deprecated constructor takes years since 1900 and a zero-based
                // month, hence the - 1900. The values are read in the device's time zone, and
                // seconds are zero.
                val date = Timestamp(Date(
                    changeAutoFetchYear - 1900,
                    changeAutoFetchMonth,
                    changeAutoFetchDay,
                    changeAutoFetchHour, changeAutoFetchMinute
                ))
                // Keeps both the raw fix (actualLat, actualLon) and the shifted point (lat, lon)
                // as strings, plus the direction and the typed distance text. createdOn and
                // formFilledOn are filled in by the server at write time, while filledOn is the
                // sighting time chosen on the device.
                val map = hashMapOf(
                    "pictureUrl" to "",
                    "male" to male,
                    "female" to female,
                    "beat" to beat,
                    "subBeat" to subBeat,
                    "elephantNo" to elephantNo,
                    "remarks" to remark,
                    "range" to range,
                    "actualLat" to lat,
                    "actualLon" to lon,
                    "lat" to processedLat,
                    "lon" to processedLon,
                    "createdOn" to FieldValue.serverTimestamp(),
                    "filledOn" to date,
                    "user" to currentUser,
                    "death" to deathDamageData,
                    "injury" to injuryDamageData,
                    "houseDamage" to houseDamageData,
                    "grainDamage" to grainDamageData,
                    "cropDamage" to cropDamageData,
                    "division" to division,
                    "direction" to direction,
                    "distance" to distanceFromSighting.text.toString().trim(),
                    "circle" to circle,
                    "region" to regionData,
                    "platform" to "mobile",
                    "mode" to "automatic",
                    "formFilledOn" to FieldValue.serverTimestamp()
                )
                db = FirebaseFirestore.getInstance()

                // document() with no id makes Firestore generate a fresh one, so each submission
                // adds a new report. On success the count and remark inputs are cleared, then the
                // home screen starts and this activity finishes.
                db.collection("elephantReport").document().set(map).addOnSuccessListener {
                    Toast.makeText(this, "Successfully Added", Toast.LENGTH_SHORT).show()
                    this.male.text?.clear()
                    this.female.text?.clear()
                    this.elephantNo.text?.clear()
                    this.remarks.text?.clear()
                    uploadSpinner.visibility = View.GONE
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }.addOnFailureListener(AddDataFailedCallback(this))
            }

        }
    }

    /**
     * Saves a manual-mode report from typed coordinates and the date and time picked through
     * onDateSet and onTimeSet. No distance or direction is applied: the trimmed typed values are
     * stored as lat and lon as they stand.
     */
    private fun addDataManually(uri: Uri?) {
        // Zero in day or year, or -1 in hour or minute, counts as "not picked yet". Month is left
        // out because 0 is a real month (January), as hour 0 and minute 0 are real times.
        if (myDay != 0 && myYear != 0 && myHour != -1 && myMinute != -1) {
            if (uri != null) {
                // The overlay is shown before validation, so each failed check below hides it
                // again before returning.
                uploadSpinner.visibility = View.VISIBLE
                val fileName = UUID.randomUUID().toString() + ".jpg"
                val storage: FirebaseStorage = FirebaseStorage.getInstance()
                val storageReference = storage.reference
                val imagesRef = storageReference.child("images/$fileName")
                if (enteredLatitude.text?.isBlank() == true || enteredLongitude.text?.isBlank() == true) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(this, "Please enter latitude and longitude", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Accepts a latitude from 21.901110 to 25.313839 inclusive, since only strict
                // comparisons reject; the bounds themselves pass.
                if (enteredLatitude.text.toString().toDouble() > 25.313839
                    || enteredLatitude.text.toString().toDouble() < 21.901110
                ) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(
                        this,
                        "Invalid latitude may exceeds jharkhand boundary !!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Accepts a longitude from 83.294959 to 87.954086 inclusive, by the same strict
                // comparisons.
                if (enteredLongitude.text.toString().toDouble() > 87.954086 || enteredLongitude.text.toString()
                        .toDouble() < 83.294959
                ) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(
                        this,
                        "Invalid Longitude may exceeds jharkhand boundary !!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }



                // As in addData, the document is written only through the upload callbacks, after
                // the photo is stored.
                imagesRef.putFile(uri).addOnSuccessListener {
                    it.storage.downloadUrl.addOnSuccessListener(AddDataManuallyUploadCallback(this))
                }.addOnFailureListener(AddDataFailedCallback(this))
            } else {
                // No photo: the same coordinate checks run, followed by a direct write to
                // Firestore.
                if (enteredLatitude.text?.isBlank() == true || enteredLongitude.text?.isBlank() == true) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(this, "Please enter latitude and longitude", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (enteredLatitude.text.toString().toDouble() > 25.313839
                    || enteredLatitude.text.toString().toDouble() < 21.901110
                ) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(
                        this,
                        "Invalid latitude may exceeds jharkhand boundary !!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (enteredLongitude.text.toString().toDouble() > 87.954086 || enteredLongitude.text.toString()
                        .toDouble() < 83.294959
                ) {
                    uploadSpinner.visibility = View.GONE
                    Toast.makeText(
                        this,
                        "Invalid Longitude may exceeds jharkhand boundary !!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }


                val male = male.text.toString().trim()
                val female = female.text.toString().trim()
                val beat = beatData
                val division = divisionData
                val subBeat = subBeatData
                val elephantNo = elephantNo.text.toString().trim()
                // These locals take the typed text, so the lat and lon fields from any earlier
                // location fix play no part here.
                val lat = enteredLatitude.text.toString().trim()
                val lon = enteredLongitude.text.toString().trim()
                val remark = remarks.text.toString().trim()
                val range = rangeData
                val circle = circleData
                var cropDamageData = cropDamage.trim()
                var grainDamageData = grainDamage.trim()
                var deathDamageData = deathDamage.trim()
                var injuryDamageData = injuryDamage.trim()
                var houseDamageData = houseDamage.trim()
                // Uses the manually picked date, while addData uses the changeAutoFetch values.
                val date = Timestamp(Date(myYear - 1900, myMonth, myDay, myHour, myMinute))
                // Has no actualLat, actualLon, direction or distance keys, and mode is "manually"
                // instead of "automatic".
                val map = hashMapOf(
                    "pictureUrl" to "",
                    "male" to male,
                    "female" to female,
                    "beat" to beat,
                    "subBeat" to subBeat,
                    "elephantNo" to elephantNo,
                    "remarks" to remark,
                    "range" to range,
                    "circle" to circle,
                    "region" to regionData,
                    "lat" to lat,
                    "lon" to lon,
                    "createdOn" to FieldValue.serverTimestamp(),
                    "filledOn" to date,
                    "user" to currentUser,
                    "death" to deathDamageData,
                    "injury" to injuryDamageData,
                    "houseDamage" to houseDamageData,
                    "grainDamage" to grainDamageData,
                    "cropDamage" to cropDamageData,
                    "division" to division,
                    "platform" to "mobile",
                    "mode" to "manually",
                    "formFilledOn" to FieldValue.serverTimestamp()
                )
                db = FirebaseFirestore.getInstance()

                db.collection("elephantReport").document().set(map).addOnSuccessListener {
                    Toast.makeText(this@ReportSightingActivity, "Successfully Added", Toast.LENGTH_SHORT)
                        .show()
                    this.male.text?.clear()
                    this.female.text?.clear()
                    this.elephantNo.text?.clear()
                    remarks.text?.clear()
                    uploadSpinner.visibility = View.GONE
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }.addOnFailureListener(AddDataFailedCallback(this))
            }
        } else {
            // When the date or time is missing, nothing else runs and the overlay is never shown.
            Toast.makeText(this, "Please select date and time !!!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Needs a granted location permission and an enabled provider before it reads the fused
     * client's last known location. Without permission it asks for one, and
     * onRequestPermissionsResult calls back here after a grant. The listener is bound to this
     * activity, so it is dropped if the activity stops before the result arrives.
     */
    private fun getCurrentLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission()
                    return
                }
                fusedLocationProviderClient.lastLocation.addOnCompleteListener(this) { task->
                    val location: Location? = task.result
                    // lastLocation can be null, for example when the device holds no recent fix;
                    // lat and lon then keep their earlier values.
                    if (location == null) {
                        Toast.makeText(this, "Cannot find location", Toast.LENGTH_SHORT).show()
                    } else {
                        locationStatus.text = "Location is Set " + location.latitude + "," + location.longitude
                        lat = location.latitude.toString()
                        lon = location.longitude.toString()
                    }
                }
            } else {
                Toast.makeText(this, "Turn on Location", Toast.LENGTH_SHORT).show()
            }
        } else requestPermission()
    }

    /**
     * True when either the GPS or the network provider is on, so a device with only network
     * location still passes.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks for coarse first and fine second, so grantResults[0] in onRequestPermissionsResult is
     * the coarse result.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            ), PERMISSION_REQUEST_ACCESS_LOCATION
        )
    }

    /**
     * Either coarse or fine permission is enough for this to return true.
     */
    private fun checkPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, coarse, is checked; on a grant the location fetch runs again at
        // once.
        if (requestCode == PERMISSION_REQUEST_ACCESS_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(applicationContext, "Granted", Toast.LENGTH_SHORT).show()
                getCurrentLocation()
            } else Toast.makeText(applicationContext, "Denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        TODO("Not yet implemented")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Shows a disclosure before any location access. Only Allow goes on to getCurrentLocation, and
     * touches outside the dialog do not dismiss it.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Device Location")
        builder.setMessage("JH ELEPHANT TRACKING app collects location data to track the elephants sightings in Jharkhand when the app is running or not in use and is MANDATORY to submit form!!!")
        builder.setPositiveButton("Allow") { _, _ ->
            getCurrentLocation()
        }
        builder.setNegativeButton("Cancel") { _, _ ->
            Toast.makeText(
                this,
                "No Location Access.",
                Toast.LENGTH_LONG
            ).show()
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Allow opens CameraActivity and finishes this activity, so anything entered on this form is
     * discarded.
     */
    private fun showCameraAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Device Camera")
        builder.setMessage("JH ELEPHANT TRACKING app requires device camera for capturing elephants sighting and to recognize elephant or elephants herd when the app is in use!!!")
        builder.setPositiveButton("Allow") { _, _ ->
            startActivity(Intent(this, CameraActivity::class.java))
            finish()
        }
        builder.setNegativeButton("Cancel") { _, _ ->
            Toast.makeText(
                this,
                "No Camera Access.",
                Toast.LENGTH_LONG
            ).show()
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Request code used by requestPermission and matched in onRequestPermissionsResult.
     */
    companion object {
        private const val PERMISSION_REQUEST_ACCESS_LOCATION = 100
    }

    /**
     * Refreshes day, month and year to today so the date picker opens on the current date each
     * time.
     */
    private fun getDateTimeCalendar() {
        val cal: Calendar = Calendar.getInstance()
        day = cal.get(Calendar.DAY_OF_MONTH)
        month = cal.get(Calendar.MONTH)
        year = cal.get(Calendar.YEAR)
    }

    /**
     * The dialog opens on the hour and minute captured when the activity was created, not on the
     * time of the click; the false argument selects a 12-hour clock.
     */
    private fun pickTime() {
        changeTimeButton.setOnClickListener {
            TimePickerDialog(
                this, this,
                calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false
            ).show()
        }
    }

    /**
     * The chosen date lands in onDateSet, which then opens a time picker, so a manual date and
     * time are picked as one sequence.
     */
    private fun pickDate() {
        dateTimeButton.setOnClickListener {
            getDateTimeCalendar()
            DatePickerDialog(this, this, year, month, day).show()
        }
    }

    /**
     * Stores the picked date, then opens the time picker seeded with the current time. The
     * getDateTimeCalendar call only resets day, month and year for the next date picker.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        myDay = dayOfMonth
        myYear = year
        myMonth = month
        val cal: Calendar = Calendar.getInstance()
        hour = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
        second = cal.get(Calendar.SECOND)
        getDateTimeCalendar()
        TimePickerDialog(this, this, hour, minute, false).show()
    }

    /**
     * Serves both time pickers, the change-time one for automatic mode and the one chained after
     * onDateSet, so every pick updates the hour and minute for both modes. mySecond copies the
     * second captured in onDateSet, or 0 if no date was picked.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        myHour = hourOfDay
        myMinute = minute
        mySecond = second
        // R.string.Date_Time takes the day, the month plus 1 and the year as its three arguments,
        // and the time is appended after a line break.
        dateTimeView.text =
            getString(R.string.Date_Time, myDay.toString(), (myMonth + 1).toString(), myYear.toString()) + "\nTime - $myHour:$myMinute"
        changeAutoFetchHour = hourOfDay
        changeAutoFetchMinute = minute
        // Only the hour and minute change here; the date shown is still the activity's creation
        // date.
        changeTimeTextView.text =
            "Selected Time - $changeAutoFetchDay/${changeAutoFetchMonth + 1}/$changeAutoFetchYear-$changeAutoFetchHour:$changeAutoFetchMinute "
    }
}
