/*
 * Builds the home page's list of render items and publishes it through a LiveData.
 * requestOrderList fetches a per-grade section order, then starts one loader per section. Each
 * loader fetches its own data, stores a render item in a field or shared list, and asks for a
 * rebuild. constructRenderList merges those requests into one coroutine on the main dispatcher,
 * which reassembles every stored section, sorts by position, sets spacing flags and dividers, and
 * sets the LiveData. Once a value exists, its HomePageRenderInfo and renderList are reused across
 * rebuilds rather than replaced.
 */
package com.yy.evnelor.home.homepage.ui

import androidx.lifecycle.MutableLiveData

import app.home.render.BannerRenderItem
import app.home.render.DailyQuizRenderItem
import app.evnelor.core.home.page.render.DividerRenderItem
import app.home.render.ExampleRenderItem
import app.home.render.HomePageHeaderRenderItem
import app.home.render.HomePageRenderInfo
import app.home.render.HomeStudyItem
import app.home.render.LoadingErrorRenderItem
import app.home.render.MockExamRenderItem
import app.home.render.PositionedRenderItem
import app.home.render.PrevPaperRenderItem
import app.home.render.PreviousPaperRenderItem
import app.home.render.QuickEntranceRenderItem
import app.home.render.SelectableRenderItem
import app.home.render.SelectableRenderItem2
import app.home.render.ShareRenderItem
import app.home.render.StudyAlbumsItem
import app.home.render.TitleDescRenderItem
import app.home.render.VotePagerItem

import app.home.vote.BannerApi
import app.home.vote.DailyPracticeStatusApi
import app.home.vote.HomeVideoAlbumApi
import app.home.vote.HomeVideoResultApi
import app.home.vote.PrevPaperApi
import app.home.vote.ShareActionApi
import app.home.vote.getContentId

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker

import com.yy.evnelor.home.homepage.model.BannerListData
import com.yy.evnelor.home.homepage.model.HomeOrderDataList
import com.yy.evnelor.home.homepage.model.HomePageListOrderRepository
import com.yy.evnelor.home.homepage.model.HomeVoteRepository
import com.yy.evnelor.home.homepage.model.QuickEntranceRepository
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.ui.adapter.CommonRenderItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Section fields stay null until their loader succeeds; a null field simply leaves that section
 * out of the next rebuild.
 */
class HomePageRenderListRepository(viewModelScope: CoroutineScope) {
    private var quickEntrance: QuickEntranceRenderItem? = null
    private var banner: BannerRenderItem? = null
    private var vote: VotePagerItem? = null
    private var example: ExampleRenderItem? = null
    private var game: TitleDescRenderItem? = null
    private var dailyPracticeStatus: DailyQuizRenderItem? = null
    private var prevPaper: PreviousPaperRenderItem? = null
    private var share: ShareRenderItem? = null
    private var orderDataList: HomeOrderDataList? = null
    /**
     * Kept from the last successful banner fetch so refreshBanner can re-request the daily
     * practice status without refetching banners.
     */
    private var bannerData: BannerListData? = null
    private val scope = viewModelScope
    /**
     * Non-null while a rebuild is launched but has not yet started; constructRenderList uses it to
     * drop duplicate requests.
     */
    private var renderJob: Job? = null
    /**
     * Counts successful section loads since construction and is never reset, so a second
     * requestOrderList keeps adding to it; vote loads are not counted.
     */
    private var sectionCount = 0
    /**
     * Its value object is reused: every writer below takes the current value, mutates its
     * renderList in place and sets it again.
     */
    val renderLiveData: MutableLiveData<HomePageRenderInfo> = MutableLiveData()
    private val headerItem = HomePageHeaderRenderItem()
    private val loadingItem = LoadingErrorRenderItem()
    /**
     * Refilled from scratch by loadTipsVideo and added to the render list as individual items, not
     * as one section.
     */
    private val tipsVideoItems = mutableListOf<HomeStudyItem>()
    private val albumItems = mutableListOf<StudyAlbumsItem>()
    /**
     * This same list instance is handed to each new BannerRenderItem, so items added later by
     * loadDailyPracticeStatus appear inside the banner without creating a new one.
     */
    private val bannerItems = mutableListOf<PositionedRenderItem>()

    private fun loadShare(orderDataList: HomeOrderDataList) {
        // Cleared before the fetch, so a missing shareItem or a failed fetch leaves no share
        // section; neither case requests a rebuild here.
        share = null
        val listMeta = orderDataList.shareItem ?: return
        ShareActionApi.fetchShareInfo({ action ->
            sectionCount += 1
            share = ShareRenderItem(listMeta.title, listMeta.content, action).apply {
                position = listMeta.sort
            }
            constructRenderList()
        }, {})
    }

    private fun loadTipsVideo(orderDataList: HomeOrderDataList) {
        val meta = orderDataList.tipsVideoList
        // For each meta entry, the first album whose type parses to an Int equal to the entry's
        // content id becomes one item at that entry's sort, and albums with non-numeric types are
        // skipped. For example, content id 3 against album types "a", "3", "3" yields one item,
        // built from the first "3".
        HomeVideoResultApi().fetchVideoResult({
            sectionCount += 1
            // Cleared on each success so that repeated loads don't duplicate items.
            tipsVideoItems.clear()
            meta.forEach { one ->
                val type = one.getContentId()
                for (album in it.list) {
                    val albumType = album.type.toIntOrNull()
                    if (albumType == null || type != albumType) continue

                    tipsVideoItems.add(HomeStudyItem(album).apply {
                        position = one.sort
                    })

                    break
                }
            }
            constructRenderList()
        }, { })
    }

    private fun loadGame(orderDataList: HomeOrderDataList) {
        val listMeta = orderDataList.game
        if (listMeta == null) {
            game = null
        } else {
            // Built synchronously from the order data with no network call, so it counts as loaded
            // at once.
            sectionCount += 1
            game = TitleDescRenderItem(listMeta.title, listMeta.content, listMeta.action).apply {
                position = listMeta.sort
            }
        }
        constructRenderList()
    }

    private fun loadPrevPaper(orderDataList: HomeOrderDataList) {
        val listMeta = orderDataList.prevPaper
        // No rebuild is requested when the section is absent; the final constructRenderList in
        // requestOrderList covers that case.
        if (listMeta == null) {
            prevPaper = null
            return
        }

        PrevPaperApi().fetchPrevPaperList({ data ->
            sectionCount += 1
            // Each paper item carries the section title and sort along with its entity.
            val prevPaperDataList = data.result.map { prevPaperEntity ->
                PrevPaperRenderItem(prevPaperEntity, listMeta.title, listMeta.sort)
            }
            prevPaper = PreviousPaperRenderItem(listMeta.title, prevPaperDataList).apply {
                position = listMeta.sort
            }
            constructRenderList()
        }, { })
    }

    private fun loadQuickEntrance(orderDataList: HomeOrderDataList, grade: Int) {
        val listMeta = orderDataList.quickEntrance
        if (listMeta == null) {
            quickEntrance = null
        } else {
            QuickEntranceRepository().request(grade, {
                sectionCount += 1
                quickEntrance = QuickEntranceRenderItem(it).apply { position = listMeta.sort }
                constructRenderList()
            }, {})
        }
    }

    private fun loadVote(orderDataList: HomeOrderDataList, grade: Int) {
        val listMeta = orderDataList.vote
        // Failure only clears the field, and the section disappears on the next rebuild triggered
        // by another loader; success is not counted in sectionCount.
        if (listMeta == null) vote = null else {
            HomeVoteRepository().requestVote(grade, {
                vote = VotePagerItem(listMeta.title, listMeta.content, listMeta.action, it.quesInfos.toMutableList())
                    .apply {
                        position = listMeta.sort
                    }
                constructRenderList()
            }, { vote = null })
        }
    }

    private fun loadExample(orderDataList: HomeOrderDataList) {
        val listMeta = orderDataList.example
        if (listMeta == null) {
            example = null
        } else {
            sectionCount += 1
            example = ExampleRenderItem(listMeta.action, false).apply {
                position = listMeta.sort
            }
        }
        constructRenderList()
    }

    private fun loadAlbumList(orderDataList: HomeOrderDataList) {
        val metaList = orderDataList.albumList
        HomeVideoAlbumApi().fetchVideoAlbumList({
            sectionCount += 1
            albumItems.clear()
            metaList.forEach { one ->
                val type = one.getContentId()
                // Same matching as loadTipsVideo, but the content id is compared with album.type
                // directly, without parsing.
                for (album in it.list) {
                    if (type == album.type) {
                        albumItems.add(StudyAlbumsItem(album).apply {
                            position = one.sort
                        })
                        break
                    }
                }
            }
            constructRenderList()
        }, { })
    }

    private fun loadBanner(orderDataList: HomeOrderDataList, grade: Int) {
        val listMeta = orderDataList.banner
        if (listMeta == null) {
            banner = null
        }
        else {
            BannerApi().fetchBannerList(grade, { dataList ->
                sectionCount += 1
                bannerData = dataList
                bannerItems.clear()
                // A new banner item wrapping the cleared shared list is made on each success; its
                // children are added below and in loadDailyPracticeStatus.
                banner = BannerRenderItem(bannerItems).apply { position = listMeta.sort }
                // The mock exam is tagged with the banner's sort and the requested grade, then
                // placed inside the banner at the sort BannerListData gives it; a rebuild is
                // requested here only when a mock exam exists.
                dataList.mockExam?.let {
                    it.parentSort = listMeta.sort
                    it.requestGrade = grade
                    bannerItems.add(MockExamRenderItem(it).apply {
                        dataList.getSort(it).let { sort ->
                            position = sort
                        }
                    })
                    constructRenderList()
                }
                // Runs whether or not a mock exam was present.
                loadDailyPracticeStatus(dataList)
            })
        }
    }

    private fun loadDailyPracticeStatus(bannerDataList: BannerListData) {
        bannerDataList.dailyQuiz?.let {
            DailyPracticeStatusApi().fetchDailyPracticeStatus({ status ->
                dailyPracticeStatus?.let { existItem ->
                    bannerItems.remove(existItem)
                }
                // The previous daily quiz item is removed first, so refreshBanner replaces it
                // instead of adding a duplicate. The new item gets the banner's position and the
                // quiz type, and its place within the banner comes from getSort.
                dailyPracticeStatus = DailyQuizRenderItem(false,
                    status,
                    banner?.position,
                    it.type)
                    .apply {
                        position = bannerDataList.getSort(it)
                        bannerItems.add(this)
                    }
                constructRenderList()
            }, { })

        }
    }

    fun startLoading() {
        showLoadingState()
    }

    private fun showLoadingState() {
        // The loading state is shown only before anything has been published; later reloads keep
        // the current list on screen until new data arrives.
        if (renderLiveData.value != null) return

        val curRenderInfo = renderLiveData.value ?: HomePageRenderInfo()
        curRenderInfo.error = false
        val curListRenderList = curRenderInfo.renderList
        curListRenderList.clear()
        curListRenderList.add(headerItem)
        loadingItem.visible = true
        curListRenderList.add(loadingItem)
        renderLiveData.value = curRenderInfo
    }

    fun constructRenderList() {
        if (renderJob != null) {
            return
        }
        // The block clears renderJob before composing, so a request arriving during or after
        // composing launches a new rebuild. Requests made between launch and start return early,
        // which merges a burst of loader callbacks into one rebuild.
        renderJob = scope.launch(Dispatchers.Main) {
            renderJob = null
            composeRenderList()
        }
    }

    private fun composeRenderList() {
        val curRenderInfo = renderLiveData.value ?: HomePageRenderInfo()
        curRenderInfo.error = false
        loadingItem.visible = false
        val curListRenderList = curRenderInfo.renderList
        // Starts from an empty list each time and re-adds every section from its stored field, so
        // those fields decide what is shown.
        curListRenderList.clear()
        curListRenderList.add(headerItem)
        quickEntrance?.let { curListRenderList.add(it) }
        //进行banner配置
        banner?.let {
            if (bannerItems.size > 1) {
                // Orders the banner's children by position; the BannerRenderItem holds this same
                // list.
                bannerItems.sortWith(ItemSortComparator())
            }
            curListRenderList.add(it)
        }
        //进行vote配置
        vote?.let { curListRenderList.add(it) }
        //进行Example配置
        example?.let { curListRenderList.add(it) }
        //进行game配置
        game?.let { curListRenderList.add(it) }
        //前卷配置
        prevPaper?.let { curListRenderList.add(it) }
        //卷子解析
        curListRenderList.addAll(tipsVideoItems)
        curListRenderList.addAll(albumItems)
        share?.let { curListRenderList.add(it) }

        optimizeListRenderForSingleSection(curRenderInfo)
    }

    // sorts the sections by position, sets spacing and dividers, then publishes the list
    private fun optimizeListRenderForSingleSection(curRenderInfo: HomePageRenderInfo) {
        val curListRenderList = curRenderInfo.renderList
        if (curListRenderList.size > 1) {
            // The sort is stable, so sections with equal positions keep the order in which they
            // were added above.
            curListRenderList.sortWith(ItemOrderComparator())
        }
        curListRenderList.applySpace()

        //plugin divider
        curListRenderList.insertDividers()
        renderLiveData.value = curRenderInfo
    }

    /**
     * Replaces the list with only the header and the loading/error item and publishes it, taking
     * the item's loading and error flags from the arguments.
     */
    private fun renderStatus(isLoading: Boolean, isError: Boolean) {
        val curRenderInfo = renderLiveData.value ?: HomePageRenderInfo()
        val curListRenderList = curRenderInfo.renderList
        curListRenderList.clear()
        curListRenderList.add(headerItem)
        loadingItem.visible = false
        loadingItem.loading = isLoading
        loadingItem.error = isError
        curListRenderList.add(loadingItem)
        renderLiveData.value = curRenderInfo
    }

    /**
     * Marks the info as an error and records whether the server caused it; the loading item is
     * then published with loading set and its error flag equal to isServerError.
     */
    private fun publishRender(isServerError: Boolean) {
        val curRenderInfo = renderLiveData.value ?: HomePageRenderInfo()
        curRenderInfo.error = true
        curRenderInfo.serverError = isServerError
        renderStatus(true, isServerError)
    }

    fun requestOrderList(grade: Int) {
        showLoadingState()
        // Offline, the page gets the non-server error state, and no order request is sent.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            publishRender(false)
            return
        }
        // On success every section loader starts at once; results arrive in any order, and each
        // rebuild includes whatever has arrived so far. The Boolean from the failure callback is
        // passed on as the server-error flag.
        HomePageListOrderRepository().request(grade, {
            this.orderDataList = it
            loadQuickEntrance(it, grade)
            loadBanner(it, grade)
            loadVote(it, grade)
            loadGame(it)
            loadExample(it)
            loadShare(it)
            loadAlbumList(it)
            loadTipsVideo(it)
            loadPrevPaper(it)
            // Requests at least one rebuild even when every async section is absent or fails.
            constructRenderList()
        }, { publishRender(it) })
    }

    fun refreshBanner() {
        // Does nothing until a banner fetch has succeeded.
        bannerData?.let { loadDailyPracticeStatus(it) }
    }

    fun loadedSectionCount(): Int {
        return sectionCount
    }

    fun updateProfile(profile: ProfileEntity?) {
        // The header setters only mutate the shared header item and request no rebuild, so
        // observers see the change with the next published value.
        headerItem.profile = profile
    }

    fun setUnreadCount(unreadCount: Int) {
        headerItem.unreadCount = unreadCount
    }

    /**
     * Sets the gold total shown in the header.
     */
    fun setTotalGold(totalGold: Int) {
        headerItem.totalGold = totalGold
    }

    // first item after the header gets no top space; a run of grouped items is marked at its start
    @Suppress("UNCHECKED_CAST")
    private fun <T : PositionedRenderItem> MutableList<T>.applySpace() {
        if (isEmpty()) return
        // The unchecked cast is used only for this contains comparison.
        val hasHeader = contains(headerItem as T)
        // When the header is in the list, index 1 is treated as the first content item, so
        // [header, A, B] starts at A; a list holding only the header starts at index 0.
        val firstIndex = if (hasHeader && size > 1) 1 else 0
        val first = this[firstIndex]
        if (first is SelectableRenderItem) {
            first.selected = false
        }
        if (first is SelectableRenderItem2) {
            first.enabled = false
            first.selected = false
        }
        // Every later item is flagged selected, and a SelectableRenderItem2 is enabled only when
        // the item before it is not one. For example, in [header, A, X2, Y2] with A of neither
        // kind, X2 gets enabled true and Y2 gets enabled false, and both are selected.
        forEachIndexed { index, item ->
            if (index > firstIndex) {
                if (item is SelectableRenderItem2) {
                    item.selected = true
                    item.enabled = this[index - 1] !is SelectableRenderItem2
                }
                if (item is SelectableRenderItem) {
                    item.selected = true
                }
            }
        }
    }

    // puts a divider between a grouped item and a following selectable item
    @Suppress("UNCHECKED_CAST")
    private fun <T : CommonRenderItem> MutableList<T>.insertDividers() {
        // Builds a new list, then swaps the contents in place so callers keep the same list
        // instance. For example, [X2, Y], with X2 a SelectableRenderItem2 and Y a
        // SelectableRenderItem, becomes [X2, divider, Y].
        val newList = mutableListOf<T>()
        forEachIndexed { index, item ->
            if (index > 0 && this[index - 1] is SelectableRenderItem2 && item is SelectableRenderItem) {
                newList.add(DividerRenderItem() as T)
            }
            newList.add(item)
        }
        clear()
        addAll(newList)
    }

    private class ItemOrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // compareValues treats a null position as smaller than any value.
            return compareValues((o1 as PositionedRenderItem).position,
                (o2 as PositionedRenderItem).position)
        }
    }

    /**
     * Same ordering as ItemOrderComparator; used only for the banner's children.
     */
    private class ItemSortComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as PositionedRenderItem).position,
                (o2 as PositionedRenderItem).position)
        }
    }
}
