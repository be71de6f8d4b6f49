/*
 * Loads the stored search history on the IO dispatcher, turns each entry not already present in
 * GeneralSearchFragment.searchHistory into a render item, and shows the items in the RecyclerView
 * on the main thread. The adapter and layout manager are created on the first load only; later
 * loads refill the same list and notify the existing adapter.
 */
package com.yy.evnelor.video.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.database.dao.DatabaseProvider
import app.video.VideoSearchEntity
import com.yy.evnelor.AppDatabase
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.video.search.GeneralSearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the stored search history. Every row carries the same fromPreviousPage keyword and
 * searchGrade; only the selected entry differs.
 */
class SearchHistoryWrap(val searchGrade: Int,
                        val fromPreviousPage: String,
                        val searchHistoryList: RecyclerView,
                        val fragment: Fragment) {
    /**
     * This list instance is handed to the adapter on the first load, so it is cleared and refilled
     * in place and never replaced; otherwise notifyDataSetChanged would refresh a list the adapter
     * no longer holds.
     */
    private val renderItems = arrayListOf<SearchHistoryRenderItem>()
    val database: AppDatabase = DatabaseProvider.getDatabase(RuntimeContext.appContext)
    var searchHistory: List<VideoSearchEntity>? = ArrayList()
    private var adapter: CommonRecycleAdapter<SearchHistoryRenderItem>? = null

    fun loadHistory() {
        // Runs in the view lifecycle scope, so it must be called after the fragment's view exists,
        // and the work is cancelled when that view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Assigned on the IO thread and read back on the main thread just below; a null
                // result skips all rendering and leaves the old rows in place.
                searchHistory = database.searchHistoryDao.getAllSearchHistory()
                withContext(Dispatchers.Main) {
                    val history = searchHistory
                    if (history != null) {
                        renderItems.clear()
                        for (i in history.indices) {
                            // Entries whose historyInput is already in
                            // GeneralSearchFragment.searchHistory are left out, so two stored
                            // entries and one match give one row.
                            if (!GeneralSearchFragment.searchHistory.contains(history[i].historyInput)) {
                                val item = SearchHistoryRenderItem().apply {
                                    keyword = fromPreviousPage
                                    grade = searchGrade
                                    selectedItem = history[i]
                                }
                                renderItems.add(item)
                            }
                        }
                        // The first call creates the adapter and the layout manager; every later
                        // call only redraws the refilled list.
                        if (null == adapter) {
                            adapter = CommonRecycleAdapter(renderItems, arrayOf(SearchHistoryRenderItem::class.java), fragment)
                            searchHistoryList.adapter = adapter
                            searchHistoryList.layoutManager = LinearLayoutManager(fragment.context)
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
