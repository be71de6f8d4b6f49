/*
 * Four View lookups, an ImageView and three TextViews; the same names exist as Fragment extensions
 * in sublayout_winner_list, and the receiver and import decide which applies.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_winner_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.evnelor.R

val View.mWinnerAvatar: ImageView
    get() = findViewById(R.id.mWinnerAvatar)

val View.mWinnerName: TextView
    get() = findViewById(R.id.mWinnerName)

val View.mWinnerBonus: TextView
    get() = findViewById(R.id.mWinnerBonus)

val View.mWinnerScore: TextView
    get() = findViewById(R.id.mWinnerScore)
