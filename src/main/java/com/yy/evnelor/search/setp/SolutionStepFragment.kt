/*
 * Shows a paged list of solution steps for a question taken from the fragment arguments.
 * parseArguments fills answer and question, and initView later reads them. It builds or reuses the
 * pager adapter, gives it the solutions, sets the method label for page 0 and wires two page
 * listeners. One listener updates the indicator in mLlInIndicator, and the other keeps the method
 * label in step with the selected page.
 */
package com.yy.evnelor.search.setp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.evnelor.text.util.log.Logger

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.model.result.QuestSolveAnswer
import com.yy.evnelor.search.setp.adapter.SolutionStepPagerAdapter
import com.yy.evnelor.search.setp.widget.SolutionStepPageIndicator
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = SolutionStepPresenter::class)
class SolutionStepFragment : LoginStateFragment<ISolutionStepPresenter, ISolutionStepView>(), ISolutionStepView {

    private var answer: QuestSolveAnswer? = null
    private var question: String? = null

    private var pagerAdapter: SolutionStepPagerAdapter? = null

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#3EA6FF")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): android.view.View? {
        return inflater.inflate(R.layout.layout_fragment_solve_step, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // The back handler is set before the superclass onViewCreated runs.
        requireView().findViewById<TitleBarView>(R.id.mTitleBar)?.setOnLeftClickListener(NavBackClickListener)
        super<LoginStateFragment>.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        // The adapter is created once and then reused, so a repeated initView only replaces its
        // data.
        if (pagerAdapter == null) {
            pagerAdapter = SolutionStepPagerAdapter(requireContext())
        }
        // A null answer passes null solutions, and a missing question becomes an empty string.
        pagerAdapter?.setData(answer?.solutions, question ?: "")
        val pager = requireView().findViewById<ViewPager>(R.id.mStepViewPager)
        pager.adapter = pagerAdapter
        showMethod(0)
        setupIndicator()
    }

    override fun parseArguments(bundle: Bundle?) {
        super<LoginStateFragment>.parseArguments(bundle)
        // A missing bundle or key leaves answer null. A stored value of another type makes the
        // cast throw ClassCastException.
        answer = bundle?.getSerializable("key_solve_step_model") as QuestSolveAnswer?
        question = bundle?.getString("key_solve_step_question")
        Logger.info("SolutionStepFragment") {"onPostInit $question $answer"}
    }

    private fun showMethod(index: Int) {
        // Falls back to "Evaluate" when answer or solutions is null or the index is out of range.
        // For example, index 2 with two solutions uses the fallback.
        requireView().findViewById<TextView>(R.id.mTvMethod).text = answer?.solutions?.getOrNull(index)?.method ?: "Evaluate"
    }

    private fun setupIndicator() {
        // Removes all listeners so repeated initView calls don't stack duplicates.
        requireView().findViewById<ViewPager>(R.id.mStepViewPager).clearOnPageChangeListeners()
        // Dropping old indicator children keeps a repeated setup from doubling them.
        requireView().findViewById<ViewGroup>(R.id.mLlInIndicator).removeAllViews()
        // The indicator gets the solution count, or 0 when answer or solutions is null.
        requireView().findViewById<ViewPager>(R.id.mStepViewPager)
            .addOnPageChangeListener(
                SolutionStepPageIndicator(
                    requireContext(),
                    requireView().findViewById(R.id.mLlInIndicator),
                    answer?.solutions?.size ?: 0
                )
            )
        requireView().findViewById<ViewPager>(R.id.mStepViewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Updates the label only on selection, not while a page is being scrolled.
                showMethod(position)
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object


}
