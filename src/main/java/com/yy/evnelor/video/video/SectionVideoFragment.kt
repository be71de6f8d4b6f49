/*
 * Shows a paged list of videos for one section, with pull-to-refresh and load-more. The bundle
 * arguments set the section, chapter, grade and title, and initView then builds the title bar and
 * list and requests page 1 from the search view model. Results arrive in one observer, registered
 * in onCreate. It appends to the list the adapter shares, switches between the loading, error and
 * empty states, and steps the page counter back when a later page fails. Logging out pops
 * navigation back through NavManager.
 */
package com.yy.evnelor.video.video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.login.LoginResult2
import app.evnelor.text.RuntimeContext
import app.search.map.SearchReporter
import app.youtube.item.BaseVideoItem
import app.youtube.item.IndexedVideoItem
import app.toast.footer.FooterAdapter
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.video.chapter.model.RespSearchVideo
import com.yy.evnelor.video.search.model.SearchRequestViewModel
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.section_fragment_layout.*

@PresenterAttach(pClass = SectionVideoPresenter::class)
class SectionVideoFragment : LoginStateFragment<SectionVideoPresenter, ISectionVideoView>(), ISectionVideoView {

    // Falls back to the application context when the fragment has no context, such as while it is
    // detached.
    override fun getStatusBarColor() =
        ContextCompat.getColor(context ?: RuntimeContext.appContext, R.color.white)

    // Bundle keys read by parseArguments; GRADE holds an Int and the rest hold Strings.
    companion object {

        const val SECTION_NAME = "section_section_name"

        const val CHAPTER_NAME = "section_chapter_name"

        const val SECTION_ID = "section_fragment_sectionid"

        const val CHAPTER = "section_fragment_chapter"

        const val GRADE = "section_fragment_grade"

        const val FROM = "section_fragment_from"

        const val ORDER = "section_fragment_order"

    }

    // The adapter shares this list: it is changed in place and then notifyDataSetChanged is
    // called, so it must not be replaced with a new list.
    private val items = arrayListOf<BaseVideoItem>()

    private var sectionName = ""

    private var chapterName = ""

    private var sectionId = ""

    private var chapter = ""

    // Used as the search grade and as each item's grade.
    private var grade = 6

    private var from = ""

    private var order = ""

    val adapter: FooterAdapter<BaseVideoItem> by lazy {
        FooterAdapter(
            items,
            arrayOf(BaseVideoItem::class.java),
            this
        )
    }

    // The page most recently requested; a refresh resets it to 1, and the observer reads it to
    // choose which failure state to show.
    private var page: Int = 1

    // Stops setupRecyclerView from requesting page 1 a second time, so a repeated call keeps the
    // items already loaded.
    private var firstLoad = true

    // Built lazily because it wraps views from the inflated layout, so it can only be used after
    // the view exists.
    private val refreshContainer: RefreshLayoutContainer by lazy {
        RefreshLayoutContainer(sectionRefresh, sectionRecycler)
    }

    private val viewModel: SearchRequestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        // Registered once here with the fragment as the owner, so there is a single observer
        // however many times the view is set up.
        observeSearchResults()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.section_fragment_layout, container, false)

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun onStart() {
        super.onStart()
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
    }

    private fun setupTitleBar() {
        val title = sectionTitleBar
        title.setBackground(Color.WHITE)
        // For example, order "2.1" and section name "Angles" give "2.1 Angles"; an empty order
        // leaves a leading space.
        title.setTitle("$order $sectionName")
        title.setOnLeftClickListener { onBackPressed() }
        title.setOnRightResClickListener(View.OnClickListener {
            EventReporter.report(
                EventBuilder.create().eventId("10022").label("0013").put("key1", "searchlist")
                    .put("key2", grade.toString())
            )
            EvneLorManager.navService.startPlaylist("searchlist")
        })
    }

    private fun setupRecyclerView() {
        if (firstLoad) {
            loadPage(page)
            firstLoad = false
        }
        sectionRecycler.apply {
            layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
            setLoadMoreView(this@SectionVideoFragment.adapter.loadMoreView)
            setAdapter(this@SectionVideoFragment.adapter)
        }

        refreshContainer.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                // Restarting at page 1 also turns load-more back on, which the observer's
                // empty-result branch turns off.
                page = 1
                refreshContainer.setEnableLoadMore(true)
                loadPage(page, true)
            }
        })
        refreshContainer.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before the request returns; the observer reads this field
                // for failed responses and steps it back when a later page fails.
                page += 1
                loadPage(page)
            }
        })
    }

    override fun initView() {
        setupTitleBar()
        setupRecyclerView()
    }


    override fun parseArguments(args: Bundle?) {
        super.parseArguments(args)
        sectionName = args?.getString(SECTION_NAME).orEmpty()
        chapterName = args?.getString(CHAPTER_NAME).orEmpty()
        sectionId = args?.getString(SECTION_ID).orEmpty()
        chapter = args?.getString(CHAPTER).orEmpty()
        // Bundle.getInt returns 0 for a missing key, so the default of 6 applies only when args
        // itself is null.
        grade = args?.getInt(GRADE) ?: 6
        from = args?.getString(FROM).orEmpty()
        order = args?.getString(ORDER).orEmpty()
    }

    private fun loadPage(page: Int = 1, isRefresh: Boolean = false) {
        // The pull-to-refresh indicator replaces the full-screen loading view.
        if (!isRefresh && page == 1) {
            sectionError.showLoading()
        }
        // Page 1 always starts from an empty list, on the first load and on a refresh, so results
        // are never appended to stale items.
        if (page == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }
        viewModel.searchVideosBySection(grade, sectionId, chapter, page)
    }

    private fun observeSearchResults() {
        viewModel.searchResults.observe(this, Observer<RespSearchVideo?> {
            // A null response counts as a failed request and is reported with a count of -1.
            if (it == null) {
                SearchReporter.reportSearchTitle(
                    from,
                    grade.toString(),
                    "$chapterName$sectionName",
                    "-1",
                    page.toString()
                )
                if (page == 1) {
                    sectionError.showErrorMessage()
                } else {
                    // Example: load-more moved page from 2 to 3 and the request fails, so page
                    // drops back to 2 and the next load-more asks for 3 again.
                    page -= 1
                    sectionError.hideAll()
                    refreshContainer.updateFinish(true)
                    refreshContainer.showLoadMoreError()
                }
                // Called on every failure path, so the refresh spinner stops even when the failure
                // came from load-more.
                refreshContainer.finishRefresh()
                return@Observer
            }
            // Only an empty first page shows the empty state; an empty later page falls through,
            // reports 0 and appends nothing.
            if (it.page == 1 && it.videoList.isNullOrEmpty()) {
                SearchReporter.reportSearchTitle(
                    from,
                    grade.toString(),
                    "$chapterName$sectionName",
                    "0",
                    it.page.toString()
                )
                sectionError.showErrorWithIcon()
                refreshContainer.finishRefresh()
                refreshContainer.setEnableLoadMore(false)
                return@Observer
            }
            SearchReporter.reportSearchTitle(
                from,
                grade.toString(),
                "$chapterName$sectionName",
                it.videoList.size.toString(),
                it.page.toString()
            )
            it.videoList.forEach { item ->
                items.add(IndexedVideoItem(item).apply { grade = this@SectionVideoFragment.grade })
            }
            adapter.notifyDataSetChanged()
            sectionError.hideAll()
            refreshContainer.finishRefresh()
            // hasNext is compared with 1, so any other value passes false.
            refreshContainer.updateFinish(it.hasNext == 1)
        })
    }

    override fun onLoginStateChanged(oldResult: LoginResult2?, newResult: LoginResult2?) {
        super.onLoginStateChanged(oldResult, newResult)
        // A null new result is treated as logged out, and navigation pops back using
        // HomeFragment's class hash code as the key.
        if (newResult == null) {
            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
        }
    }
}
