/*
 * Shows a row with a practise action and an ask-community action for one QAItem. createView
 * inflates item_result_practise into a PractiseViewHolder. bind decides whether the row shows from
 * the item's practice flag and from the ask-mode test, which needs showAskMode 2 and a holder
 * fragment that is a ResultFragment, and shows each button group only under its own condition. The
 * click handlers read the keyword, history ids, selected tab and retention from the fragment's
 * ResultFragmentViewModel, then navigate and report an event. When neither condition holds, the
 * row is collapsed to zero height.
 */
package com.yy.evnelor.search.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProviders
import ask.answerer.AnswererDialogManager
import ask.answerer.AskEventTracker
import app.search.result.items.ResultClickReporter
import app.search.result.items.ResultEventReporter
import app.wellato.recycler.WellatoEvents
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.CommunityABTest
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PractiseItem(mQAItem: QAItem) : CommonRenderItem {

    val qaItem: QAItem = mQAItem

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PractiseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_result_practise, parent, false)
        )
    }

    class PractiseViewHolder(view: View) : FooterHolder<PractiseItem>(view) {
        override fun bind(item: PractiseItem) {
            // The row shows if either condition holds; practice is compared with true, so a null
            // flag counts as false.
            if (item.qaItem.practice == true || (CommunityABTest.showAskMode == 2 && fragment is ResultFragment)) {
                itemView.visibility = View.VISIBLE
                // The height is reset because a recycled holder may have been set to zero height
                // by an earlier bind.
                itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                if (item.qaItem.practice == true) {
                    itemView.findViewById<View>(R.id.mPractiseViewGroup).let {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // The group that isn't enabled is set to GONE, so it takes no space next to
                    // the enabled action.
                    itemView.findViewById<View>(R.id.mPractiseViewGroup).let {
                        it.visibility = View.GONE
                    }
                }

                if (CommunityABTest.showAskMode == 2 && fragment is ResultFragment) {
                    itemView.findViewById<View>(R.id.mToCommunityGroup).let {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
                } else {
                    itemView.findViewById<View>(R.id.mToCommunityGroup).let {
                        it.visibility = View.GONE
                    }
                }

                // Listeners are set only when the holder has a fragment to get the view model
                // from.
                fragment?.let { fragment ->
                    val questionId = item.qaItem.questionId
                    itemView.findViewById<TextView>(R.id.mPractiseBtn).let { practiseBtn ->
                        val historyIds = ViewModelProviders.of(fragment).get(ResultFragmentViewModel::class.java).historyIds
                        practiseBtn.setOnClickListener {
                            val keyword = ViewModelProviders.of(fragment).get(ResultFragmentViewModel::class.java).keyword
                            // A keyword of "demo" passes true as the fourth argument; any other
                            // keyword leaves it at its default.
                            if (keyword.value == "demo") {
                                // A null questionId is passed as an empty string.
                                EvneLorManager.navService.startSimilarMode(
                                    1,
                                    questionId ?: "",
                                    historyIds,
                                    true
                                )
                            } else {
                                // The last parameter keeps its default value
                                EvneLorManager.navService.startSimilarMode(
                                    1,
                                    questionId ?: "",
                                    historyIds
                                )
                            }

                            // The tab is reported as one-based: selected tab 0 or no value gives
                            // 1, and tab 2 gives 3.
                            val tabNumber = (ViewModelProviders.of(fragment).get(ResultFragmentViewModel::class.java).selectedTab?.value ?: 0) + 1

                            // This uses the same fragment's viewModelStore, so it reaches the same
                            // ResultFragmentViewModel instance read above.
                            val retention = fragment.createViewModelLazy(ResultFragmentViewModel::class, { fragment.viewModelStore }, null).value.retention.value
                            ResultEventReporter.reportEvent15(keyword.value, item.qaItem, tabNumber, retention)
                        }
                    }

                    itemView.findViewById<TextView>(R.id.communityItemToAsk).let { askBtn ->
                        askBtn.setOnClickListener(AskClickListener(fragment, this, item))
                    }
                }
            } else {
                itemView.layoutParams.height = 0
            }
        }

        class AskClickListener(private val fragment: Fragment, holder: PractiseViewHolder, private val item: PractiseItem) : View.OnClickListener {
            override fun onClick(view: View) {
                // Retention and tab are read when the click happens, not when the row was bound.
                val retention = ViewModelProviders.of(fragment).get(ResultFragmentViewModel::class.java).retention.value
                val selectedTab = ViewModelProviders.of(fragment).get(ResultFragmentViewModel::class.java).selectedTab.value
                // When selectedTab has no value, selectedTab?.plus(1) is null and its toString() gives
                // "null".
                ResultClickReporter.reportDetailClick(item.qaItem, (selectedTab?.plus(1)).toString(), "2", retention)
                WellatoEvents.setAskFrom(AskEventTracker.ChoiceClass.ChoiceClassFive)
                AnswererDialogManager.bindAnswerer(fragment)
            }
        }
    }
}
