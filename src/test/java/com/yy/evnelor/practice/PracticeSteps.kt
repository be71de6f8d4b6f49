package com.yy.evnelor.practice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.home.render.VotePagerItem
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.home.homepage.ui.VotePracticeOptionView
import com.yy.evnelor.practice.section.SectionPracticeFragment
import com.yy.evnelor.practice.section.SectionTestFragment
import com.yy.evnelor.ui.qa.PracticeSelectableOptionView
import org.junit.Assert.assertTrue

/** A returning user (Asha, Class 10, uid 10001) reaching the practice pages as she would: study tab, practice page, taps. */
class PracticeSteps(private val app: AppRule) {

    fun startSignedIn(uid: Long = 10001) {
        app.returningUser(uid)
        app.launch()
    }

    /** Home -> study tab -> swipe to its practice page; returns the practice list once the subjects are shown. */
    fun openPracticeTab(): RecyclerView {
        swipeToPractice()
        app.waitUntil { (list(R.id.mHomePracticeRecyclerView)?.childCount ?: 0) > 2 }
        return list(R.id.mHomePracticeRecyclerView)!!
    }

    fun swipeToPractice() {
        app.waitUntil { app.main.findViewById<View>(R.id.libraryLayout) != null }
        app.main.findViewById<View>(R.id.libraryLayout).performClick()
        app.waitUntil { app.main.findViewById<ViewPager>(R.id.mHomeStudyViewPager) != null }
        app.main.findViewById<ViewPager>(R.id.mHomeStudyViewPager).currentItem = 1
    }

    fun list(id: Int): RecyclerView? = app.main.findViewById(id)

    /** Starts the app, votes on the home vote card's first question and taps its solution button (after [before]); answers the voted question's text. */
    fun tapVoteSolution(before: () -> Unit = {}): String {
        app.launch()
        val page = { (app.currentFragment as? HomeFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomePageFragment>()?.firstOrNull() }
        val feed = { page()?.let { ViewModelProvider(it)[HomePageListViewModel::class.java].getRenderList().value?.renderList }.orEmpty() }
        app.waitUntil { feed().any { it is VotePagerItem } }
        val recycler = app.main.findViewById<RecyclerView>(R.id.homeStudyRecy)
        recycler.scrollToPosition(feed().indexOfFirst { it is VotePagerItem })
        app.settle()
        all(recycler, { it is VotePracticeOptionView }).first().performClick()
        app.waitUntil { app.backend.store().select("votes") { true }.size == 1 }
        val vote = app.backend.store().select("votes") { true }.first()
        val solution = { all(recycler, { it.id == R.id.mVotePracticeKeepGoingBtn && it.visibility == View.VISIBLE }).firstOrNull() }
        app.waitUntil { solution() != null }
        val question = app.backend.store().findBy("questions", "id", vote.get("questionId").asLong).get("content").asString
        before()
        solution()!!.performClick()
        return question
    }

    /** Taps the row of a list that shows text. */
    fun tapRow(listId: Int, text: String) {
        app.waitUntil { rowWith(listId, text) != null }
        rowWith(listId, text)!!.performClick()
        app.settle()
    }

    fun rowWith(listId: Int, text: String): View? {
        val l = list(listId) ?: return null
        for (i in 0 until l.childCount) {
            if (find(l.getChildAt(i)) { it is TextView && it.text.toString() == text } != null) return l.getChildAt(i)
        }
        return null
    }

    /** Picks the option labelled [label] of [question] (shown under [root]): the options of the page that shows it. */
    fun choose(root: View, question: String, label: String) {
        app.waitUntil { textShown(question, root) }
        var page = find(root) { it is TextView && it.isShown && it.text.toString() == question }!!
        while (all(page, { it is PracticeSelectableOptionView }).isEmpty()) page = page.parent as View
        all(page, { it is PracticeSelectableOptionView && it.isShown })
            .first { find(it) { v -> v is TextView && v.text.toString() == label } != null }.performClick()
    }

    /** Taps [view] as a finger does: only a shown, enabled view takes the tap. */
    fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        app.settle()
    }

    fun textShown(text: String, root: View = app.main.window.decorView): Boolean =
        find(root) { it is TextView && it.isShown && it.text.toString() == text } != null

    fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    fun all(v: View, test: (View) -> Boolean, out: MutableList<View> = mutableListOf()): List<View> {
        if (test(v)) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), test, out)
        return out
    }

    /** A row of the chapter's Test page (0 its exam questions, 1 its timed quiz), after tapping the Test tab. */
    fun testRow(index: Int): View {
        val page = app.currentFragment as SectionPracticeFragment
        app.main.findViewById<View>(R.id.mTest).performClick()
        app.waitUntil {
            page.childFragmentManager.fragments.filterIsInstance<SectionTestFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.mSectionRecyclerView)?.getChildAt(index) != null
        }
        return page.childFragmentManager.fragments.filterIsInstance<SectionTestFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.mSectionRecyclerView).getChildAt(index)
    }
}
