package app.myanswer.render

import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.community.answer.my.model.MyAnswerRepository
import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Holds every loaded answer and republishes the full list on each update.
 */
class AnswerListViewModel {

    val renderLiveData = MutableLiveData<AnswerRenderInfo>()

    private val repository = MyAnswerRepository()

    private val answers = mutableListOf<AnswerBean>()

    /**
     * Carried by every non-error render info, so it stays the list the adapter was built with.
     */
    private val renderList = mutableListOf<CommonRenderItem>()

    private var cursor = ""

    fun loadAnswers(cache: Boolean, loadMore:Boolean) {
        val usedCursor = if (loadMore) "" else cursor
        repository.loadMyAnswers(cache, usedCursor, object : MyAnswerRepository.AnswersCallback {
            override fun onError() {
                renderLiveData.value = AnswerRenderInfo(true)
            }

            override fun onGetAnswers(answerList: List<AnswerBean>, hasNext: Boolean, cursor: String) {
                // An empty page keeps the previous cursor.
                if (answerList.isNotEmpty()) {
                    this@AnswerListViewModel.cursor = cursor
                }
                if (loadMore) {
                    answers.clear()
                }
                answers.addAll(answerList)
                updateRenderInfo(hasNext)
            }
        })
    }

    fun updateRenderInfo(hasNext: Boolean) {
        // The existing info is reused unless it is an error info; a new one gets the same
        // renderList, the instance the adapter was built with.
        val renderInfo = renderLiveData.value?.takeIf { !it.isError } ?: AnswerRenderInfo(isError = false, hasNext = hasNext, renderList = renderList)
        renderInfo.hasNext = hasNext
        // The list is cleared and rebuilt from all answers, not appended.
        renderInfo.renderList.clear()
        answers.forEach {
            renderInfo.renderList.add((AnswerItem(it)))
        }
        renderLiveData.value = renderInfo
    }

}
