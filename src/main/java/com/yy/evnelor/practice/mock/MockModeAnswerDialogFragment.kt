/*
 * Shows a bottom-aligned answer-card dialog with one tab per subject and a grid of question cells
 * for the selected subject. Question data comes from the parent fragment's MockModeViewModel and
 * is grouped by subject into MockSubjectViewModel. The subject tabs are rebuilt from that
 * grouping. The selected-subject LiveData then drives tab highlighting and refills renderItems,
 * which the adapter displays. The companion keeps one current fragment for show2 and dismiss2, and
 * onViewCreated replaces it with whichever fragment actually has a view.
 */
package com.yy.evnelor.practice.mock

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.answercard.mock.MockAnswerCardItem
import app.evnelor.text.RuntimeContext
import app.util2.view.dpToPx
import app.util.GridSpacingItemDecoration
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.practice.mock.vm.MockModeViewModel
import com.yy.evnelor.practice.mock.vm.MockSubjectViewModel
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class MockModeAnswerDialogFragment : AbstractDialogFragment() {

    /**
     * Tabs get zero width with weight 1, so every tab on the row gets an equal share. The text
     * color comes from a state list, so toggling isSelected changes how the tab looks.
     */
    private fun createTabView(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, dpToPx(36f), 1f).apply {
                leftMargin = dpToPx(10f)
                rightMargin = dpToPx(10f)
            }
            gravity = Gravity.CENTER
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 15f
            setTextColor(
                ContextCompat.getColorStateList(
                    RuntimeContext.appContext, R.color.mock_mode_card_tv_color
                )
            )
            background = ContextCompat.getDrawable(
                RuntimeContext.appContext, R.drawable.mock_mode_card_tv_bg
            )
        }
    }

    companion object {

        /**
         * The most recently shown or restored fragment, so show2 and dismiss2 always act on the
         * same fragment.
         */
        private var instance = MockModeAnswerDialogFragment()

        fun getInstance(): MockModeAnswerDialogFragment {
            return instance
        }

        fun show2(fm: FragmentManager) {
            // While the current fragment is attached, a second call does nothing. Otherwise a new
            // fragment replaces the stored one before it is shown.
            if (instance.isAdded) return
            instance = MockModeAnswerDialogFragment()
            instance.show(fm, "MockModeAnswerDialogFragment")
        }

        fun dismiss2() {
            getInstance().dismiss()
        }
    }

    /**
     * This stays null until onViewCreated creates the adapter over renderItems.
     */
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    /**
     * These are the tabs currently placed in mSubjectLin, kept so each data emission can remove
     * them before building new ones.
     */
    private val cardTextViews = mutableListOf<TextView>()

    // 使用 lazy 委托来获取 ViewModel，确保只有在需要时才初始化
    private val modeViewModel: MockModeViewModel? by lazy { parentFragment?.viewModels<MockModeViewModel>()?.value }
    /**
     * Both view models are null when there is no parent fragment, and then neither observer is
     * registered.
     */
    private val subjectViewModel: MockSubjectViewModel? by lazy { parentFragment?.viewModels<MockSubjectViewModel>()?.value }

    /**
     * 观察答题卡数据，用于构建科目列表和答题卡题号.
     */
    private fun observeCardData() {
        // 安全调用 modeViewModel
        modeViewModel?.getQuesData()?.observe(viewLifecycleOwner, Observer {
            // The list is read again from the LiveData's current value rather than from the
            // observer argument.
            val quesBriefInfos = modeViewModel?.getQuesData()?.value?.result?.quesBriefInfoList
            // A null or empty list leaves the earlier count and tabs on screen.
            if (quesBriefInfos.isNullOrEmpty()) {
                return@Observer
            }

            // For example, 40 questions put 40 into the Answer_Card format string.
            requireView().findViewById<TextView>(R.id.mockCardCount).text =
                String.format(RuntimeContext.appContext.getString(R.string.Answer_Card), quesBriefInfos.size)
            // 安全调用 subjectViewModel
            subjectViewModel?.let { it.setSubjectQuesMap(quesBriefInfos.groupBy { it.subject }) }

            // Old tabs are removed before new ones are built, so a repeated emission does not add
            // duplicate tabs.
            cardTextViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
            cardTextViews.clear()
            // If the stored map is the groupBy result, tabs follow first appearance. For example,
            // subjects A, B, A give tabs A and B.
            subjectViewModel?.subjectQuesMap?.forEach {
                val textView = createTabView()
                cardTextViews.add(textView)
                textView.text = it.key
                requireView().findViewById<LinearLayout>(R.id.mSubjectLin).addView(textView)
            }

            // 初始化第一个科目，如果用户未手动选择
            if (subjectViewModel?.subjectLiveData?.value == null) {
                val layout = requireView().findViewById<LinearLayout>(R.id.mSubjectLin)
                // This runs only when no subject has been chosen yet. It marks the first tab
                // selected and sets its subject, which fires the subject observer.
                if (layout.childCount > 0) {
                    (layout.getChildAt(0) as TextView).isSelected = true
                    val firstSubject = (layout.getChildAt(0) as TextView).text.toString()
                    subjectViewModel?.setSubject(firstSubject)
                }
            }

            // 设置点击事件，以便用户手动切换科目
            cardTextViews.forEach {
                // The click sets only this tab as selected. The subject observer then clears the
                // other tabs by comparing their text.
                it.setOnClickListener { tv ->
                    val subject = (tv as TextView).text.toString()
                    subjectViewModel?.setSubject(subject)
                    tv.isSelected = true
                }
            }
        })

        // 确保科目数据被观察
        observeSubject()
    }

    private fun observeSubject() {
        // Any existing observer, from this fragment or elsewhere, stops a second registration.
        if (subjectViewModel?.subjectLiveData?.hasObservers() == true) return
        // 安全调用 subjectViewModel
        subjectViewModel?.subjectLiveData?.observe(viewLifecycleOwner, Observer {
            // Exactly the tab whose text equals the subject stays selected.
            cardTextViews.forEach { tv ->
                tv.isSelected = tv.text.toString() == it
            }
            showSubjectCards(it)
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mock_answer_card_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated by the system takes over as the stored instance here, so dismiss2
        // reaches the fragment that is actually visible.
        instance = this
        // The adapter keeps the renderItems list itself, so showSubjectCards updates it in place.
        adapter = CommonRecycleAdapter(renderItems, arrayOf(MockAnswerCardItem::class.java), this@MockModeAnswerDialogFragment)
        requireView().findViewById<RecyclerView>(R.id.mockCardRecyView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.mockCardRecyView)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    dpToPx(20f), 5, true
                )
            )

        // Observation starts only after the adapter exists, so the observers' notify calls reach
        // it.
        observeCardData()
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * The dialog is full width, 350 dp tall, and pinned to the bottom by getGravity.
     */
    override fun getDialogHeight(): Int = dpToPx(350f)

    override fun getGravity(): Int = Gravity.BOTTOM
    fun isBottomAligned(): Boolean = true

    private val renderItems = mutableListOf<CommonRenderItem>()

    private fun showSubjectCards(subject: String) {
        // A subject missing from the map leaves the grid empty.
        renderItems.clear()
        // 安全调用 subjectViewModel
        subjectViewModel?.subjectQuesMap?.get(subject)?.forEach { cardInfo ->
            val item = MockAnswerCardItem(cardInfo.quesId, cardInfo.quesNo, cardInfo.userChoice)
            renderItems.add(item)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
