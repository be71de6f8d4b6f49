/*
 * Carries one medal's image URL, time, description and series name, and implements Parcelable so
 * it can travel in an Android Parcel.
 */
package com.yy.evnelor.medal.model

import android.os.Parcel
import android.os.Parcelable
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SingleMedalBean(
    var medalUrl: String,
    var time: Long,
    var description: String,
    var seriesName: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string throws through the !!
     * operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    /**
     * This order must match the Parcel constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(medalUrl)
        writeLong(time)
        writeString(description)
        writeString(seriesName)
    }

    companion object CREATOR : Parcelable.Creator<SingleMedalBean> {
        override fun createFromParcel(parcel: Parcel): SingleMedalBean = SingleMedalBean(parcel)
        override fun newArray(size: Int): Array<SingleMedalBean?> = arrayOfNulls(size)
    }
}
