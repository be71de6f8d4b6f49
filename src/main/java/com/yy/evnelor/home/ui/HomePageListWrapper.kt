/*
 * Connects a swipe-enabled recycler view, its refresh layout and fragment-scoped view models into
 * one home feed list. Page loads are requested on construction, on pull-to-refresh and on
 * load-more, and all of them go through loadData. Results arrive only after initViewModel starts
 * observing the render list. That call needs the fragment's view to exist, because
 * viewLifecycleOwner throws otherwise. Each emission replaces the contents of renderItems, which
 * the adapter reads directly. The practice-finished callback registered in init stays registered
 * until unregisterFinishCallback is called.
 */
package com.yy.evnelor.home.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.answercard.CallbackRegistry
import app.wellato.recycler.WellatoItemDecoration
import app.home.render.BannerRenderItem
import app.home.render.DailyQuizRenderItem
import app.home.render.ExampleRenderItem
import app.home.render.HomePageRenderInfo
import app.home.render.HomeStudyItem
import app.home.render.PreviousPaperRenderItem
import app.home.render.QuickEntranceRenderItem
import app.home.render.ShareRenderItem
import app.home.render.StudyAlbumsItem
import app.home.render.TitleDescRenderItem
import app.home.render.VotePagerItem
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.community.gold.model.TotalGoldViewModel
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.home.homepage.HomePageGuideViewModel
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomePageListWrapper(fragment: Fragment, homeStudyRecy: SwipeRecyclerView,
                          mRefreshLayout: SwipeRefreshLayout, mOnScroll: (totalDy: Int) -> Unit) {

  private val fragment = fragment

  private var refreshContainer: RefreshLayoutContainer? = null
  private val recyclerView = homeStudyRecy

  private val refreshLayout = mRefreshLayout

  private val scrollCallback = mOnScroll

  /**
   * These view models are scoped to the fragment, so other code that asks the same fragment for
   * the same class gets the same instance.
   */
  private val listViewModel by fragment.viewModels<HomePageListViewModel>()

  private val guideViewModel by fragment.viewModels<HomePageGuideViewModel>()
  private val goldViewModel by fragment.viewModels<TotalGoldViewModel>()

  /**
   * The adapter holds this exact list, so render must change it in place rather than assign a new
   * list.
   */
  private val renderItems = mutableListOf<CommonRenderItem>()

  /**
   * Holds the delayed render so that a newer emission can cancel it before it runs.
   */
  private var pendingRender: Job? = null

  private val adapter = CommonRecycleAdapter(renderItems, arrayOf(QuickEntranceRenderItem::class.java,
    BannerRenderItem::class.java, VotePagerItem::class.java,
    ExampleRenderItem::class.java, DailyQuizRenderItem::class.java,
    PreviousPaperRenderItem::class.java, StudyAlbumsItem::class.java, HomeStudyItem::class.java, ShareRenderItem::class.java,
    TitleDescRenderItem::class.java
  ),fragment)

  /**
   * The lambda is kept in a field so the same instance can be passed to addCallback and later to
   * removeCallback.
   */
  private val mPracticeIsFinish: () -> Unit = {
    listViewModel.refresh()
  }


  private val wellatoHelper = WellatoRecyclerViewHelper(ItemVisibleReporter())

  /**
   * The enabled check also pushes guide visibility, so the guide is wanted only while more pages
   * can load, and this runs every time the decoration is queried.
   */
  private val itemDecoration = object : WellatoItemDecoration(wellatoHelper) {
    override fun isDecorationEnabled(): Boolean {

      val isEnabled = listViewModel.canLoadMore()
      guideViewModel.setShouldShowGuide(isEnabled)
      return isEnabled
    }

  }


  init {
    CallbackRegistry.addCallback(mPracticeIsFinish)
    setupRecyclerView()
    loadData()
  }

  private fun setupRecyclerView() {
    refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView)

    // A layout manager already set on the view is kept.
    if (recyclerView.layoutManager == null) {
      recyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(fragment.context).apply {
        orientation = LinearLayoutManager.VERTICAL
      }
    }
    recyclerView.setItemViewCacheSize(20)
    // This also drops listeners added elsewhere, and it keeps a repeated setup from stacking
    // scroll accumulators.
    recyclerView.clearOnScrollListeners()
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // This is the running sum of vertical deltas, so scrolling down 30 and then up 10 reports
      // 20.
      private var totalDy = 0
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        totalDy += dy
        scrollCallback(totalDy)
      }
    })

    // This is added after the clear so it survives it.
    recyclerView.addOnScrollListener(wellatoHelper)

    recyclerView.run {
      // Removing before adding keeps the decoration from being attached twice.
      removeItemDecoration(itemDecoration)
      addItemDecoration(itemDecoration)
      adapter = this@HomePageListWrapper.adapter
    }
    refreshLayout.setOnRefreshListener {
      goldViewModel.fetchTotalGoldCnt()
      loadData()
    }

    recyclerView.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
      override fun onLoadMore() {
        loadData()
      }
    })
  }

  fun initViewModel() {

    listViewModel.getRenderList().observe(fragment.viewLifecycleOwner, Observer { renderInfo ->
      //guide指示页存在且显示，延迟显示信息流内容
      pendingRender?.cancel()
      if (guideViewModel.guideShowing) {
        // Because it runs in lifecycleScope, the delayed render is dropped when the fragment is
        // destroyed.
        pendingRender = fragment.lifecycleScope.launch(Dispatchers.Main) {
          delay(1300L)
          render(renderInfo)
        }
      }else {
        render(renderInfo)
      }
    })
  }

  private fun loadData() {
    listViewModel.loadPage()
  }

  fun reportVisibleItems() {
    // Nothing is reported unless the layout manager is a LinearLayoutManager.
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    wellatoHelper.checkVisibleItems(layoutManager, recyclerView)
  }

  fun reload(){
    loadData()
  }

  fun scrollToTop() {
    recyclerView.smoothScrollToPosition(0)
  }

  /**
   * Every call replaces the whole list and rebinds all rows. refreshContainer is null until
   * setupRecyclerView runs, and in that case only the update is skipped.
   */
  fun render(renderInfo: HomePageRenderInfo) {
    renderItems.clear()
    renderItems.addAll(renderInfo.renderList)
    refreshContainer?.updateFinish(false)
    adapter.notifyDataSetChanged()
  }

  fun updateUnreadCount(unreadCount: Int) {
    listViewModel.updateUnreadCount(unreadCount)
  }

  fun updateProfile(entity: ProfileEntity?) {
    listViewModel.bindProfile(entity)
  }

  fun updateTotalGold(totalGold: Int) {
    listViewModel.updateTotalGold(totalGold)
  }

  fun setGrade(grade: Int?) {
    listViewModel.setGrade(grade)
  }

  /**
   * Until this runs, the registry keeps a lambda that references this wrapper's view model.
   */
  fun unregisterFinishCallback() {
    CallbackRegistry.removeCallback(mPracticeIsFinish)
  }

  fun getFragment(): Fragment {
    return fragment
  }
}
