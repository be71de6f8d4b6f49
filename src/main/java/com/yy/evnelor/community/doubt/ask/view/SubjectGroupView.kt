/*
 * Shows a three-column grid of subject choices backed by subjectEntitys, which starts with Maths,
 * Physics, Chemistry, Biology and Other and can gain an All entry at the front. Selection lives
 * only in each entity's isSelect flag: the setters rewrite those flags, and the adapter draws from
 * the same list once notified. showAllItem can push the All choice to two fragment-scoped view
 * models only after setFragment has supplied the fragment and the pending flag.
 */
package com.yy.evnelor.community.doubt.ask.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ask.choice.SubjectEntity
import app.evnelor.text.RuntimeContext
import app.util.GridSpacingItemDecoration
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.model.SubjectGroupViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtListChoiceViewModel
import app.util2.view.dpToPx

/**
 * 科目选择网格，使用前需调用 setFragment 传入所属的 fragment
 */
class SubjectGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Shared with the adapter by reference, so changes here show once the adapter is notified;
     * each entry's uploadData is the TOPIC_ value sent onward.
     */
    val subjectEntitys = mutableListOf<SubjectEntity>()
    /**
     * Set only through setFragment, so whenever it is true mFragment has been assigned;
     * showAllItem consumes it once.
     */
    private var pendingShowAll = false
    private lateinit var mFragment: Fragment
    private var recyclerView = RecyclerView(context!!)
    private var adapter: ChoiceSubjectAdapter

    init {
        val maths = RuntimeContext.appContext.getString(R.string.Maths)
        subjectEntitys.add(SubjectEntity(maths, TOPIC_MATHS, false))
        val physics = RuntimeContext.appContext.getString(R.string.Physics)
        subjectEntitys.add(SubjectEntity(physics, TOPIC_PHYSICS, false))
        val chemistry = RuntimeContext.appContext.getString(R.string.Chemistry)
        subjectEntitys.add(SubjectEntity(chemistry, TOPIC_CHEMISTRY, false))
        val biology = RuntimeContext.appContext.getString(R.string.Biology)
        subjectEntitys.add(SubjectEntity(biology, TOPIC_BIOLOGY, false))
        val other = RuntimeContext.appContext.getString(R.string.Other)
        subjectEntitys.add(SubjectEntity(other, TOPIC_OTHER, false))

        recyclerView.isNestedScrollingEnabled = false
        addView(recyclerView)
        // Five subjects fill a row of three and a row of two, and six with All fill two rows;
        // addGridSpacing passes the same span count of 3.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = ChoiceSubjectAdapter(context, subjectEntitys)
        recyclerView.adapter = adapter

    }

    fun setFragment(fragment: Fragment, pendingShowAll: Boolean = false) {
        this.mFragment = fragment
        this.pendingShowAll = pendingShowAll
        adapter.setFragment(mFragment)
    }

    fun addGridSpacing(spacing: Float, includeEdge: Boolean) {
        recyclerView.addItemDecoration(GridSpacingItemDecoration(dpToPx(spacing), 3, includeEdge))
    }

    fun setFixedWidth(){
        recyclerView.layoutParams.width = dpToPx(320f)
    }

    fun showAllItem() {
        val string = RuntimeContext.appContext.getString(R.string.All)
        // Inserting at index 0 puts All first and moves every existing entry up by one.
        subjectEntitys.add(0, SubjectEntity(string, TOPIC_ALL, false))
        if (pendingShowAll) {
            pendingShowAll = false
            subjectEntitys[0].isSelect = true
            // The list holds TOPIC_ALL, so both view models receive [-1]; the other entities keep
            // their current flags.
            val list = mutableListOf<Int>(subjectEntitys[0].uploadData)
            mFragment.viewModels<SubjectGroupViewModel>().value.setSubjects(list)
            mFragment.viewModels<DoubtListChoiceViewModel>().value.setSubjects(list)
        }
        adapter.notifyDataSetChanged()
    }

    fun setChoiceItem(choiceId: Int) {
        // TOPIC_EMPTY clears every flag; any other id selects only the entity with that
        // uploadData, e.g. 3 selects Chemistry alone, and an id matching no entity clears all.
        if (choiceId == TOPIC_EMPTY) {
            subjectEntitys.forEach { it.isSelect=false }
        } else {
            subjectEntitys.forEach { it.isSelect = choiceId == it.uploadData }
        }
        adapter.notifyDataSetChanged()
    }

    fun setMultipleChoiceItem(uploadDatas: List<Int>){
        // An entity is selected exactly when its uploadData is in the list, so several can be
        // selected and an empty list clears all.
        subjectEntitys.forEach {
            it.isSelect = uploadDatas.contains(it.uploadData)
        }
    }

    fun setSelectMode(multiSelect:Boolean){
        adapter.setMultiSelect(multiSelect)
    }

    /**
     * Text size of the subject labels, in sp; bold makes them bold.
     */
    fun setItemTextSize(size: Float, bold: Boolean) {
        adapter.setItemTextSize(size, bold)
        adapter.notifyDataSetChanged()
    }

    /**
     * Redraws the labels from subjectEntitys, e.g. after a selection was set from outside.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * TOPIC_EMPTY belongs to no entity and only acts as the clear signal in setChoiceItem;
         * TOPIC_ALL matches an entity only after showAllItem.
         */
        const val TOPIC_EMPTY = -2
        const val TOPIC_ALL = -1
        const val TOPIC_OTHER = 0
        const val TOPIC_MATHS = 1
        const val TOPIC_PHYSICS = 2
        const val TOPIC_CHEMISTRY = 3
        const val TOPIC_BIOLOGY = 4
    }

}
