/*
 * Extensions on a View, such as an item's root, that find five child views by id; nothing is
 * cached, so each property read walks the receiver's subtree again.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_game_history.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.evnelor.R

val View.mTrophyImage: ImageView
    get() = findViewById(R.id.mTrophyImage)

val View.mDateText: TextView
    get() = findViewById(R.id.mDateText)

val View.mParticiantsText: TextView
    get() = findViewById(R.id.mParticiantsText)

val View.mJoinGame: TextView
    get() = findViewById(R.id.mJoinGame)

val View.mViewTest: TextView
    get() = findViewById(R.id.mViewTest)
