/*
 * Shows the solution, exercise and video tab header for a question result and keeps the chosen tab
 * in step across the list. createView wraps an ExerciseSolutionHeaderView in ExerciseViewHolder.
 * The holder's bind sets which sections are visible, picks the starting tab and wires the click
 * handlers. A tab click writes its index into the item's VoteState, posts it to the
 * fragment-scoped badgeCount and reports an event. An observer copies that index into solutionMap
 * and re-selects the header whose position matches the selected tab.
 */
package com.yy.evnelor.search.result

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.search.result.items.ResultEventReporter
import app.search.result.items.stats.VoteState
import app.toast.footer.FooterHolder
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.search.result.model.Share2WhatsAppClickViewModel
import com.yy.evnelor.search.result.model.SolutionExerciseHeaderViewModel
import com.yy.evnelor.search.result.ui.ExerciseSolutionHeaderView
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * The badge observer matches position against ResultFragmentViewModel.selectedTab. model.count
 * holds this header's tab index: 0 for solution, 1 for exercise, 2 for video.
 */
class ExerciseHeaderItem(var mQAItem: QAItem, var model: VoteState, var position: Int) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ExerciseViewHolder(ExerciseSolutionHeaderView(parent.context))
    }

    class ExerciseViewHolder(view: View) : FooterHolder<ExerciseHeaderItem>(view) {

        /**
         * Kept so that the next bind of this recycled holder can detach the observer it added
         * before. Without that, each rebind would add one more observer on the shared badgeCount.
         */
        private var badgeObserver: Observer<Int>? = null

        override fun bind(item: ExerciseHeaderItem) {
            // Both view models used below are scoped to the fragment, so binding without one stops
            // here.
            fragment ?: return
            if (itemView !is ExerciseSolutionHeaderView) return
            (itemView as ExerciseSolutionHeaderView).setExerciseVisible(item.mQAItem.practice == true)
            (itemView as ExerciseSolutionHeaderView).setVideoVisible(item.mQAItem.commentVideos.isNotEmpty())
            itemView.findViewById<ImageView>(R.id.iv_whatsapp).setOnClickListener {
                // The click only sets shareClicked to true on the fragment's
                // Share2WhatsAppClickViewModel, from the callback passed to
                // shareIfWhatsAppInstalled.
                SharePreProcessUtil.shareIfWhatsAppInstalled { fragment?.apply { val model: Share2WhatsAppClickViewModel by viewModels(); model.shareClicked?.value = true } }
            }
            // There is one instance per fragment, so every header bound in that fragment shares
            // this badgeCount.
            val headerViewModel = ViewModelProviders.of(fragment!!).get(SolutionExerciseHeaderViewModel::class.java)
            // This runs before selectTab on every bind, so the starting tab comes from the video
            // rule rather than from a tab clicked earlier.
            applyExerciseStatus(item.mQAItem, item.model)
            (itemView as ExerciseSolutionHeaderView).selectTab(item.model.count, questionType = item.mQAItem.questionType ?: "1")
            itemView.findViewById<RelativeLayout>(R.id.mSolutionLayout)?.apply {
                // Each tab click sets item.model.count and badgeCount to the same index. The
                // reported tab number is selectedTab plus one, so a selectedTab of 0 or null
                // reports 1.
                setOnClickListener { item.model.count = 0; headerViewModel.badgeCount.value = 0; (itemView as ExerciseSolutionHeaderView).selectTab(0, questionType = item.mQAItem.questionType
                        ?: "1"); val keyword = fragment?.let { f -> f.viewModels<ResultFragmentViewModel>().value.keyword?.value }; val tabNumber = (ViewModelProviders.of(fragment!!).get(ResultFragmentViewModel::class.java).selectedTab?.value ?: 0) + 1
                    ResultEventReporter.reportEvent13(keyword, item.mQAItem, tabNumber, fragment?.let { f -> f.viewModels<ResultFragmentViewModel>().value.retention?.value }) } }
            itemView.findViewById<RelativeLayout>(R.id.mExerciseLayout)?.apply {
                setOnClickListener { item.model.count = 1; headerViewModel.badgeCount.value = 1; (itemView as ExerciseSolutionHeaderView).selectTab(1, questionType = item.mQAItem.questionType
                        ?: "1"); val keyword = fragment?.let { f -> f.viewModels<ResultFragmentViewModel>().value.keyword?.value }; val tabNumber = (ViewModelProviders.of(fragment!!).get(ResultFragmentViewModel::class.java).selectedTab?.value ?: 0) + 1
                    ResultEventReporter.reportEvent14(keyword, item.mQAItem, tabNumber, fragment?.let { f -> f.viewModels<ResultFragmentViewModel>().value.retention?.value }) } }
            itemView.findViewById<RelativeLayout>(R.id.mVideoLayout)?.apply {
                setOnClickListener { item.model.count = 2; headerViewModel.badgeCount.value = 2; (itemView as ExerciseSolutionHeaderView).selectTab(2, questionType = item.mQAItem.questionType
                        ?: "1"); val keyword = fragment?.let { f -> f.viewModels<ResultFragmentViewModel>().value.keyword?.value }; val tabNumber = (ViewModelProviders.of(fragment!!).get(ResultFragmentViewModel::class.java).selectedTab?.value ?: 0) + 1
                    ResultEventReporter.reportEvent26(keyword, item.mQAItem, tabNumber, fragment?.let { f -> f.viewModels<ResultFragmentViewModel>().value.retention?.value }) } }
            // Every badge change is written into the entry of solutionMap for the selected tab. The
            // view is re-selected only when this item's position equals the selected tab, and then
            // from that tab's own count.
            badgeObserver?.let { headerViewModel.badgeCount.removeObserver(it) }
            badgeObserver = Observer<Int> {
                fragment?.apply {
                    val model: ResultFragmentViewModel by viewModels()
                    model.solutionMap?.get(model.selectedTab?.value ?: 0)?.count = it
                }

                val model = ViewModelProviders.of(fragment!!).get(ResultFragmentViewModel::class.java)
                val selectedTab = model.selectedTab?.value
                if (selectedTab != null && item.position == selectedTab) {
                    val count = model.solutionMap?.get(selectedTab)?.count
                    (itemView as ExerciseSolutionHeaderView).selectTab(count ?: 0, questionType = item.mQAItem.questionType
                            ?: "1")
                }
            }
            // The observer is bound to the fragment's lifecycle, not the view's. It stays active
            // until the next bind removes it or the fragment is destroyed.
            headerViewModel.badgeCount.observe(fragment!!, badgeObserver!!)
        }

        // Opens on the video tab when the question has videos, else on the solution tab.
        fun applyExerciseStatus(qaItem: QAItem, voteState: VoteState) {
            voteState.count = when {
                // Videos take precedence over the practice flag: a practice question with one
                // video still opens on tab 2.
                qaItem.commentVideos.isNotEmpty() -> 2
                else -> 0
            }
        }
    }
}
