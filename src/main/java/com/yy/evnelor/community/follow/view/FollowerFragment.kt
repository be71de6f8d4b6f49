/*
 * Shows the followers of queryId. initView sets the title, attaches a FooterAdapter over
 * renderItems and starts a first-page load with queryType 2, and loadMore asks followViewModel for
 * the next page. Each whole-set adapter change reports the item count to FansTracker and shows an
 * empty tip when there are no items. onCreate turns follow actions from reportViewModel.state into
 * FansTracker events.
 */
package com.yy.evnelor.community.follow.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterAdapter
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.follow.presenter.FollowerFragmentPresenter
import com.yy.evnelor.community.follow.presenter.IFollowerPresenter
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import follow.action.FansTracker

@PresenterAttach(pClass = FollowerFragmentPresenter::class)
class FollowerFragment : BaseFollowFragment<IFollowerPresenter, IFollowerFragmentView>(),
    IFollowerFragmentView {

    override fun refresh(withLoading: Boolean) {
        if (withLoading) showLoading()
        // Passing refresh = true makes the view model clear its cursor, so this request starts
        // again from the first page.
        followViewModel.loadFollows(queryUid = queryId, queryType = 2, refresh = true)
    }

    /** 初始化view */
    override fun initView() {
        super.initView()
        view?.findViewById<TitleBarView>(R.id.mFollowTitle)?.setTitle(
            getString(R.string.Follower)
        )
        setupList()

        // Runs after setupList, so the list already has its adapter when the first load is sent.
        refresh(true)
    }

    /** 初始化数据 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeResult()
    }

    override fun loadMore() {
        followViewModel.loadFollows(queryUid = queryId, queryType = 2)
    }

    fun setupList() {
        val adapter = FooterAdapter(renderItems, null, this)
        // onChanged fires only on whole-set changes, not on range notifications, so only those
        // trigger the count report and the empty tip.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                FansTracker.reportFansClick(from, renderItems.size.toString())
                if (renderItems.isEmpty()) {
                    showTip(getString(R.string.no_follower))
                }
            }
        })
        this.adapter = adapter
        requireView().findViewById<SwipeRecyclerView>(R.id.mFollowSwipeRecycler).run {
            this.adapter = this@FollowerFragment.adapter
        }
    }

    fun observeResult() {
        // Observed with the fragment as lifecycle owner, so it stays active until the fragment is
        // destroyed; action 0 is reported as cancel, 1 as follow, and any other value is ignored.
        reportViewModel.state.observe(this, Observer {
            when (it.action) {
                0 -> FansTracker.reportFansAction(from, "cancel", it.targetUid.toString())
                1 -> FansTracker.reportFansAction(from, "follow", it.targetUid.toString())
            }
        })
    }
}
