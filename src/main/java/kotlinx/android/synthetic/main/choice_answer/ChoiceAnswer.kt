/*
 * Each read searches the fragment's view again, so use these only between onCreateView and
 * onDestroyView.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.choice_answer

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.evnelor.R

val Fragment.mTvAskTeacher: TextView
    get() = requireView().findViewById(R.id.mTvAskTeacher)

val Fragment.mTvAskUser: TextView
    get() = requireView().findViewById(R.id.mTvAskUser)
