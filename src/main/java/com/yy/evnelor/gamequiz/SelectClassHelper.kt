/*
 * Binds a class-picker title view to a fragment's text view and keeps its arrow and class count in
 * step with two view models. The expanded flag comes from a fragment-scoped
 * SelectClassStatusViewModel, and the grade comes from an activity-scoped ProfileInfoViewModel, so
 * profile data is shared with the other fragments of the same activity. bindTextView must be
 * called once the fragment's view exists, because it observes through viewLifecycleOwner.
 */
package com.yy.evnelor.gamequiz

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chapter.model.HomeTab
import com.yy.evnelor.choiceclass.ChoiceClassTitleView
import com.yy.evnelor.choiceclass.SelectClassStatusViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel

class SelectClassHelper (private var fragment: Fragment, onDismiss: (() -> Unit)? = null) {

    /**
     * Evaluated once; if the fragment has no activity at first access, that null is kept and
     * profile updates are never observed.
     */
    private val profileViewModelLazy = lazy {

        fragment.activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }
    val profileViewModel: ProfileInfoViewModel?
        get() = profileViewModelLazy.value

    private val statusViewModelLazy = fragment.viewModels<SelectClassStatusViewModel>()
    private val statusViewModel: SelectClassStatusViewModel
        get() = statusViewModelLazy.value

    private val titleViewLazy = lazy {
        ChoiceClassTitleView(fragment, HomeTab.PracticeTab())
    }

    private val titleView: ChoiceClassTitleView
        get() = titleViewLazy.value

    fun bindTextView(
        textView: TextView,
        grades: List<String>?,
        onPress: (() -> Unit)?,
        onClick: ((String) -> Unit)?
    ) {
        titleView.bindClassButton(textView, grades, onPress, onClick)
        // A null expanded value is shown as collapsed.
        statusViewModel.getExpanded().observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(expanded: Boolean?) {

                (expanded ?: false).let { isExpanded ->
                    titleView.setArrowExpanded(isExpanded)
                }
            }
        })

        profileViewModel?.getProfileInfo()?.observe(
            fragment.viewLifecycleOwner,
            object : Observer<ProfileEntity> {
                override fun onChanged(profileEntity: ProfileEntity) {

                    titleView.setChapterClassCount(profileEntity.grade)
                }
            })
    }
}
