/*
 * Keeps a mutable list of render items behind a FooterAdapter attached to a SwipeRecyclerView.
 * renderHistory appends history rows, and renderTotal and ensureTotalItem keep an optional
 * total-count header at index 0. requestClear only sets a flag, so the old rows remain until the
 * next renderHistory call wipes them before adding new ones. An observer on the activity-scoped
 * NoteStateViewModel updates the hasNote flag of matching rows. Every change to the list ends with
 * notifyDataSetChanged.
 */
package com.yy.evnelor.history.view

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.render.HistoryChildRenderInfo
import app.history.render.TotalMistakeCountRenderInfo
import app.toast.ImageSizer
import app.toast.footer.FooterAdapter
import app.evnelor.text.util.log.Logger
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.history.NoteStateViewModel
import com.yy.evnelor.history.entity.HistoryEntityData
import com.yy.evnelor.mistakes.list.model.getReadableDate
import com.yy.evnelor.ui.adapter.CommonRenderItem

class HistoryListView(fragment: Fragment, view: SwipeRecyclerView?) {
    companion object {
        private const val TAG = "HistoryListView"
    }

    /**
     * This is the list handed to the adapter below, and each change to it here is followed by
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<CommonRenderItem>()

    private val adapter = FooterAdapter<CommonRenderItem>(
        items, arrayOf(
            HistoryChildRenderInfo::class.java,
            TotalMistakeCountRenderInfo::class.java
        ),
        fragment
    ).apply footerAdapter@{
        // When view is null the adapter is still built but is attached to nothing.
        view?.apply {
            layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
            setLoadMoreView(this@footerAdapter.loadMoreView)
            setAdapter(this@footerAdapter)
        }
    }

    /**
     * Header item, non-null only while the last count given to renderTotal was positive.
     */
    private var totalItem: TotalMistakeCountRenderInfo? = null

    /**
     * Set by requestClear and reset by the next renderHistory after it clears the list.
     */
    private var pendingClear: Boolean = false

    init {
        // Getting the model through the activity's viewModels shares one instance across that
        // activity's fragments.
        val noteStateViewModel: NoteStateViewModel by fragment.requireActivity().viewModels()
        // 同步history的收藏的状态的UI
        noteStateViewModel.noteState.observe(fragment, Observer { t ->
            for (item in items) {
                if (item is HistoryChildRenderInfo) {
                    // Every matching row is updated, and each match triggers its own full refresh.
                    if (item.historyId == t.historyId) {
                        item.hasNote = t.hasNote
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })


    }

    fun getItemCount(): Int {
        return items.size
    }

    fun hasTotalItem(): Boolean = items.size > 0 && items[0] is TotalMistakeCountRenderInfo

    fun renderHistory(historyEntityData: List<HistoryEntityData>) {
        // Clearing also drops the header, and ensureTotalItem puts it back first: with a held
        // total and two new entries the list becomes header, row, row.
        if (pendingClear) {
            items.clear()
            pendingClear = false
        }

        ensureTotalItem()

        for (data in historyEntityData) {
            val item = HistoryChildRenderInfo(
                historyId = data.historyId,
                questionImage = data.questionImage,
                dateString = data.createTime.toLong().getReadableDate(),
                answerCount = data.answers,
                hasNote = data.inNote,
                newAnswerFlag = data.hasNewAnswer,
                imgParams = ImageSizer.createFullSpec(
                    data.imageWidth,
                    data.imageHeight
                )
            )
            this.items.add(item)
        }
        adapter.notifyDataSetChanged()
    }

    // The list is cleared on the next renderHistory call
    fun requestClear() {
        pendingClear = true
    }

    /**
     * Does nothing when no header is held, and inserts only if the header is absent, so it never
     * duplicates it.
     */
    fun ensureTotalItem() {
        totalItem?.apply {
            if (!items.contains(this)) {
                items.add(0, this)
            }
        }
    }

    fun renderTotal(cnt: Int) {
        Logger.log(TAG) { "renderTotal:cnt=$cnt" }
        // A zero or negative count removes the header, and a later positive count creates a fresh
        // one at index 0.
        if (cnt > 0) {
            if (totalItem == null) {
                totalItem = TotalMistakeCountRenderInfo(cnt)
                items.add(0, totalItem!!)
            } else {
                // The existing header is updated in place, and ensureTotalItem restores it if a
                // pending clear removed it.
                totalItem?.mistakeCount = cnt
                ensureTotalItem()
            }
            adapter.notifyDataSetChanged()
        } else {
            totalItem?.let { items.remove(it) }
            totalItem = null
            adapter.notifyDataSetChanged()
        }
    }
}
