/*
 * Bundles a list of review items with a position index so both can travel in a Parcel. The list is
 * rebuilt through ReviewDataItem.CREATOR, so each item loses its question and practiceId.
 */
package com.yy.evnelor.review.singlerequest.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewDataList(
    val list: List<ReviewDataItem>,
    var index: Int
): Parcelable {

    /**
     * Must read in writeToParcel's order: list first, then index.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ReviewDataItem.CREATOR)!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ReviewDataListCreator : Parcelable.Creator<ReviewDataList> {
        override fun createFromParcel(parcel: Parcel): ReviewDataList {
            return ReviewDataList(parcel)
        }

        override fun newArray(size: Int): Array<ReviewDataList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReviewDataListCreator()
    }
}
