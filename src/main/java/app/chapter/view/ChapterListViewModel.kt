/*
 * Flattens a chapter list into the rows a recycler shows and publishes them through renderState.
 * Each rebuild emits a header, then each chapter's row, its sub-chapter rows when the chapter is
 * expanded, and a horizontal video strip under each expanded sub-chapter, reading the per-id state
 * maps as it goes. The expand methods record state, rebuild and republish. Sub-chapter videos are
 * fetched the first time an empty sub-chapter is expanded and are cached for later rebuilds.
 */
package app.chapter.view

import androidx.lifecycle.MutableLiveData
import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import app.chapter.model.SubChapterVideoData
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.chapter.model.HomeChapterListRepository
import com.yy.evnelor.video.chapter.model.HomeSubChapterListRepository
import com.yy.evnelor.video.chapter.view.RenderInfoDividerItem

class ChapterListViewModel {
    private val chapterRepository = HomeChapterListRepository()
    private val subChapterRepository = HomeSubChapterListRepository()
    /**
     * Both maps hold ExpandRenderData by id; a missing entry reads as collapsed and not animating.
     */
    private val chapterStates = mutableMapOf<String, ExpandRenderData>()
    private val subChapterStates = mutableMapOf<String, ExpandRenderData>()
    private val subChapterVideos = mutableMapOf<String, SubChapterVideoData>()
    /**
     * Created lazily per strip and kept across rebuilds, so each new HorizontalChapterItem gets
     * the same scroll object back.
     */
    private val scrollStates = mutableMapOf<String, VideoListScrollRenderData>()
    private val renderItems = mutableListOf<CommonRenderItem>()

    val renderState = MutableLiveData<VideoChapterRenderInfo>()
    private var chapters: List<ChapterItem>? = null
    /**
     * Grade/subject type of the last successful load; only a change resets the pre-expanded
     * states.
     */
    private var currentGradeSubjectType = 0

    private fun showEmptyState() {
        renderState.value = VideoChapterRenderInfo(true, mutableListOf<CommonRenderItem>())
    }

    private fun publishRenderItems() {
        renderState.value = VideoChapterRenderInfo(false, renderItems)
    }

    /**
     * Rebuilds renderItems in place; the header is always added first, so the list is never empty
     * when last() runs below.
     */
    private fun buildRenderItems(chapters: List<ChapterItem>) {
        renderItems.clear()
        renderItems.add(ChapterHeaderRenderItem().apply { gradeSubjectType = currentGradeSubjectType })
        chapters.forEachIndexed { index, chapter ->
            val menuRenderData = chapterStates[chapter.id]
            val expand = menuRenderData?.isExpand ?: false
            renderItems.add(
                ChapterRenderItem(
                    chapter,
                    expand,
                    menuRenderData?.needAnim ?: false,
                    true,
                    index == 0
                )
            )
            if (expand) {
                addSubChapterRenders(chapter, renderItems)
            }
        }
        (renderItems.last() as? RenderInfoDividerItem)?.showDivider = false
    }

    fun loadChapters(gradeSubjectType: Int) {
        chapterRepository.request(
            gradeSubjectType,
            object : HomeChapterListRepository.GetChaptersCallback {
                override fun onError() {
                    showEmptyState()
                }

                override fun onGet(chapters: List<ChapterItem>) {
                    if (currentGradeSubjectType != gradeSubjectType) {
                        currentGradeSubjectType = gradeSubjectType
                        updateChapterStates(chapters)
                    }
                    this@ChapterListViewModel.chapters = chapters
                    buildRenderItems(chapters)
                    publishRenderItems()
                }
            }
        )
    }

    // Pre-expands sub-chapters that already carry videos, stopping once two are expanded.
    private fun updateChapterStates(chapters: List<ChapterItem>) {
        // Clearing drops the previous grade's states, and the return leaves the whole function
        // because forEach is inline. E.g. if the first chapter has two sub-chapters with videos,
        // only that chapter and those two sub-chapters start expanded.
        chapterStates.clear()
        subChapterStates.clear()
        chapters.forEach { chapter ->
            chapter.subChapterList.forEach { subChapter ->
                if (subChapter.videoItemList.isNotEmpty()) {
                    chapterStates[chapter.id] = ExpandRenderData(true)
                    subChapterStates[subChapter.id] = ExpandRenderData(true)
                    if (subChapterStates.size >= 2) return
                }
            }
        }
    }

    /**
     * Only clears the animation flag in whichever map holds this id; expansion is untouched and
     * nothing is rebuilt or published.
     */
    fun collapseChapterOrSubChapter(chapOrSubChapId: String) {
        chapterStates[chapOrSubChapId]?.needAnim = false
        subChapterStates[chapOrSubChapId]?.needAnim = false
    }

    private fun addSubChapterRenders(
        chapter: ChapterItem,
        renderList: MutableList<CommonRenderItem>
    ) {
        val subChapterCount = chapter.subChapterList.size
        chapter.subChapterList.forEachIndexed { index, subChapter ->
            val subChapterRenderData = subChapterStates[subChapter.id]
            val selected = subChapterRenderData?.isExpand ?: false
            // A sub-chapter is marked last only when it is the final one and collapsed, since an
            // expanded one is followed by its video strip.
            renderList.add(
                SubChapterRenderItem(
                    chapter,
                    subChapter,
                    selected,
                    subChapterRenderData?.needAnim ?: false,
                    true,
                    index == 0,
                    index == subChapterCount - 1 && !selected
                )
            )
            if (selected) {
                addVideoRenders(chapter, subChapter, renderList)
            }
        }
    }

    private fun addVideoRenders(
        chapter: ChapterItem,
        subChapter: SubChapterItem,
        renderList: MutableList<CommonRenderItem>
    ) {
        // Fetched data is absent until a load succeeds, so hasMore then defaults to false.
        val dataFromLoad = subChapterVideos[subChapter.id]
        val hasMore = dataFromLoad?.hasMore ?: false
        val videosFromLoad = dataFromLoad?.videos
        val renderData = mutableListOf<CommonRenderItem>()
        val videos = subChapter.videoItemList
        // Copies any fetched videos into the sub-chapter's own list; once it is non-empty, later
        // expands of this sub-chapter in setSubChapterExpanded do not fetch again.
        if (videos.isEmpty() && videosFromLoad != null) {
            videos.addAll(videosFromLoad)
        }
        if (videos.isNotEmpty()) {
            videos.mapTo(renderData) { ChapterVideoItem(it) }
            // SectionRenderItem is appended when either the chapter data or the fetched page
            // reports more videos.
            if (subChapter.hasMore || hasMore) {
                renderData.add(SectionRenderItem(chapter, subChapter))
            }
        } else {
            // Placeholders shown while the videos are not loaded yet
            for (index in 0 until 3) {
                renderData.add(SkeletonItem())
            }
        }
        renderList.add(HorizontalChapterItem(renderData, getScrollState(chapter.id + subChapter.id)))
    }

    /**
     * Returns the same instance for an identifier on every call; the key is the chapter id
     * followed by the sub-chapter id.
     */
    private fun getScrollState(identifier: String): VideoListScrollRenderData? {
        if (!scrollStates.containsKey(identifier)) {
            scrollStates[identifier] = VideoListScrollRenderData(identifier)
        }
        return scrollStates[identifier]
    }

    /**
     * needAnim is set so the toggled row animates; if chapters have not loaded, the state is
     * stored but nothing is rebuilt.
     */
    fun setChapterExpanded(chapterId: String, expanded: Boolean) {
        chapterStates[chapterId] = ExpandRenderData(expanded, true)
        chapters?.let {
            buildRenderItems(it)
            publishRenderItems()
        }
    }

    fun setSubChapterExpanded(chapter: ChapterItem, subChapter: SubChapterItem, expanded: Boolean) {
        val chapters = chapters ?: return
        val subChapterId = subChapter.id
        subChapterStates[subChapterId] = ExpandRenderData(expanded, true)
        buildRenderItems(chapters)
        publishRenderItems()
        // Publishing first shows skeleton placeholders under the row while the fetch runs.
        if (expanded && subChapter.videoItemList.isEmpty()) {
            subChapterRepository.loadVideoList(chapter.grade,
                subChapter.id,
                chapter.id,
                subChapter.id,
                object : HomeSubChapterListRepository.GetVideoListCallback {
                    override fun onError() {
                        subChapterStates[subChapterId] = ExpandRenderData(false, false)
                        // This runs before publishRenderItems, so the rebuilt list is the value
                        // observers end up with.
                        showEmptyState()
                        buildRenderItems(chapters)
                        publishRenderItems()
                    }

                    override fun onGet(data: SubChapterVideoData) {
                        // Stored under the id from the response, which addVideoRenders looks up as
                        // subChapter.id.
                        subChapterVideos[data.subChapterId] = data
                        buildRenderItems(chapters)
                        publishRenderItems()
                    }
                }
            )
        }
    }

}
