/*
 * Shows one home vote question card: an unanswered item lists selectable choices, and an answered
 * one shows each choice's percentage and a button into the vote review screen. Assigning fragment
 * registers an observer on the holder-scoped view model's selected option. When the user picks a
 * choice, that observer updates the bound item's counts, rebinds, plays the result animation,
 * clears the selection and sends tracking. A second view model, taken from the fragment's own
 * store, is used only to show the vote dialog once the animation finishes.
 */
package com.yy.evnelor.home.homepage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import f.o.f.homeguide.HomeGuideTracker
import app.home.render.QuesVoteRenderItem
import app.home.vote.VoteQuestion
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.vm.HomeVoteSelectViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.search.result.model.Option
import kotlin.math.roundToInt

class HomeVoteQuesVH(parent: ViewGroup) :
    FooterHolder<QuesVoteRenderItem>(LayoutInflater.from(parent.context).inflate(R.layout.item_home_vote_ques, parent, false)),
    ReportShowVH {
    private var item: QuesVoteRenderItem? = null

    override var fragment: Fragment? = null
        set(value) {
            field = value
            // Assigning the property is enough to hook up the observer; a null fragment leaves any
            // existing observer untouched.
            attachFragment(value)
        }

    fun getAttachedFragment(): Fragment? = fragment

    fun attachFragment(fragment: Fragment?) {

        if (fragment == null) return

        val viewModel = viewModel
        viewModel?.selectedOption?.apply {
            // Removing first keeps repeated attaches to the same fragment from stacking observers,
            // which would count one vote several times.
            removeObservers(fragment)
            observe(fragment) {
                val item = item

                // Emissions that arrive before bind, null values and options without a label are
                // ignored and change nothing.
                if (item == null || it == null) return@observe
                val label = it.label ?: return@observe

                val voteItem = item.voteData
                voteItem.userChoice = label
                // Example: counts {A=2} with A picked becomes {A=3}; picking a new B adds B=1.
                // totalNum rises by one either way.
                val oldValue = voteItem.choiceCountMap[label]
                if (oldValue != null) {
                    voteItem.choiceCountMap[label] = oldValue + 1
                } else {
                    voteItem.choiceCountMap[label] = 1
                }
                ++voteItem.totalNum

                // Rebinding with userChoice now set takes the answered branch, so percentages and
                // the solution button appear.
                bind(item)

                votePracticeView.playResultAnimation(
                    voteItem.qaItem.choices,
                    computePercentages(
                        map = voteItem.choiceCountMap,
                        total = voteItem.totalNum
                    )
                ) {
                    // The animation callback can run after the fragment is removed; the check
                    // avoids resolving a view model from a detached fragment.
                    if (fragment.isAdded) {
                        parentSelectViewModel?.showVoteDialog()
                    }
                }

                // Clearing after handling stops the same choice from being counted again if a
                // fresh observer is given the last value.
                viewModel?.clearSelectedOption()

                HomeGuideTracker.reportEventWithBoolean(
                    voteItem.cardPosition,
                    voteItem.position,
                    !voteItem.userChoice.isNullOrEmpty(),
                    QuesVoteRenderItem.matchesAnswer(
                        voteItem.qaItem.answers,
                        voteItem.userChoice
                    )
                )
            }
        }
    }

    /**
     * Does nothing until bind has stored an item.
     */
    override fun reportShow() {
        item?.voteData?.apply {
            HomeGuideTracker.reportEvent0022(
                cardPosition,
                position,
                !userChoice.isNullOrEmpty()
            )
        }
    }

    // View model scoped to the attached fragment itself
    private val parentSelectViewModel: HomeVoteSelectViewModel?
        get() = fragment?.run {
            val ownerProducer: () -> ViewModelStoreOwner = { this }
            // Scoped to the fragment's own store, so it resolves to the same instance the fragment
            // shares, unlike viewModel below.
            createViewModelLazy(HomeVoteSelectViewModel::class, {ownerProducer.invoke().viewModelStore}, null).value
        }

    private val votePracticeView: VotePracticeView = view.findViewById(R.id.mVotePracticeView)

    private val solutionButton: TextView = view.findViewById(R.id.mVotePracticeKeepGoingBtn)

    /**
     * Owned by this holder, so the selection view model is per holder and is reused when the
     * holder binds another item.
     */
    private val viewModelStore: ViewModelStore = ViewModelStore()

    // View model scoped to this view holder's own store
    private val viewModel: HomeVoteSelectViewModel?
        get() = fragment?.run {
            val ownerProducer: () -> ViewModelStoreOwner = {
                object : ViewModelStoreOwner {
                    override fun getViewModelStore() = this@HomeVoteQuesVH.viewModelStore
                }
            }
            createViewModelLazy(HomeVoteSelectViewModel::class, {ownerProducer.invoke().viewModelStore}, null).value
        }

    override fun bind(item: QuesVoteRenderItem) {
        this.item = item
        // Gives the render item a reference back to the holder currently showing it.
        item.itemViewHolder = this

        val voteItem = item.voteData

        if (voteItem.userChoice.isNullOrEmpty()) {
            // 没有用户选中答案,展示选择题
            votePracticeView.renderQuestion(
                qaItem = voteItem.qaItem
            )
            votePracticeView.setSelectListener(object : VotePracticeView.SelectAnswerListener {
                override fun onSelectOptionItem(option: Option) {
                    // A question without an id ignores taps entirely.
                    val questionId = voteItem.qaItem.questionId ?: return
                    viewModel?.selectAnswer(
                        quesId = questionId,
                        option = option,
                        allOptions = voteItem.qaItem.choices,
                        votePracticeId = voteItem.votePracticeId
                    )
                }
            })
            // INVISIBLE rather than GONE keeps the card height the same in both states.
            solutionButton.visibility = View.INVISIBLE
        } else {
            votePracticeView.renderQuestion(
                qaItem = voteItem.qaItem,
                selectedOption = voteItem.userChoice,
                rateMap = computePercentages(voteItem.choiceCountMap, voteItem.totalNum)
            )
            // A new listener on each bind captures the current question, so a reused holder never
            // opens an earlier item's review.
            solutionButton.setOnClickListener(SolutionClickListener(voteItem))
            solutionButton.visibility = View.VISIBLE
        }
    }

    class SolutionClickListener(private val vote: VoteQuestion) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val qaItem = vote.qaItem
            val isRight = QuesVoteRenderItem.matchesAnswer(
                qaItem.answers,
                vote.userChoice
            )
            val questionId = qaItem.questionId
            if (questionId != null) {
                EvneLorManager.navService.startVoteReview(
                    ReviewDataItem(
                        quesId = questionId,
                        isRight = if (isRight == true) 1 else 0,
                        userAnswer = "",
                        userChoice = vote.userChoice.orEmpty()
                    ).apply {
                        practiceId = vote.votePracticeId
                    }
                )
            }

            HomeGuideTracker.reportEventDefault(
                vote.cardPosition,
                vote.position,
                !vote.userChoice.isNullOrEmpty()
            )
        }
    }

    /**
     * Each count is divided by total and rounded on its own, e.g. A=1, B=2, total 3 gives A=33,
     * B=67; the rounded values need not sum to 100. A total of zero yields an empty map.
     */
    private fun computePercentages(map: MutableMap<String, Int>, total: Int): Map<String, Int> {
        val percentages = mutableMapOf<String, Int>()
        for ((key, value) in map) {
            if (total > 0) {
                percentages[key] = (value / total.toFloat() * 100).roundToInt()
            }
        }
        return percentages
    }
}
