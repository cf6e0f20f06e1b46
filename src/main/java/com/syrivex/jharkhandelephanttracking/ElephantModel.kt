/*
 * Holds one record of herd, place, head counts, damage notes, picture URL and a Firestore
 * Timestamp as nullable fields. It implements Parcelable so Android can pass a record between
 * components. writeToParcel flattens the fields in a fixed order, and the parcel constructor reads
 * them back in that same order.
 */
package com.syrivex.jharkhandelephanttracking

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class ElephantModel(
    var herdNo: String? = null,
    var user: String? = null,
    var filledOn: Timestamp? = null,
    var beat: String? = null,
    var subBeat: String? = null,
    var village: String? = null,
    var lat: String? = null,
    var lon: String? = null,
    var elephantNo: String? = null,
    var range: String? = null,
    var male: String? = null,
    var female: String? = null,
    var pictureUrl: String? = null,
    var remarks: String? = null,
    var cropDamage: String? = null,
    var grainDamage: String? = null,
    var death: String? = null,
    var houseDamage: String? = null,
    var injury: String? = null,
    var division: String? = null
) : Parcelable{
    // Named arguments are read in the order written, which matches writeToParcel.
    constructor(parcel: Parcel) : this(
        herdNo = parcel.readString(),
        user = parcel.readString(),
        beat = parcel.readString(),
        subBeat = parcel.readString(),
        filledOn = parcel.readParcelable(Timestamp::class.java.classLoader),
        village = parcel.readString(),
        lat = parcel.readString(),
        lon = parcel.readString(),
        elephantNo = parcel.readString(),
        male = parcel.readString(),
        female = parcel.readString(),
        range = parcel.readString(),
        remarks = parcel.readString(),
        death = parcel.readString(),
        injury = parcel.readString(),
        cropDamage = parcel.readString(),
        grainDamage = parcel.readString(),
        houseDamage = parcel.readString(),
        division = parcel.readString(),
        pictureUrl = parcel.readString()
    )

    /**
     * The writes match the reads in the parcel constructor one for one, so keep both sides in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel order is not the declaration order: beat and subBeat come before filledOn,
        // and pictureUrl is written last. writeString accepts null, so empty fields survive the
        // round trip.
        parcel.writeString(herdNo)
        parcel.writeString(user)
        parcel.writeString(beat)
        parcel.writeString(subBeat)
        // The Timestamp is the only nested Parcelable and sits fifth in the stream. A null
        // filledOn is written as a null marker and read back as null.
        parcel.writeParcelable(filledOn, flags)
        parcel.writeString(village)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(elephantNo)
        parcel.writeString(male)
        parcel.writeString(female)
        parcel.writeString(range)
        parcel.writeString(remarks)
        parcel.writeString(death)
        parcel.writeString(injury)
        parcel.writeString(cropDamage)
        parcel.writeString(grainDamage)
        parcel.writeString(houseDamage)
        parcel.writeString(division)
        parcel.writeString(pictureUrl)
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<ElephantModel> {
        override fun createFromParcel(parcel: Parcel): ElephantModel {
            return ElephantModel(parcel)
        }

        /**
         * The framework fills the slots of this all-null array itself.
         */
        override fun newArray(size: Int): Array<ElephantModel?> {
            return arrayOfNulls(size)
        }
    }


}
