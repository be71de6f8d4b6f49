/*
 * A LinearLayout that shows selectable classes in a four-column RecyclerView grid, filled from a
 * view model taken from a bound fragment. Nothing loads until setBindFragment runs. That call
 * hands the adapter the shared selection LiveData, observes the class list and the failure flag
 * with the fragment as lifecycle owner, and requests data if none has arrived. setDefaultItem
 * marks entries in classEntities, so it has an effect only after a non-empty list has been
 * received. Load success and failure are reported to an optional listener.
 */
package com.yy.evnelor.community.doubt.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.util.log.Logger
import app.report.profile.ChoiceClassViewEntity
import app.util2.view.dpToPx
import app.util.GridSpacingItemDecoration
import com.yy.evnelor.R
import com.yy.evnelor.personinfo.ChoiceClassAdapter
import com.yy.evnelor.personinfo.model.ClassConfigViewModel
import com.yy.evnelor.personinfo.model.ClassEntity
import com.yy.evnelor.personinfo.ui.ChoiceClassView
import com.yy.evnelor.utils.ToastUtils

class MultipleChoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mRecyclerView by lazy { RecyclerView(context) }
    private val mChoiceClassAdapter by lazy { ChoiceClassAdapter(context) }

    /**
     * Passed to the adapter in setBindFragment; this view never sets its value itself.
     */
    val mMultipleChoiceLiveData by lazy { MutableLiveData<List<ChoiceClassViewEntity>>() }
    private var viewModel: ClassConfigViewModel? = null
    private var classEntities: MutableList<ClassEntity>? = null
    private var onGetClassDataListener: ChoiceClassView.OnGetClassDataListener? = null

    init {
        initView()
    }

    /**
     * Matching is by exact name. Entities not named keep their current flag, so repeated calls add
     * choices rather than replace them. It does nothing while classEntities is null.
     */
    fun setDefaultItem(defaultGrade: List<String>) {
        classEntities?.forEach { entity ->
            if (defaultGrade.contains(entity.baseClassEntity.name)) {
                entity.isChoice = true
            }
        }
        mChoiceClassAdapter.notifyDataSetChanged()
    }

    fun setOnGetClassDataListener(listener: ChoiceClassView.OnGetClassDataListener) {
        this.onGetClassDataListener = listener
    }

    /**
     * Works only once layoutParams exist, which addView in initView provides; the width becomes
     * 320 dp converted to pixels.
     */
    fun fixRecyclerWidth() {
        mRecyclerView.layoutParams?.let {
            it.width = dpToPx(256f + 64f)
        }
    }

    private fun initView() {
        Logger.log(TAG) { "initView" }
        mRecyclerView.isNestedScrollingEnabled = false
        // The span count of 4 matches the column count passed to GridSpacingItemDecoration in
        // addSpacingDecoration.
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 4)
        addView(
            mRecyclerView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        mRecyclerView.adapter = mChoiceClassAdapter
    }

    fun addSpacingDecoration(spacingDp: Float, includeEdge: Boolean) {
        mRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                dpToPx(spacingDp),
                4,
                includeEdge
            )
        )
    }

    fun reloadClasses(){
        // Does nothing until setBindFragment has set viewModel.
        viewModel?.observeBaseClasses()
    }

    fun setBindFragment(fragment: Fragment, selectFirst: Boolean) {
        // The view model is scoped to the fragment, so views bound to the same fragment share one
        // instance.
        viewModel = fragment.viewModels<ClassConfigViewModel>().value
        mChoiceClassAdapter.setMultipleChoiceLiveData(mMultipleChoiceLiveData)
        viewModel?.classEntityLiveData?.observe(fragment, object : Observer<List<ClassEntity>> {
            override fun onChanged(value: List<ClassEntity>?) {
                value?.let {
                    // An empty list is ignored, which keeps the previous data and leaves the
                    // listener uncalled.
                    if (value.isEmpty()) {
                        return@let
                    }
                    this@MultipleChoiceView.classEntities = value.toMutableList()
                    mChoiceClassAdapter.setData(value.toMutableList(), true)
                    // The first choice is selected after setData, so it applies to the new list.
                    if (selectFirst)
                    mChoiceClassAdapter.selectFirstChoice()
                    onGetClassDataListener?.onGetDataSuccess()
                    mChoiceClassAdapter.notifyDataSetChanged()
                }
            }
        })
        viewModel?.getClassLiveDataFail()?.observe(fragment, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                // Only true reports a failure; false and null are ignored.
                if (value == true) {
                    Logger.log(TAG) { "getClassLiveDataFail, dismiss!" }
                    ToastUtils.showToast(context, context.getString(R.string.service_error), Toast.LENGTH_LONG)
                    onGetClassDataListener?.onGetDataFail()
                }
            }
        })
        // On the first bind classEntities is still null, so the fetch always runs then.
        if(classEntities.isNullOrEmpty()){
            viewModel?.fetchClassData(false, true)
        }
    }

    companion object {
        var TAG: String = "MultipleChoiceView"
    }
}
