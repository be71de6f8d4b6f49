/*
 * Shows the review of one vote practice. The ReviewDataItem stored in the arguments is reported to
 * ReviewTracker and then handed to a SingleReqQAFragment, which is embedded as a child. onCreate
 * pushes this fragment onto WellatoTracker and onDestroy drops it again, so those two calls must
 * stay paired. onCreate also records the review source and the practice id from the same item.
 */
package com.yy.evnelor.review.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.wellato.recycler.WellatoEvents
import review.track.ReviewTracker
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.review.singlerequest.SingleReqQAFragment
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = BasePresenter::class)
class VotePracticeReviewFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {
  /**
   * Holds the embedded child so that initView attaches it only once. It stays null while the
   * arguments carry no ReviewDataItem.
   */
  private var qaFragment: SingleReqQAFragment? = null
    override fun initView() {
      // Counts the practice as answered right when isRight is above zero. Nothing is tracked if
      // the arguments hold no item.
      getReviewDataItem()?.run {
            ReviewTracker.trackQuestPractice(
                quesId,
                practiceId,
                isRight > 0
            )
        }

        requireView().findViewById<TitleBarView>(R.id.mVotePracticeTitleBar).setOnLeftClickListener {
            finish()
        }

        // The guard keeps a repeated initView on the same instance from adding a second child.
        // commitNowAllowingStateLoss attaches the child synchronously and does not throw if the
        // state was already saved.
        if (qaFragment == null) {
            getReviewDataItem()?.run{
                qaFragment = SingleReqQAFragment.newInstance(this)
                childFragmentManager.beginTransaction()
                    .replace(R.id.mVotePracticeInnerFragmentView, qaFragment!!)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Returns null when there are no arguments or nothing is stored under BUNDLE_DATA_KEY. Every
     * caller then skips its work.
     */
    private fun getReviewDataItem() : ReviewDataItem? {
        return arguments?.getParcelable(BUNDLE_DATA_KEY)
    }

    companion object {
        private const val BUNDLE_DATA_KEY = "BUNDLE_DATA_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WellatoTracker.push(this)

        getReviewDataItem()?.run {
            WellatoEvents.setReviewFrom("6")
            WellatoEvents.setReviewPracticeId(practiceId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_vote_review, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the push in onCreate.
        WellatoTracker.dropTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
