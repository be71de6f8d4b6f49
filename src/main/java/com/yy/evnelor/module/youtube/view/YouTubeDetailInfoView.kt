/*
 * Shows a trending header followed by recommended video rows in a swipe list, and keeps the like
 * and dislike state of one video shown in the header and stored through the video detail DAO. A
 * helper is attached as both scroll listener and item decoration, so recommended rows report
 * exposure when they become visible. bind stores the video id and then loads the stored flags on a
 * background coroutine before pushing them to the header on the main thread. updateLike and
 * updateUnLike report a stat and update the header first, then insert a new row or update one flag
 * of the existing row.
 */
package com.yy.evnelor.module.youtube.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.wellato.recycler.WellatoEvents
import app.wellato.recycler.WellatoItemDecoration
import app.evnelor.text.util.log.Logger
import app.video.VideoDetailEntity
import app.video.stats.ClickStatus
import app.video.stats.StatReporter
import app.youtube.item.BaseVideoItem
import app.youtube.item.RecommendVideoHolder
import app.youtube.item.RecommendVideoItem
import app.youtube.item.TrendingHeaderItem
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.EvnelorRoom
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.module.youtube.viewmodel.YouTubeDetailModel
import com.yy.evnelor.module.youtube.viewmodel.YouTubeTrendingModel
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YouTubeDetailInfoView(
    private val fragment: Fragment,
    private val recyclerView: SwipeRecyclerView?,
    private val headerView: YouTubeDetailHeaderView?
) {

    private val items = mutableListOf<CommonRenderItem>()
    /**
     * bindTrending refills this items list and then notifies this adapter, which is registered for
     * the header and video item classes.
     */
    private var adapter = CommonRecycleAdapter<CommonRenderItem>(
        items, arrayOf(
            TrendingHeaderItem::class.java,
            BaseVideoItem::class.java
        ), fragment
    )

    /**
     * Set only by bind. While it is null, like and dislike taps still report stats and update the
     * header but are not stored, and loadDetail falls back to an empty id.
     */
    private var videoId: String? = null

    init {
        recyclerView?.run {
            layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
            adapter = this@YouTubeDetailInfoView.adapter
        }
        // Drops any earlier scroll listeners, so the visibility helper added next is the only one
        // attached.
        recyclerView?.clearOnScrollListeners()
        val helper = WellatoRecyclerViewHelper(ItemVisibleListener())
        recyclerView?.addOnScrollListener(helper)
        // Shares the helper with the scroll listener and stays disabled while the list has no
        // items.
        val decoration = object : WellatoItemDecoration(helper) {
            override fun isDecorationEnabled(): Boolean {
                return items.isNotEmpty()
            }
        }
        recyclerView?.removeItemDecoration(decoration)
        recyclerView?.run {
            addItemDecoration(decoration)
        }
    }

    /**
     * A null model is ignored and keeps the previous videoId. The id must be set before
     * initLikeSelect, because loadDetail reads it.
     */
    fun bind(model: YouTubeDetailModel?) {
        if (model == null) {
            return
        }
        videoId = model.videoId
        headerView?.updateData(model, fragment)
        initLikeSelect()
    }

    fun updateUnLike(isSelect: Boolean) {
        StatReporter.reportLikeStatus(
            WellatoEvents.storedYoutubeFrom,
            WellatoEvents.grade,
            WellatoEvents.chapter,
            WellatoEvents.section,
            WellatoEvents.videoId,
            if (isSelect) ClickStatus.Dislike() else ClickStatus.CancelDislike(),
            WellatoEvents.recommendPosition,
            WellatoEvents.storedSearchKeyword
        )
        headerView?.setUnLikeSelected(isSelect)
        if (videoId == null) {
            return
        }
        // With no stored row, this inserts one with like false and the new dislike flag. Otherwise
        // only the dislike flag is updated, and the stored like flag is left as it was.
        GlobalScope.launch {
            val entity = loadDetail()
            if (entity == null) {
                // insert new
                insertVideoDetailEntity(videoId!!, false, isSelect)
            } else {
                EvnelorRoom.instance.videoDetailDao
                    .updateUnLike(videoId!!, isSelect)
            }
        }
    }

    /**
     * For two videos the list becomes the header, then item index 0 and item index 1, three rows
     * in all. The index counts videos, not adapter positions.
     */
    fun bindTrending(grade: Int, trendingModel: YouTubeTrendingModel) {
        items.clear()
        items.add(0, TrendingHeaderItem())
        var index = 0
        trendingModel.videoList.forEach { video ->
            val recommendItem = RecommendVideoItem(video, index++)
            recommendItem.grade = grade
            items.add(recommendItem)
        }
        adapter.notifyDataSetChanged()
    }

    fun initLikeSelect() {
        // Loads the row off the main thread. A missing row shows both flags as false.
        GlobalScope.launch {
            val detailDbModel = loadDetail()
            Logger.info("YouTubeDetailInfoView") { "initLikeSelect $detailDbModel" }
            withContext(Dispatchers.Main) {
                headerView?.updateLikeState(
                    detailDbModel?.praise ?: false,
                    detailDbModel?.unlike ?: false
                )
            }
        }
    }

    /**
     * A suspend call, so callers must run it in a coroutine.
     */
    suspend fun loadDetail(): VideoDetailEntity? {
        return EvnelorRoom.instance.videoDetailDao.loadById(videoId ?: "")
    }

    fun updateLike(isSelect: Boolean) {
        StatReporter.reportLikeStatus(
            WellatoEvents.storedYoutubeFrom,
            WellatoEvents.grade,
            WellatoEvents.chapter,
            WellatoEvents.section,
            WellatoEvents.videoId,
            if (isSelect) ClickStatus.Like() else ClickStatus.CancelLike(),
            WellatoEvents.recommendPosition,
            WellatoEvents.storedSearchKeyword
        )
        headerView?.setLiked(isSelect)
        if (videoId == null) {
            return
        }
        // Mirrors updateUnLike: a new row gets the like flag with dislike false, and an existing
        // row has only its like flag changed.
        GlobalScope.launch {
            val entity = loadDetail()
            if (entity == null) {
                // insert new
                insertVideoDetailEntity(videoId!!, isSelect, false)
            } else {
                EvnelorRoom.instance.videoDetailDao
                    .updateLike(videoId!!, isSelect)
            }
        }
    }

    suspend fun insertVideoDetailEntity(videoId: String, isLike: Boolean, isUnlike: Boolean) {
        // A failed insert is logged and swallowed, so the header may already show a state that was
        // never stored.
        try {
            val entity = VideoDetailEntity(videoId, isLike, isUnlike)
            EvnelorRoom.instance.videoDetailDao.insert(entity)
        } catch (e: Exception) {
            Logger.error("YouTubeDetailInfoView", e) { "insertVideoDetailEntity fail" }
        }
    }

    class ItemVisibleListener : WellatoRecyclerViewHelper.OnItemVisible {
        override fun onItemVisible(holder: RecyclerView.ViewHolder?) {
            // Only recommended video holders report exposure. The header row is ignored.
            if (holder is RecommendVideoHolder) {
                holder.reportExposure()
            }
        }
    }

    companion object
}
