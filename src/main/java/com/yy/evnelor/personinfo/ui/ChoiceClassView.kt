/*
 * Shows a four-column grid of class entries inside a LinearLayout and tracks which one is chosen.
 * bindFragment gets a view model scoped to the fragment and watches its class list and its failure
 * flag on the fragment's view lifecycle. It drops excluded entries, passes the rest to the adapter
 * and re-applies the default item. The current choice lives in mChoiceViewChoiceEntity, which
 * initView shares with the adapter. A fetch is requested only while no list has arrived yet.
 */
package com.yy.evnelor.personinfo.ui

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
import app.util.GridSpacingItemDecoration
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.personinfo.ChoiceClassAdapter
import com.yy.evnelor.personinfo.model.ClassConfigViewModel
import com.yy.evnelor.personinfo.model.ClassEntity
import com.yy.evnelor.utils.ToastUtils
import kotlin.jvm.JvmOverloads

/**
 * 类别选择
 */
class ChoiceClassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily on first access, which happens in initView while the view is constructed.
     */
    private val mChoiceClassAdapter: ChoiceClassAdapter by lazy { ChoiceClassAdapter(context) }
    /**
     * Set in initView during init, so the later safe calls find it non-null.
     */
    private var recyclerView: RecyclerView? = null
    private var classConfigViewModel: ClassConfigViewModel? = null

    /**
     * Holds the chosen entry; when selectFirst is set, bindFragment fills it with the first
     * unfiltered entry.
     */
    val mChoiceViewChoiceEntity: MutableLiveData<ChoiceClassViewEntity> by lazy { MutableLiveData<ChoiceClassViewEntity>() }

    private var listener: OnGetClassDataListener? = null

    /**
     * Kept so applyDefaultItem can apply it again after every list update.
     */
    private var defaultItem: String? =  null
    /**
     * Last unfiltered list received; while it is non-empty, bindFragment does not fetch again.
     */
    private var classEntities: List<ClassEntity>? = null
    private var isDialog: Boolean = false


    /**
     * Asks the adapter on every read; nothing is cached here.
     */
    val autoChoiceClassEntity: ClassEntity?
        get() {
            return mChoiceClassAdapter.getTenthGradeOrFirst()
        }

    init {
        initView()
    }

    /**
     * Applied now and again after each data load, so it can be called before or after
     * bindFragment.
     */
    fun setDefaultItem(grade: String?) {
        Logger.log(TAG) { "setDefaultItem: $grade" }
        defaultItem = grade
        applyDefaultItem()
    }

    /**
     * Text size of the grade labels, in sp, instead of the size picked by name length; bold makes
     * them bold.
     */
    fun setItemTextSize(size: Float, bold: Boolean) {
        mChoiceClassAdapter.setItemTextSize(size, bold)
        mChoiceClassAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws the grade labels from the adapter's current data.
     */
    fun refresh() {
        mChoiceClassAdapter.notifyDataSetChanged()
    }

    fun setIsDialog(value: Boolean) {

        mChoiceClassAdapter.setFlag(true)
    }


    /**
     * A null default disables choice in the adapter; otherwise the value goes to setGrade.
     */
    private fun applyDefaultItem(){
        if (defaultItem == null) {
            mChoiceClassAdapter.disableChoice()
        }
        defaultItem?.let { mChoiceClassAdapter.setGrade(it) }
    }

    fun setOnGetClassDataListener(l: OnGetClassDataListener) {
        this.listener = l
    }

    /**
     * 带[MAX_COL_WIDTH]的布局宽度
     */
    fun applyFixedWidth() {
        // Sets the grid width to MAX_COL_WIDTH dp converted to pixels.
        recyclerView?.apply {
            if (layoutParams != null) {
                layoutParams?.width =
                    dpToPx(MAX_COL_WIDTH + 0f)
            }
        }
    }

    private fun initView() {
        Logger.log(TAG) { "initView" }
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Nested scrolling is off, so the grid does not take part in nested scrolling with an
        // enclosing scroll container.
        recyclerView = RecyclerView(context).apply {
            isNestedScrollingEnabled =
                false
            layoutManager = GridLayoutManager(
                context,
                MAX_COL_NUM
            )
            adapter = mChoiceClassAdapter
        }
        addView(recyclerView, layoutParams)
        // Hands the selection LiveData to the adapter so both work on the same value.
        mChoiceClassAdapter.setSingleChoiceLiveData(mChoiceViewChoiceEntity)
    }

    /**
     * Each call adds another decoration, so repeated calls stack their spacing.
     */
    fun addSpacing(space: Float = DEFAULT_SPACE.toFloat(), includeEdge: Boolean = true) {
        recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                dpToPx(space),
                MAX_COL_NUM,
                includeEdge
            )
        )
    }

    fun bindFragment(
        fragment: Fragment,
        selectFirst: Boolean = true,
        showAll: Boolean = false,
        exceptItem: List<String>? = null
    ) {
        Logger.log(TAG) { "bindFragment" }
        // Example: exceptItem ["3"] with showAll false gives ["3", "0"], so entries whose
        // configValue is "3" or "0" are dropped.
        val excepts: MutableList<String> = ArrayList()
        exceptItem?.apply {
            if (isNotEmpty()) {
                excepts.addAll(this)
            }
        }

        if (!showAll) {
            // Items with config value "0" are hidden unless all items are shown
            excepts.add("0")
        }
        classConfigViewModel = fragment.viewModels<ClassConfigViewModel>().value
        classConfigViewModel?.classEntityLiveData?.observe(
            fragment.viewLifecycleOwner,
            Observer { lst: List<ClassEntity>? ->
                if (lst.isNullOrEmpty()) {
                    return@Observer
                }
                this.classEntities = lst
                if (selectFirst) {
                    // Uses the unfiltered list, so the chosen entry can be one that excepts hides.
                    mChoiceViewChoiceEntity.value = ChoiceClassViewEntity(
                        lst[0])
                }
                val datas: MutableList<ClassEntity> = ArrayList()
                for (entity in lst) {
                    if (!excepts.contains(entity.baseClassEntity.configValue)) {
                        datas.add(entity)
                    }
                }
                mChoiceClassAdapter.setData(datas, isDialog)
                // Runs after setData so the default is matched against the new items.
                applyDefaultItem()
                listener?.onGetDataSuccess()
            }
        )
        classConfigViewModel?.getClassLiveDataFail()?.observe(
            fragment.viewLifecycleOwner,
            Observer { failed: Boolean? ->
                if (failed == true) {
                    Logger.log(TAG) { "getClassLiveDataFail, dismiss!" }
                    val tips = context.getString(R.string.service_error)
                    ToastUtils.showToast(context, tips, Toast.LENGTH_LONG)
                    listener?.onGetDataFail()
                }
            }
        )
        // The observers registered above deliver the result of this fetch.
        if (classEntities.isNullOrEmpty()) {
            classConfigViewModel?.fetchClassData(
                selectFirst,
                showAll
            )
        }
    }

    companion object {
        private const val TAG = "ChoiceClassView"
        private const val MAX_COL_WIDTH = 320
        /**
         * Also passed to the spacing decoration so its column math matches the grid.
         */
        private const val MAX_COL_NUM = 4
        private const val DEFAULT_SPACE = 30

    }

    /**
     * bindFragment calls success after the adapter is updated and fail after the error toast.
     */
    interface OnGetClassDataListener {
        fun onGetDataSuccess()
        fun onGetDataFail()
    }
}
