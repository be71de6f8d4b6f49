/*
 * Loads a grade's chapter directory through the repository, flattens it into one list of render
 * items and publishes that list through renderInfo. Each chapter becomes a ChapterRenderItem,
 * followed by a SubChapterRenderItem for each of its sub-chapters when chapterStates marks it
 * expanded. The loaded chapters are kept, so updateChapterState can rebuild and republish without
 * a new request.
 */
package f.o.f.l1.chapterdirectory

import androidx.lifecycle.MutableLiveData
import app.chapter.model.ChapterItem
import app.chapter.view.ExpandRenderData
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.chapter.directory.model.ChapterDirectoryRepository

class ChapterDirectoryViewModel2 {
    private val repository = ChapterDirectoryRepository()
    /**
     * Reused for every publish: it is cleared and refilled in place, so the list that showContent
     * hands out stays the same object.
     */
    private val renderItems = ArrayList<CommonRenderItem>()
    /**
     * Keyed by chapter id; a chapter with no entry renders collapsed and without animation.
     */
    private val chapterStates: LinkedHashMap<String, ExpandRenderData> = LinkedHashMap()
    private var chapters: List<ChapterItem>? = null
    val renderInfo: MutableLiveData<ChapterRenderInfo> = MutableLiveData()

    private fun showContent() {
        renderInfo.value = ChapterRenderInfo(false, renderItems)
    }

    private fun showError() {
        renderInfo.value = ChapterRenderInfo(true, ArrayList())
    }

    fun loadChapters(grade: Int) {
        repository.requestDirectory(grade, object : ChapterDirectoryRepository.GetDirectoryCallback {
            override fun onError() {
                showError()
            }

            override fun onGet(chapters: List<ChapterItem>) {
                // Kept so that updateChapterState can rebuild without asking the repository again.
                this@ChapterDirectoryViewModel2.chapters = chapters
                buildRenderItems(chapters)
                showContent()
            }
        })
    }

    /**
     * For chapters A (expanded, two sub-chapters) and B (no entry), the list becomes A, then A's
     * two sub-chapter rows, then B.
     */
    private fun buildRenderItems(chapters: List<ChapterItem>) {
        renderItems.clear()
        for (chapter in chapters) {
            val renderData = chapterStates[chapter.id]
            val expand = renderData?.isExpand == true
            val needAnim = renderData?.needAnim == true
            renderItems.add(ChapterRenderItem(chapter, expand, needAnim))
            if (expand) {
                addSubChapters(chapter, renderItems)
            }
        }
    }

    private fun addSubChapters(chapter: ChapterItem, renderItems: MutableList<CommonRenderItem>) {
        for (subChapter in chapter.subChapterList) {
            renderItems.add(SubChapterRenderItem(chapter, subChapter))
        }
    }

    /**
     * 清除该章节的动画标记
     */
    fun collapseChapter(chapterId: String) {
        // Does not rebuild or publish, so the cleared flag only shows on the next
        // buildRenderItems; an id without an entry is ignored.
        chapterStates[chapterId]?.needAnim = false
    }

    fun updateChapterState(chapterId: String, expand: Boolean) {
        // Replaces any earlier state for the id. Before the first successful load only the state
        // is stored, and it is applied when the chapters arrive.
        chapterStates[chapterId] = ExpandRenderData(expand, true)
        chapters?.let {
            buildRenderItems(it)
            showContent()
        }
    }
}
