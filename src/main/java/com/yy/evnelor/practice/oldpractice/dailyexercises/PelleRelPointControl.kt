/*
 * Shows a bottom-sheet dialog listing the points of one section and marks the one whose id equals
 * the stored sub-topic id as selected. showDialog builds fresh dialog views, wires the close
 * button and list, shows loading, asks the fragment-scoped view model for points, then registers
 * one observer per fragment view lifecycle. That observer rebuilds renderItems, feeds the
 * decoration, refreshes the adapter and scrolls to selectedIndex. Clicking an item dismisses the
 * sheet, moves the selection flag and publishes the chosen data through subSectionLiveData.
 * updateSubTopicId only affects the next list rebuild.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yy.evnelor.R
import app.pellerel.DailyPointItem
import app.pellerel.DailyPointDecoration
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.PelleRelPointViewModel
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExerciseIdAndNameData
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import app.util2.ScreenMetrics

class PelleRelPointControl(private val sectionId: Int,
                                private val context: Context,
                                val fragment: Fragment) {

    private var dialog: BottomSheetDialog? = null
    private var recyclerView: RecyclerView? = null
    private var closeView: ImageView? = null
    private var errorView: LoadingOrErrorView? = null

    /**
     * Scoped to the fragment, so it outlives each dialog and keeps its loaded data between
     * showDialog calls.
     */
    private val viewModel: PelleRelPointViewModel by fragment.viewModels()
    /**
     * Filled only by the points observer, and every entry is a DailyPointItem, which selectPoint
     * relies on when it casts.
     */
    private val renderItems = ArrayList<CommonRenderItem>()
    private val adapter: CommonRecycleAdapter<CommonRenderItem> by lazy {
        CommonRecycleAdapter<CommonRenderItem>(
            renderItems,
            arrayOf(DailyPointItem::class.java),
            fragment
        )
    }
    private var subTopicId: String = ""
    private var decoration = DailyPointDecoration()
    /**
     * Starts at 0 and keeps its last value when no point matches subTopicId, so the scroll may
     * land on an earlier selection.
     */
    private var selectedIndex = 0
    /**
     * The owner the observer is registered with, compared by reference in initViewModel.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Selection rebuilds every flag. For example, a click at index 2 of 4 items gives false,
     * false, true, false.
     */
    private fun selectPoint(index: Int, info: ExerciseIdAndNameData?) {
        dialog?.dismiss()

        selectedIndex = index
        renderItems.forEachIndexed { position, commonRenderItem ->
            (commonRenderItem as DailyPointItem).pointData?.isSelect = position == index
        }
        adapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(selectedIndex)

        viewModel.subSectionLiveData.value = info
    }

    /**
     * Only stores the id. Items already on screen keep their flags until the observer rebuilds the
     * list.
     */
    fun updateSubTopicId(subTopicId: String) {
        this.subTopicId = subTopicId
    }

    private fun setupCloseButton() {
        closeView?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.adapter = adapter
        recyclerView?.isNestedScrollingEnabled = false
    }

    private fun initViewModel() {
        // Tied to the fragment's view lifecycle, not the dialog, so updates still arrive after the
        // dialog is dismissed. Registered once per view lifecycle.
        val owner = fragment.viewLifecycleOwner
        // A second showDialog in the same view lifecycle returns here, so the list is never
        // rebuilt by duplicate observers.
        if (observedOwner === owner) return
        observedOwner = owner
        viewModel.points.observe(owner, Observer {
            // On error the message replaces the spinner, and the previous renderItems stay as they
            // were.
            if (it.errorCode != 0) {
                errorView?.showErrorMessage(message = it.errorMsg)
            } else {
                errorView?.hideAll()
                renderItems.clear()
                it.pointDatas.forEachIndexed { index, point ->
                    val id = point.exerciseIdAndNameData?.id

                    val item = DailyPointItem()

                    // If several points match, each gets isSelect true, but selectedIndex ends at
                    // the last match.
                    if (id == subTopicId) {
                        selectedIndex = index
                        point.isSelect = true
                    } else {
                        point.isSelect = false
                    }
                    item.pointData = point
                    item.onItemClick = { clickedIndex, data -> selectPoint(clickedIndex,data) }
                    renderItems.add(item)
                }

                //decoration 需要在adapter 更新前更新数据
                decoration.setItems(renderItems)

                adapter.notifyDataSetChanged()
                recyclerView?.scrollToPosition(selectedIndex)
            }
        })
    }

    private fun requestPoints() {
        errorView?.showLoading()
        viewModel.loadPoints(sectionId)
    }

    fun showDialog() {
        // Each call creates a new dialog and new views. The fields are overwritten, so later
        // dismiss calls and observer updates reach only the newest views.
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        val contentView =
            fragment.layoutInflater.inflate(R.layout.daily_knowledge_ponit_list, null)
        recyclerView = contentView.findViewById(R.id.dailyPointDialogRecy)
        closeView = contentView.findViewById(R.id.dailyPointDialogClose)
        errorView = contentView.findViewById(R.id.dailyPointErrorView)

        dialog?.setContentView(contentView)

        val parent = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(parent!!)
        // The peek height is applied before show, so the sheet opens at that height.
        behavior.setPeekHeight((ScreenMetrics.getInstance().scaleToLongSide(0.6f)))
        dialog?.show()
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag is forced back to the collapsed state, which keeps the sheet at its
                // peek height. The user cannot expand or swipe it away, and must close it with the
                // button or a selection.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        setupCloseButton()
        setupRecyclerView()
        requestPoints()
        // This runs after requestPoints. LiveData hands any value it already holds to a new active
        // observer, so earlier results appear at once.
        initViewModel()
    }
}
