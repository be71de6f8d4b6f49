/*
 * Shows a full-screen filter popup over the fragment's activity content, where the user picks
 * grades, subjects and two switches that exclude each other, then commits them to a shared
 * DoubtListChoiceViewModel. showAt measures the anchor and sets a top margin, then show attaches
 * the inflated layout, binds the views and fades it in. While the popup is open, observers copy
 * picks from the class list's LiveData and from SubjectGroupViewModel into selectedClasses and
 * selectedSubjects. Submit checks these picks and writes them to the view model. setTopMargin must
 * run before show, because bindViews reads topMargin.
 */
package com.yy.evnelor.community.doubt.list.view

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.evnelor.text.RuntimeContext
import app.doubt.list.DoubtReporter
import app.doubt.list.DoubtTabs
import app.doubt.list.item2.ViewFader
import app.report.profile.ChoiceClassViewEntity
import app.toast.NetworkToast
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.model.SubjectGroupViewModel
import com.yy.evnelor.community.doubt.ask.view.SubjectGroupView
import com.yy.evnelor.community.doubt.list.model.DoubtListChoiceViewModel
import com.yy.evnelor.community.doubt.ui.IOSSwitch
import com.yy.evnelor.community.doubt.ui.MultipleChoiceView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.statusbar.StatusBarManager

class DoubtListSortPopupView(private val fragment: Fragment) {

    companion object {
        /**
         * Example: an anchor whose screen top is 200 px and height is 48 px gives y = 248, plus 10
         * dp. When StatusBarManager.isSupported() is false, only the height is used. loc[0] is
         * passed on but has no effect.
         */
        fun showAt(fragment: Fragment, anchorView:View): DoubtListSortPopupView {
            val loc = IntArray(2)
            anchorView.getLocationOnScreen(loc)
            val sortPopupView = DoubtListSortPopupView(fragment)
            val y = if (StatusBarManager.isSupported()) {
                loc[1] + anchorView.measuredHeight
            } else {
                anchorView.measuredHeight
            }
            sortPopupView.setTopMargin(loc[0], y + 10.dpToPx())
            sortPopupView.show()
            return sortPopupView
        }
    }

    /**
     * Both view models come from the fragment's own viewModelStore, so the popup shares their
     * instances with the fragment. Each is created only on first access.
     */
    private val choiceViewModelLazy = fragment.createViewModelLazy(DoubtListChoiceViewModel::class,
        {fragment.viewModelStore})
    private val subjectGroupViewModelLazy = fragment.createViewModelLazy(SubjectGroupViewModel::class,
        {fragment.viewModelStore})

    private val choiceViewModel
            get() = choiceViewModelLazy.value
    private val subjectGroupViewModel
        get() = subjectGroupViewModelLazy.value

    private var contentView: View? = null
    private var topMargin = 0
    /**
     * These initial reads force the lazy view model during construction. When nothing has been set
     * yet, they fall back to a one-item list holding -1.
     */
    private var selectedClasses:List<String> = choiceViewModel.grades.value ?: mutableListOf("-1")
    private var selectedSubjects: List<Int> = choiceViewModel.subjects.value ?: mutableListOf(-1)
    /**
     * Makes the one-time view setup in bindViews run once per popup instance. Later shows only
     * reload the classes.
     */
    private var firstShow = true
    private var dismissCallback: (()->Unit)? = null

    private val popupAnimator = ViewFader()

    /**
     * Inflates at construction, so contentView is non-null from here on. ensureInflated returns
     * early if a layout already exists.
     */
    init {
        ensureInflated()
    }

    private fun ensureInflated(){
        if (contentView != null){
            return
        }
        contentView = View.inflate(fragment.context, R.layout.doubt_sort_layout, null)
    }

    /**
     * Maps each chosen entity to its configValue string. A null list becomes empty, which submit
     * then rejects with a toast.
     */
    private val choiceObserver = Observer<List<ChoiceClassViewEntity>?>{
        selectedClasses = it?.map { entity -> entity.classEntity.baseClassEntity.configValue }.orEmpty()
    }
    /**
     * A null emission is ignored, so the previous subject selection is kept.
     */
    private val subjectObserver = Observer<List<Int>?>{
        if (it != null) {
            selectedSubjects = it
        }
    }

    private fun bindViews(): View? {
        val mClassRecyclerView = contentView?.findViewById<MultipleChoiceView>(com.solbevio.doubtgo.R.id.mSortClassView)
        val subjectGroupView = contentView?.findViewById<SubjectGroupView>(com.solbevio.doubtgo.R.id.sortSubjectGroupView)
        val rootView = contentView?.findViewById<View>(R.id.doubtSortRootView)
        val rootScroll = contentView?.findViewById<View>(R.id.doubtSortRootScroll)
        val bgView = contentView?.findViewById<View>(R.id.doubtSortBgView)
        val submitTv = contentView?.findViewById<TextView>(com.solbevio.doubtgo.R.id.doubtSortSubmitTv)
        val mNoAnswerSwitch = contentView?.findViewById<IOSSwitch>(R.id.mNoAnswerSwitch)
        val mSolvedSwitch = contentView?.findViewById<IOSSwitch>(R.id.mSolvedSwitch)
        val mTvSolved = contentView?.findViewById<TextView>(R.id.mTvSolved)
        val mTvNoAnswer = contentView?.findViewById<TextView>(R.id.mTvNoAnswer)

        // Turning one switch on unchecks the other and disables it and its label. Turning it off
        // enables them again. Unchecking the other switch fires that switch's own listener with
        // false, which only re-enables the controls that are already enabled.
        mNoAnswerSwitch?.setOnCheckedChangeListener{
            _:CompoundButton?, it:Boolean ->
            if (it){
                if (mSolvedSwitch?.isChecked == true){
                    mSolvedSwitch.isChecked = false
                }
                mSolvedSwitch?.isEnabled = false
                mTvSolved?.isEnabled = false
            } else {
                mSolvedSwitch?.isEnabled = true
                mTvSolved?.isEnabled = true
            }
        }

        mSolvedSwitch?.setOnCheckedChangeListener{
            _:CompoundButton?, it:Boolean ->
            if (it){
                if (mNoAnswerSwitch?.isChecked == true){
                    mNoAnswerSwitch.isChecked = false
                }
                mNoAnswerSwitch?.isEnabled = false
                mTvNoAnswer?.isEnabled = false
            } else {
                mNoAnswerSwitch?.isEnabled = true
                mTvNoAnswer?.isEnabled = true
            }
        }

        // Fragment binding, spacing and fixed widths are applied once. Adding the decorations
        // again on later shows would stack them.
        if (firstShow) {
            firstShow = false
            mClassRecyclerView?.setBindFragment(fragment, true)
            subjectGroupView?.setFragment(fragment, true)
            subjectGroupView?.setSelectMode(true)
            mClassRecyclerView?.addSpacingDecoration(20f, false)
            subjectGroupView?.addGridSpacing(15f, false)
            mClassRecyclerView?.fixRecyclerWidth()
            subjectGroupView?.setFixedWidth()
            subjectGroupView?.showAllItem()
        } else {
            mClassRecyclerView?.reloadClasses()
        }
        (rootScroll?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
        (bgView?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin

        // Taps on the scroll container or on the root dismiss the popup without submitting.
        val dismissSelfListener = View.OnClickListener {
            dismiss()
        }

        rootScroll?.setOnClickListener(dismissSelfListener)
        rootView?.setOnClickListener(dismissSelfListener)

        // Observers are bound to the fragment's view lifecycle. LiveData accepts the same observer
        // again with the same owner on repeat shows.
        mClassRecyclerView?.mMultipleChoiceLiveData?.observe(fragment.viewLifecycleOwner, choiceObserver)
        subjectGroupViewModel.subjectsData.observe(fragment.viewLifecycleOwner, subjectObserver)

        // Resets the working picks to the last committed values after the observers are attached.
        // The popup therefore reopens with the submitted filter, and unsubmitted picks are
        // discarded.
        selectedClasses = choiceViewModel.grades.value ?: mutableListOf("-1")
        selectedSubjects = choiceViewModel.subjects.value ?: mutableListOf(-1)
        mClassRecyclerView?.setDefaultItem(selectedClasses)
        subjectGroupView?.setMultipleChoiceItem(selectedSubjects)

        // Checks network, then grades, then subjects, stopping at the first failure. Only after
        // all three pass are the values written and reported.
        submitTv?.setOnClickListener {
            // showIfNoNetwork returns true when it has shown its no-network toast, so the submit
            // stops there.
            if (NetworkToast.showIfNoNetwork()){
                return@setOnClickListener
            }
            if (selectedClasses.isEmpty()){
                val showText = RuntimeContext.appContext.getString(R.string.doubt_sort_choice_grade)
                ToastUtils.showToast(RuntimeContext.appContext, showText, Toast.LENGTH_LONG)
                return@setOnClickListener
            }
            if (selectedSubjects.isEmpty()){
                val showText = RuntimeContext.appContext.getString(R.string.doubt_sort_choice_subject)
                ToastUtils.showToast(RuntimeContext.appContext, showText, Toast.LENGTH_LONG)
                return@setOnClickListener
            }
            choiceViewModel.setGrades(selectedClasses)
            choiceViewModel.setSubjects(selectedSubjects)
            mNoAnswerSwitch?.let {
                choiceViewModel.setNoAnswerFilter(it.isChecked)
            }
            mSolvedSwitch?.let {
                choiceViewModel.setSolvedFilter(it.isChecked)
            }
            // Set only after grades, subjects and both switch filters are stored.
            choiceViewModel.setFilterSubmitted(true)
            DoubtTabs.currentTab = "sort"
            DoubtReporter.reportDoubtListClick(DoubtTabs.currentTab, selectedClasses, selectedSubjects, "to be answered")
            // Switch states are reported as the strings "1" or "0".
            val isNoAnswer = if (mNoAnswerSwitch?.isChecked == true) "1" else "0"
            val isSolved = if (mSolvedSwitch?.isChecked == true) "1" else "0"
            DoubtReporter.reportSubmit(selectedClasses, selectedSubjects, isNoAnswer, isSolved)
            dismiss()
        }
        return contentView
    }

    /**
     * The activity's content frame. It is null when the fragment has no activity.
     */
    private fun findRootGroup(): ViewGroup? {
        return fragment.activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    /**
     * A non-null parent means the view is attached. The method returns whether a dismiss was
     * started.
     */
    fun dismissIfShowing():Boolean {
        return if (contentView?.parent != null) {
            dismiss()
            true
        } else {
            false
        }
    }

    fun setDismissCallback(dismiss: () -> Unit){
        this.dismissCallback = dismiss
    }

    /**
     * The callback runs at once, before the fade-out finishes. The view is removed from the root
     * only when the fade-out completes.
     */
    fun dismiss() {
        val view = contentView
        if (view == null) {
            return
        }
        popupAnimator.fadeOut(view) {
            findRootGroup()?.removeView(view)
        }
        dismissCallback?.invoke()
    }

    /**
     * Only y is stored; x is ignored.
     */
    fun setTopMargin(x:Int, y:Int) {
        topMargin = y
    }

    /**
     * Detaches the view from any earlier parent before adding it to the root, because adding a
     * view that already has a parent is not allowed. If there is no root group, the view is not
     * attached.
     */
    fun show(){
        val rootGroup = findRootGroup()
        contentView?.run {
            if (rootGroup != null) {
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
                rootGroup.addView(this)
            }
        }

        // Binding happens on every show, so listeners, margins and selections are refreshed each
        // time the popup opens.
        bindViews()
        contentView?.let { popupAnimator.fadeIn(it) }
    }
}
