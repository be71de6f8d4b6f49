/*
 * Shows the accounts that queryId follows. It works like the follower screen but loads with
 * queryType 1 and reports to FollowTracker. refresh and loadMore both return early when
 * NetworkToast reports no network, so no request is sent while offline. setupList reports each
 * whole-set adapter change with the item count and shows an empty tip. onCreate turns follow
 * actions from reportViewModel.state into FollowTracker status events.
 */
package com.yy.evnelor.community.follow.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.follow.presenter.FollowerFragmentPresenter
import com.yy.evnelor.community.follow.presenter.IFollowerPresenter
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import follow.action.FollowTracker

@PresenterAttach(pClass = FollowerFragmentPresenter::class)
class FollowingFragment : BaseFollowFragment<IFollowerPresenter, IFollowerFragmentView>(),
    IFollowerFragmentView {

    override fun refresh(withLoading: Boolean) {
        // The network check comes first, so an offline refresh neither shows the loading view nor
        // sends a request.
        if (NetworkToast.showIfNoNetwork()) return
        if (withLoading) showLoading()
        followViewModel.loadFollows(queryUid = queryId, queryType = 1, refresh = true)
    }

    /** 初始化view */
    override fun initView() {
        super.initView()
        view?.findViewById<TitleBarView>(R.id.mFollowTitle)?.setTitle(
            getString(R.string.Following)
        )
        setupList()

        // Loads the first page with a loading view once the list has its adapter.
        refresh(true)
    }

    /** 初始化数据 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle rather than the view's; action 0 becomes cancel, 1
        // becomes follow, and any other value is not reported.
        reportViewModel.state.observe(this, Observer {
            when (it.action) {
                0 -> FollowTracker.reportFollowStatus(from, "cancel", it.targetUid.toString())
                1 -> FollowTracker.reportFollowStatus(from, "follow", it.targetUid.toString())
            }
        })
    }

    override fun loadMore() {
        // Without refresh the view model sends its stored cursor, so this fetches the page after
        // the last successful one.
        if (NetworkToast.showIfNoNetwork()) return
        followViewModel.loadFollows(queryUid = queryId, queryType = 1)
    }

    fun setupList() {
        val adapter = FooterAdapter(renderItems, null, this)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Runs on every whole-set change, so the count is reported again after each
                // reload.
                FollowTracker.reportFollowClick(from, renderItems.size.toString())
                if (renderItems.isEmpty()) {
                    showTip(getString(R.string.no_following))
                }
            }
        })
        this.adapter = adapter
        requireView().findViewById<SwipeRecyclerView>(R.id.mFollowSwipeRecycler).run {
            this.adapter = this@FollowingFragment.adapter
        }
    }
}
