/*
 * Parcelable holder for a file path plus an image width and height, written and read in the order
 * string, int, int.
 */
package com.yy.evnelor.takephoto.model

import android.os.Parcel
import android.os.Parcelable

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class PhotoModel(
    var filePath: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string throws from the !!
     * operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(filePath)
        parcel?.writeInt(width)
        parcel?.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PhotoModel> {
        override fun createFromParcel(parcel: Parcel): PhotoModel {
            return PhotoModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoModel?> {
            return arrayOfNulls(size)
        }
    }
}
