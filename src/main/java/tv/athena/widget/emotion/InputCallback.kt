/*
 * Declares the operations EmotionsView expects from each panel it casts to EmotionViewCallback.
 */
package tv.athena.widget.emotion

import android.widget.EditText

interface InputCallback {
    interface EmotionViewCallback {
        fun setEditText(editText: EditText)

        fun toLastItem()

        fun setCurrentItem(item: Int)

        fun setIndicatorColor(indicatorFillColor: Int, indicatorPageColor: Int)
    }
}
