/*
 * Title bar, two tab texts and a ViewPager of the my answer layout. Each is found in the
 * fragment's view on every read and throws through requireView once the view is gone.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_my_answer

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mMyAnswerTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mMyAnswerTitleBar)

val Fragment.mMyAnswerTotalTabTxt: TextView
    get() = requireView().findViewById(R.id.mMyAnswerTotalTabTxt)

val Fragment.mMyAnswerBestTabTxt: TextView
    get() = requireView().findViewById(R.id.mMyAnswerBestTabTxt)

val Fragment.mMyAnswerViewPager: ViewPager
    get() = requireView().findViewById(R.id.mMyAnswerViewPager)
