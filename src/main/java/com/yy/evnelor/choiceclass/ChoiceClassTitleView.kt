/*
 * Turns a caller-supplied TextView into the class-picker button for a fragment. A tap runs the
 * optional click callback and toggles the expanded flag in SelectClassStatusViewModel. If the
 * activity-scoped ProfileInfoViewModel has a grade, the tap also opens
 * ChoiceClassPopDialogFragment, whose chosen value goes to the change callback. Dismissing the
 * dialog sets the flag back to false. bindClassButton has to run first, because the label and
 * arrow setters do nothing while no button is bound.
 */
package com.yy.evnelor.choiceclass

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.chapter.model.HomeTab
import app.util2.ScreenMetrics
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.my.model.ProfileInfoViewModel

class ChoiceClassTitleView(private val mFragment: Fragment, private val mFrom: HomeTab) {

    private var classButton: TextView? = null

    /**
     * Scoped to the fragment's own viewModelStore, so other code using the same fragment store
     * sees the same expanded flag.
     */
    private val selectClassViewModel: SelectClassStatusViewModel by mFragment.createViewModelLazy(
        SelectClassStatusViewModel::class,
        { mFragment.viewModelStore })
    /**
     * Lazy caches its first result, including null, so a first access before the fragment has an
     * activity leaves this null for good.
     */
    private val mProfileInfoViewModel: ProfileInfoViewModel? by lazy {
        mFragment.activity?.let { ViewModelProvider(it).get(ProfileInfoViewModel::class.java) }
    }

    fun bindClassButton(clsBtn: TextView, list: List<String>? = null, clickCallback: (() -> Unit)? = null, changeCallback: ((clsId: String) -> Unit)? = null) {
        classButton = clsBtn
        classButton?.setOnClickListener {
            clickCallback?.invoke()
            // Toggled before the grade check, so the flag changes whether or not the dialog opens
            // below.
            selectClassViewModel.toggleExpanded()

            val grade = mProfileInfoViewModel?.getGrade() ?: return@setOnClickListener
            // The grade goes through toInt() and back to a string. The horizontal size is the
            // screen's short side minus 300dp, for example 1080px minus 900px on a 3x density
            // screen, which gives 180px.
            ChoiceClassPopDialogFragment.showDialog(mFragment.parentFragmentManager,
                    grade.toInt().toString(), (ScreenMetrics.getInstance().shortSide - dpToPx(300)), dpToPx(41),
                    object : ChoiceClassDialogFragment.OnChangeClassListener {
                        override fun onFinish(grade: String) {
                            changeCallback?.invoke(grade)
                        }
                    }, object : ChoiceClassDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    // Forces false instead of toggling, so the flag ends collapsed however many
                    // taps came before.
                    selectClassViewModel.setExpanded(false)
                }
            }, mFrom, list)
        }
    }

    fun setChapterClassCount(classCount: Int) {
        classButton?.let {
            // A zero or negative count fills the format argument with an empty string.
            if (classCount <= 0) {
                it.text = it.resources.getString(R.string.video_chapter_class, "")
            } else {
                it.text = it.resources.getString(R.string.video_chapter_class, "$classCount")
            }
        }
    }

    fun setArrowExpanded(expanded: Boolean) {
        if (expanded) {
            classButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_chapter_class_up, 0)
        } else {
            classButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_chapter_class_down, 0)
        }
    }

}
