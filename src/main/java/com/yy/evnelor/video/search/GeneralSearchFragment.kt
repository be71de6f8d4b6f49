/*
 * Shows a search screen that switches between a history list and a video result list, driven by
 * the SearchMode held in a fragment-scoped SearchViewModel. parseArguments seeds keyword, grade,
 * source and the loading flag. onPageShow picks a mode from the current search text and, once per
 * view, attaches the observers that toggle the panels, editing and loading. Terms shown as results
 * go into a history list shared by every instance, and the current term is taken out again on
 * destroy.
 */
package com.yy.evnelor.video.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.login.LoginResult2
import app.evnelor.text.RuntimeContext
import app.search.map.SearchPresenter
import app.search.map.SearchReporter
import app.nav.WindowUiUtils
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.video.search.model.SearchMode
import com.yy.evnelor.video.search.model.SearchViewModel
import com.yy.evnelor.video.search.view.SearchHistoryWrap
import com.yy.evnelor.video.search.view.SearchVideoListWrap
import com.yy.evnelor.video.search.view.SearchViewWrap
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.general_search_fragment_layout.*

@PresenterAttach(pClass = GeneralSearchPresenter::class)
class GeneralSearchFragment: LoginStateFragment<SearchPresenter, IGeneralSearchView>() {

    // Scoped to this fragment's ViewModelStore, so SearchNextPageController resolves this same
    // instance when it is handed this fragment.
    private val viewModel: SearchViewModel by viewModels<SearchViewModel>()

    // Set by the first onPageShow; after that a show with search text picks SHOW_VIDEO_NOLOAD
    // instead of fetching again.
    private var initialized = false

    // True while observers are attached to the current view.
    private var observing = false

    // Default grade, also used by parseArguments when the bundle or key is missing.
    private var grade = 6

    private var keyword = ""

    // Reported when history mode starts and then overwritten, so only the first report carries the
    // entry value set in parseArguments.
    private var source = ""

    // Lazy, so grade and keyword are read at first access and later changes to them don't reach
    // the wrap; it also needs the inflated view.
    private val searchWrap by lazy{
        SearchViewWrap(grade, keyword, searchGroup, this)
    }

    private val historyWrap by lazy{
        SearchHistoryWrap(grade, keyword, searchRecycler, this)
    }

    private val videoListWrap by lazy {
        SearchVideoListWrap(keyword, grade, searchVideoGroup, this)
    }

    override fun getStatusBarColor(): Int {
        // Falls back to the application context when the fragment has no context.
        return ContextCompat.getColor(context ?: RuntimeContext.appContext, R.color.white)
    }

    companion object {
        /**
         * Lives in the companion object, so it outlasts each fragment and holds entries across
         * search screens.
         */
        val searchHistory = mutableListOf<String>()
    }

    // Observers are bound to viewLifecycleOwner and drop off with the view, which is why
    // onDestroyView clears observing so the next show attaches them again.
    private fun observeViewModel() {
        viewModel.searchModeLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    SearchMode.SHOW_HISTORY_LIST -> {
                        // Reported before source is reassigned, so the entry source is sent once.
                        SearchReporter.reportSearchStart(source, grade.toString())
                        source = "searchlist"
                        searchWrap.enableEditing()

                        showHistoryPanel()
                    }
                    SearchMode.SHOW_VIDEO_LIST -> {
                        // Appends only non-empty text not already present, so each term appears
                        // once, in first-seen order.
                        if (!searchHistory.contains(viewModel.searchTextLiveData.value)) {
                            val text = viewModel.searchTextLiveData.value
                            if (!text.isNullOrEmpty()) {
                                searchHistory.add(text)
                            }
                        }
                        searchWrap.disableEditing()
                        // With the flag false, SearchNextPageController opens a new search page
                        // for an empty old key instead of loading in place.
                        viewModel.loadingFlag.value = false

                        showVideoPanel()
                        // Fetches page 1 for the current search text.
                        videoListWrap.loadVideos(1)
                    }
                    SearchMode.SHOW_VIDEO_NOLOAD -> {
                        searchWrap.disableEditing()
                        showVideoPanel()
                    }
                    else -> {}
                }
            }
        })
        // Keeps the input box in step with text set here or posted by SearchNextPageController.
        viewModel.searchTextLiveData.observe(viewLifecycleOwner, Observer {
            searchWrap.setSearchWord(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with dropTop in onDestroy.
        WellatoTracker.push(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.general_search_fragment_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        val text = viewModel.searchTextLiveData.value
        // A null text becomes "", which removes nothing because empty terms are never added.
        searchHistory.remove(text ?: "")

        WellatoTracker.dropTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the next onPageShow attach observers to the new view.
        observing = false
        WindowUiUtils.hideKeyboard(activity)
    }

    override fun onStart() {
        super.onStart()
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
    }

    // This and showVideoPanel keep exactly one panel visible; onBackPressed uses searchRecycler's
    // visibility to tell which mode is showing.
    private fun showHistoryPanel() {
        searchRecycler.visibility = View.VISIBLE
        searchVideoGroup.visibility = View.GONE

        historyWrap.loadHistory()
    }

    private fun showVideoPanel() {
        searchRecycler.visibility = View.GONE
        searchVideoGroup.visibility = View.VISIBLE
    }

    // On the first show for a view the mode is set before the observers attach; LiveData hands
    // the latest value to a new observer, so it still applies.
    override fun onPageShow() {
        val text = viewModel.searchTextLiveData.value

        // No text means nothing to show results for, so history is shown.
        if (text.isNullOrEmpty()) {
            viewModel.searchModeLiveData.value = SearchMode.SHOW_HISTORY_LIST
        } else {
            // On a repeat page show the results are already there, so the list is shown without
            // fetching again.
            if (initialized) {
                // 拉过数据了
                viewModel.searchModeLiveData.value = SearchMode.SHOW_VIDEO_NOLOAD
            } else {
                viewModel.searchModeLiveData.value = SearchMode.SHOW_VIDEO_LIST
            }
        }

        // Set before the observers attach, so their first delivery already sees the mode chosen
        // above.
        initialized = true

        if (!observing) {
            observing = true
            observeViewModel()

            // Result observers share the once-per-view guard with the mode observers.
            videoListWrap.observeResults()
        }
    }

    override fun onBackPressed(): Boolean {
        // 当前处于输入关键字的状态，但有搜索值
        val text = viewModel.searchTextLiveData.value
        if (text.isNullOrEmpty()) {
            return super.onBackPressed()
        }
        // With text "cat" and the history panel up, back returns to the existing results without a
        // fetch and is consumed; from the result panel it falls through to default handling.
        if (searchRecycler.visibility == View.VISIBLE) {
            viewModel.searchModeLiveData.value = SearchMode.SHOW_VIDEO_NOLOAD
            searchWrap.setInputStrFirst()
            return true
        }
        return super.onBackPressed()
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // Missing bundle or key gives an empty keyword and grade 6.
        keyword = bundle?.getString("search_key_word") ?: ""
        grade = bundle?.getInt("search_grade", 6) ?: 6
        viewModel.searchTextLiveData.value = keyword
        // Empty keyword: the flag is true, so the first search here loads in place; a given
        // keyword clears it, so later searches open a new page.
        if (keyword.isEmpty()) {
            source = "library"

            viewModel.loadingFlag.value = true
            viewModel.searchModeLiveData.value = SearchMode.SHOW_HISTORY_LIST
        } else {
            source = "searchlist"

            viewModel.loadingFlag.value = false
            viewModel.searchModeLiveData.value = SearchMode.SHOW_VIDEO_LIST
        }
    }

    override fun onLoginStateChanged(
        oldLoginResult: LoginResult2?,
        loginResult: LoginResult2?
    ) {
        super.onLoginStateChanged(oldLoginResult, loginResult)
        // 登出
        if (loginResult == null) {
            // Returns to the HomeFragment entry, identified by its class hash code.
            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
        }
    }
}
