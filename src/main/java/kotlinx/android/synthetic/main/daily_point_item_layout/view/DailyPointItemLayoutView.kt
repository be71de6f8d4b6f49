/*
 * Searched from the receiver view downward on every read, so call these on the root view of the
 * inflated item.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.daily_point_item_layout.view

import android.view.View
import android.widget.RelativeLayout
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView

val View.dailyItemRela: RelativeLayout
    get() = findViewById(R.id.dailyItemRela)

val View.dailyItemTv: AsyncRichTextView
    get() = findViewById(R.id.dailyItemTv)
