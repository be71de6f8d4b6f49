/*
 * Shows the question-number tabs and a subject drop-down for a search result, and reports user
 * choices through OnViewClickListener. bindData stores the result, shrinks sizes by the screen
 * ratio and builds up to five numbered indicators. Tapping an indicator moves the selection and
 * reports its index. Tapping the subject label opens a SubjectPopupWindow, and its callbacks feed
 * back into setSubject. All child views are found through a lazy id-to-view cache.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.OCRResult
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.util.WidthDpRatioUtil
import app.util2.view.dpToPx

/**
 * <p>搜题结果tab部分
 *
 */
class SubjectIndexView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {

    /**
     * Filled on demand by findCachedView. A lookup that finds nothing stores null, so later calls
     * for that id search again.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var ocrResult: OCRResult? = null
    private var viewClickListener: OnViewClickListener? = null
    private var subjectPopupWindow: SubjectPopupWindow? = null

    /**
     * The label shown on the subject select view. setSubject compares against it and ignores a
     * subject that is already current.
     */
    private var currentSubject: String = "All"

    /**
     * Starts at -1, meaning no indicator is selected. It is set to 0 by createIndicators, and then
     * by setCurrentIndex or an indicator tap.
     */
    private var currentIndex: Int = -1
    /**
     * Only ever lowered, to at most the screen's dp ratio. It sizes the indicators and the select
     * view, so bindData must update it before building indicators.
     */
    private var scale: Float = 1f

    init {
        View.inflate(context, R.layout.ques_tab_index_view, this)
    }

    fun setCurrentIndex(currentIndex: Int) {
        // Deselects the old child and selects the new one, without notifying the listener. On the
        // first call the old index is -1, so getChildAt returns null and updateIndicatorState does
        // nothing for it. With 5 children, index 5 or higher is ignored.
        if (this.currentIndex == currentIndex) return
        val parentView = findCachedView(R.id.mIndexLayout) as LinearLayout
        if (parentView.childCount <= currentIndex) return
        updateIndicatorState(
            (findCachedView(R.id.mIndexLayout) as LinearLayout).getChildAt(this.currentIndex),
            false
        )
        updateIndicatorState(
            (findCachedView(R.id.mIndexLayout) as LinearLayout).getChildAt(currentIndex),
            true
        )
        this.currentIndex = currentIndex
    }

    fun showSubjectPopup() {
        // The popup is built once, with "All" followed by the subjects that have question ids at
        // that moment. Later bindData calls do not rebuild this list.
        if (subjectPopupWindow == null) {
            val list: MutableList<String> = mutableListOf()
            list.add("All")
            ocrResult?.subjectList?.forEach {
                if (!it.quesIds.isNullOrEmpty()) {
                    list.add(it.subject)
                }
            }
            subjectPopupWindow = SubjectPopupWindow(context, list)
            subjectPopupWindow?.listener = subjectSelectHandler
        }
        subjectPopupWindow?.let {
            it.showAsDropDownAt(findCachedView(R.id.mSubjectSelect) as TextView)
        }
        (findCachedView(R.id.mSubjectSelect) as TextView).isEnabled = false
    }

    /**
     * Declared after init, but it is only used from showSubjectPopup, which runs after
     * construction.
     */
    private val subjectSelectHandler = object : SubjectPopupWindow.OnSubjectSelectListener {
        override fun onSelected(subject: String) {
            setSubject(subject)
        }

        override fun onDismiss() {
            // Keeps the select view disabled for 200 ms after the popup closes, so a tap in that
            // window cannot reopen it.
            postDelayed(object : Runnable {
                override fun run() {
                    (findCachedView(R.id.mSubjectSelect) as TextView).isEnabled = true
                }

            }, 200)
        }
    }

    fun createIndicators(count: Int) {
        (findCachedView(R.id.mIndexLayout) as LinearLayout).removeAllViews()
        // Shows at most five indicators. For example, a count of 8 gives tabs labelled 1 to 5, and
        // a count of 0 gives none.
        var childCount = count
        if (childCount > 5) childCount = 5
        for (i in 0 until childCount) {
            (findCachedView(R.id.mIndexLayout) as LinearLayout).addView(createIndicatorView(i))
        }

        // Always resets the selection to the first tab, even after a subject change.
        updateIndicatorState(
            (findCachedView(R.id.mIndexLayout) as LinearLayout).getChildAt(0),
            true
        )
        currentIndex = 0

        (findCachedView(R.id.mSubjectSelect) as TextView).setOnClickListener {
            showSubjectPopup()
        }
    }

    fun bindData(ocrResult: OCRResult?, clickListener: OnViewClickListener?) {
        // Runs even when ocrResult is null. A null result then returns early and leaves the
        // previous data and listener in place.
        scale = scale.coerceAtMost(WidthDpRatioUtil.getDpRatio(context))
        if (ocrResult == null) return
        this.ocrResult = ocrResult
        this.viewClickListener = clickListener
        createIndicators(ocrResult.qaList.size)

        val selectView: TextView? = findCachedView(R.id.mSubjectSelect) as TextView?
        selectView?.layoutParams?.let {
            // For example, a ratio of 0.8 gives a width of dpToPx(66.4) and a text size of 9.6.
            it.width = dpToPx(83*scale)
        }
        selectView?.textSize = 12*scale
        selectView?.text = currentSubject
        (findCachedView(R.id.mSubjectSelect) as TextView).setOnClickListener {
            showSubjectPopup()
        }
    }

    fun createIndicatorView(position: Int): View {
        val indicator = TextView(context)
        // The label is one-based, but the tag holds the zero-based position that the click handler
        // parses back.
        indicator.text = "${position + 1}"
        indicator.textSize = 12f
        indicator.gravity = Gravity.CENTER
        indicator.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        indicator.setTextColor(
            createTextColor(
                0xFF5B5B5B.toInt(),
                0xFFFFFFFF.toInt()
            )
        )
        indicator.setBackgroundResource(R.drawable.ic_indicator_index_selector)
        // With scale 0.8, this gives 28×19.2 dp with an 8 dp right margin.
        val layoutParams = LinearLayout.LayoutParams(dpToPx(35*scale), dpToPx(24*scale))
        layoutParams.setMargins(0, 0, dpToPx(10*scale), 0)
        indicator.layoutParams = layoutParams
        indicator.tag = position.toString()
        indicator.setOnClickListener {
            try {
                val index = it.tag.toString().toInt()
                // Deselects the tab at currentIndex before selecting this one and telling the
                // listener, so exactly one tab stays selected.
                if (currentIndex != index) {
                    updateIndicatorState(
                        (findCachedView(R.id.mIndexLayout) as LinearLayout).getChildAt(currentIndex),
                        false
                    )
                    updateIndicatorState(indicator, true)
                    viewClickListener?.onClick(index)
                    currentIndex = index
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return indicator
    }

    fun setSubject(subject: String) {
        if (currentSubject == subject) return
        currentSubject = subject
        val selectView: TextView = findCachedView(R.id.mSubjectSelect) as TextView
        selectView.text = currentSubject
        // The subject's question ids, or null when ocrResult has no entry with that subject name.
        val quesIdList = ocrResult?.subjectList?.firstOrNull {
            it.subject == subject
        }?.quesIds
        val qaList = ocrResult?.qaList
        // For "All", the whole question list goes to the listener and the indicators are rebuilt
        // for it. For any other subject, the listener is told only when there are ids, and the
        // indicators are left unchanged here.
        if (subject == "All") {
            viewClickListener?.onRetrieveSubjectAllItems(subject, qaList!!)

            createIndicators(qaList?.size ?: 0)
            return
        } else {
            if (!quesIdList.isNullOrEmpty()) {
                viewClickListener?.onRetrieveSubjectQuesIds(subject, quesIdList)
            }
        }
    }

    fun updateIndicatorState(view: View?, select: Boolean) {
        // The selected state drives both the selector background and the text color list. The bold
        // typeface is set by hand.
        view?.isSelected = select
        if (view is TextView) {
            if (select) {
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    private fun createTextColor(noSelect: Int, select: Int): ColorStateList {
        // ColorStateList uses the first matching state. Selected or checked views take the second
        // argument, and all others fall through to the empty state and take the first.
        val colors = intArrayOf(select, select, noSelect)
        val states =
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_checked), intArrayOf())
        return ColorStateList(states, colors)
    }

    /**
     * Clearing the popup listener before dismissing means its onDismiss callback no longer reaches
     * this view.
     */
    fun release() {
        viewClickListener = null
        subjectPopupWindow?.listener = null
        subjectPopupWindow?.dismiss()
    }

    interface OnViewClickListener {
        fun onClick(index: Int)

        fun onRetrieveSubjectQuesIds(subject: String, ids: List<String>)

        fun onRetrieveSubjectAllItems(subject: String, items: List<QAItem>)
    }

    /**
     * The cache is only useful because the layout is inflated once in init and the child views are
     * never replaced.
     */
    private fun findCachedView(resId:Int): View? {
        if(viewCache == null) {
            viewCache = hashMapOf();
        }
        var view:View? = viewCache?.get(resId);
        if(view == null) {
            view = findViewById(resId);
            viewCache?.put(resId, view);
        }
        return view;
    }
}
