package com.yy.evnelor.practice.oldpractice.ui.answercard

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.practice.UserChoiceViewModel
import com.yy.evnelor.practice.oldpractice.model.PracticeUserChoiceViewModel
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import practice.answercard.render.AnswerCardRenderItem

/**
 * The answer card: a title with the question count and a grid of numbered cells, one per question,
 * marked when the question has an answer. Tapping a cell moves the practice screen to it.
 */
class PracticeAnswerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val recyclerView = RecyclerView(context)
    private val items = mutableListOf<AnswerCardRenderItem>()
    private var adapter: CommonRecycleAdapter<AnswerCardRenderItem>? = null

    /**
     * In result mode a cell is marked when its question was checked, not merely answered.
     */
    private var resultMode = false

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding / 2)
        titleView.textSize = 16f
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recyclerView.setPadding(padding / 2, 0, padding / 2, padding)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun enableResultMode() {
        resultMode = true
    }

    /**
     * Cards of the old practice screen: the count and answers come from the fragment's
     * PracticeUserChoiceViewModel.
     */
    fun setFragment(fragment: Fragment) {
        val model = fragment.viewModels<PracticeUserChoiceViewModel>().value
        val count = model.statusLiveData.value?.size ?: 0
        val list = (0 until count).map { position ->
            AnswerCardRenderItem().apply {
                this.position = position
                this.count = count
                selected = if (resultMode) model.getStatus(position) == true else model.hasChoice(position)
            }
        }
        render(fragment, list)
    }

    /**
     * Cards of the modes keyed by question id: questionIds maps each page to its question, and the
     * fragment's UserChoiceViewModel tells which are answered (submitted, when submitted is true).
     */
    fun bindModeFragment(fragment: Fragment, questionIds: SparseArray<String>, submitted: Boolean) {
        val model = fragment.viewModels<UserChoiceViewModel>().value
        val count = questionIds.size()
        val list = (0 until count).map { i ->
            val questionId = questionIds.valueAt(i) ?: ""
            AnswerCardRenderItem().apply {
                position = questionIds.keyAt(i)
                this.count = count
                selected = if (submitted) model.hasSubmittedAnswer(questionId) else model.hasUserChoice(questionId)
            }
        }
        render(fragment, list)
    }

    private fun render(fragment: Fragment, list: List<AnswerCardRenderItem>) {
        titleView.text = String.format(context.getString(R.string.Answer_Card), list.size)
        items.clear()
        items.addAll(list)
        val current = adapter
        if (current == null || current.fragment !== fragment) {
            adapter = CommonRecycleAdapter(items, null, fragment)
            recyclerView.adapter = adapter
        } else {
            current.notifyDataSetChanged()
        }
    }

    companion object {
        private const val SPAN_COUNT = 5
    }
}
