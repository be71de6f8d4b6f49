/*
 * Carries one reviewed question's answer record through an Android Parcel. Only quesId, isRight,
 * userAnswer and userChoice are written, and they are read back in the same order. After
 * unparceling, question is null and practiceId is back to its empty default.
 */
package com.yy.evnelor.review.singlerequest.model

import android.os.Parcel
import android.os.Parcelable
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class ReviewDataItem(
        var quesId: String,
        var isRight: Int,
        var userAnswer: String,
        var userChoice: String,
        var question: QAItem? = null
): Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and it is
     * not parceled.
     */
    var practiceId: String = ""

    /**
     * Reads in exactly the order writeToParcel writes. Each !! throws if its string was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quesId)
        parcel.writeInt(isRight)
        parcel.writeString(userAnswer)
        parcel.writeString(userChoice)
    }

    override fun describeContents() = 0

    class ReviewDataItemCreator : Parcelable.Creator<ReviewDataItem> {
        override fun createFromParcel(parcel: Parcel): ReviewDataItem {
            return ReviewDataItem(parcel)
        }
        override fun newArray(size: Int): Array<ReviewDataItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReviewDataItemCreator()
    }
}
