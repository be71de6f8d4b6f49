/*
 * Seven Fragment lookups by id: two TextViews, a RefreshLoadingRecyclerView, a LinearLayout, an
 * ImageView and two more TextViews. The last four names match View extensions in
 * item_winner_list.view; the receiver type and the import decide which one a call binds to, and
 * this set searches from requireView().
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.sublayout_winner_list

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.RefreshLoadingRecyclerView

val Fragment.mWinnerTitle: TextView
    get() = requireView().findViewById(R.id.mWinnerTitle)

val Fragment.mRefreshRecyclerView: RefreshLoadingRecyclerView
    get() = requireView().findViewById(R.id.mRefreshRecyclerView)

val Fragment.mMySelfLayout: LinearLayout
    get() = requireView().findViewById(R.id.mMySelfLayout)

val Fragment.mWinnerAvatar: ImageView
    get() = requireView().findViewById(R.id.mWinnerAvatar)

val Fragment.mWinnerName: TextView
    get() = requireView().findViewById(R.id.mWinnerName)

val Fragment.mWinnerBonus: TextView
    get() = requireView().findViewById(R.id.mWinnerBonus)

val Fragment.mWinnerScore: TextView
    get() = requireView().findViewById(R.id.mWinnerScore)
