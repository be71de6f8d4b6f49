/*
 * Shows a game's winner list with pull-to-refresh and paging, plus a row for the signed-in user's
 * own result. Once the view exists, the list is wired up, the self row is shown only when logged
 * in, and the first page is loaded through the view model. The list observer refills winnerList,
 * the same list given to the adapter, then notifies the adapter. The user's own entry and the
 * activity's profile data fill the self row.
 */
package com.yy.evnelor.gamequiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import f.o.f.game.history.formatBonus
import f.o.f.game.history.WinnerListAdapter
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.gamequiz.model.WinnerListRecordViewModel
import com.yy.evnelor.gamequiz.model.WinnerUserInfo
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import kotlinx.android.synthetic.main.sublayout_winner_list.*

class WinnerListFragment : Fragment() {
    // Scoped to the activity, so it shares the activity's profile instance; null when no activity
    // is attached, which skips the profile observer.
    private val mProfileInfoViewModel by lazy { activity?.run {
        ViewModelProvider(this).get(ProfileInfoViewModel::class.java)
    }}
    private val mWinnerViewModel by viewModels<WinnerListRecordViewModel>()
    private lateinit var mAdapter: WinnerListAdapter
    private var winnerList: MutableList<WinnerUserInfo> = ArrayList()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.sublayout_winner_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("WinnerListFragment") { "[onViewCreated]" }
        setupList()
        // Logged-out users never see their own score row.
        mMySelfLayout?.visibility = if (EvneLorManager.loginService().isLogin) { View.VISIBLE } else { View.GONE }
        loadWinners()
    }

    private fun loadWinners() {
        mWinnerViewModel.reset()
        mWinnerViewModel.loadWinners(getGameId())
    }

    // Missing arguments or key both give game id 0.
    private fun getGameId(): Long = arguments?.getLong("KEY_GAME_ID") ?: 0L

    private fun setupList() {
        mRefreshRecyclerView?.let {
            it.ensureLayoutManager()
            it.ensureLayoutManager()
            val recyclerView = it.swipeRecyclerView
            mAdapter = WinnerListAdapter(this, winnerList)
            recyclerView.setAdapter(mAdapter)
            it.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener{
                override fun onRefresh() { loadWinners() }
            })

            it.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener{
                // Unlike refresh, no reset is done, so the view model continues from its stored
                // cursor.
                override fun onLoadMore() { mWinnerViewModel.loadWinners(getGameId(), mWinnerViewModel.cursor) }
            })
        }
        observeData()
    }

    private fun observeData() {
        mWinnerViewModel.list.observe(viewLifecycleOwner, Observer {
            winnerList.clear()
            // Example: own bonus "5" and a page of 3 winners gives 4 rows, own entry first; an
            // empty bonus gives just the 3. The !! holds because hasBonus is true only when
            // myself.value is non-null.
            if(hasBonus()) { winnerList.add(mWinnerViewModel.myself.value!!) } // 单独增加一行进行展示
            winnerList.addAll(it)
            mAdapter.notifyDataSetChanged()
            // hasMore tells the container whether further load-more calls are allowed; an empty
            // result shows the error page instead.
            if(!winnerList.isEmpty()) { mRefreshRecyclerView?.finishUpdate(mWinnerViewModel.hasMore) } else { mRefreshRecyclerView?.showErrorPage() }
            mWinnerTitle.text = run {
                val format = getString(R.string.game_winner_title)
                String.format(format, mWinnerViewModel.count)
            }
        })
        mWinnerViewModel.myself.observe(viewLifecycleOwner, Observer {
            it?.let(::bindWinner)
        })
        // Avatar and name come from the profile, while bonus and score come from the view model's
        // current own entry; bindWinner rewrites the latter whenever that entry changes.
        mProfileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner, Observer {
            ImageManager.show(context, mWinnerAvatar, it.avatarUrl, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
            mWinnerName.text = it.nickName
            // With no own entry yet, bonus formats an empty string and score shows 0.
            mWinnerBonus.text = formatBonus(mWinnerViewModel.myself.value?.bonus ?: "")
            mWinnerScore.text = (mWinnerViewModel.myself.value?.score ?: 0).toString()
        })
    }

    private fun hasBonus(): Boolean {
        // True only when the own entry exists and its bonus is non-empty.
        return mWinnerViewModel.myself.value?.bonus?.run { length > 0 } ?: false
    }

    private fun bindWinner(item: WinnerUserInfo?) {
        mWinnerBonus.text = item?.bonus?.run { formatBonus(this) }
        // A null item or score is shown as the text "null".
        mWinnerScore.text = item?.score.toString()
    }
}
