/*
 * Supplies a list row that shows one saved search-history entry and repeats that search when
 * tapped. SearchHistoryRenderItem carries the entry, keyword and grade. createView inflates the
 * row into SearchHistoryViewHolder, whose bind fills in the text and sets the click handler. The
 * click runs in the fragment's view-lifecycle scope and switches to IO. It then refreshes the
 * entry's timestamp in the database and passes the search to the item's SearchNextPageController.
 */
package com.yy.evnelor.video.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.database.dao.DatabaseProvider
import app.video.VideoSearchEntity
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import com.yy.evnelor.AppDatabase
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.search.SearchNextPageController
import com.yy.evnelor.video.search.model.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHistoryRenderItem : CommonRenderItem {
    var selectedItem: VideoSearchEntity? = null
    var keyword: String = ""
    /**
     * Stays 6 unless the caller sets it, and is passed unchanged to doSearchClick.
     */
    var grade: Int = 6
    /**
     * Lazy, so each item creates its controller only on its first click.
     */
    val nextPageController: SearchNextPageController by lazy {
        SearchNextPageController()
    }

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.search_history_item, parent, false)
        return SearchHistoryViewHolder(itemView)
    }

    /**
     * 操作后数据的更新发生在Holder里
     */
    class SearchHistoryViewHolder(view: View) : FooterHolder<SearchHistoryRenderItem>(view) {

        /**
         * Lazy because fragment is read only on first access, which throws if it is still null
         * then.
         */
        private val viewModel: SearchViewModel by lazy {
            ViewModelProvider(fragment!!)[SearchViewModel::class.java]
        }

        /**
         * Opened from the application context so it does not hold the fragment.
         */
        private val database: AppDatabase = DatabaseProvider.getDatabase(RuntimeContext.appContext)

        /**
         * Holder的数据改变了(需要通知View改变)
         */
        override fun bind(item: SearchHistoryRenderItem) {
            val keywordView = rootView.findViewById<TextView>(R.id.historyListInputTv)
            keywordView.text = item.selectedItem?.historyInput

            rootView.findViewById<TextView>(R.id.historyListInputTv).setOnClickListener {
                // If the fragment or its view is gone, the click does nothing, and the job ends
                // with the view's lifecycle.
                fragment?.viewLifecycleOwner?.lifecycleScope?.launch {
                    // 进入IO线程, 进行数据库的操作
                    withContext(Dispatchers.IO) {
                        // With no entry bound, the click neither updates the database nor
                        // searches.
                        val selectedItem = item.selectedItem ?: return@withContext
                        val allHistorys = database.searchHistoryDao.getAllSearchHistory()
                        // Stamps the current time on the history row matching this input.
                        database.searchHistoryDao.updateHistory(System.currentTimeMillis(), selectedItem.historyInput)
                        // The fragment can detach while the coroutine runs, so the search is
                        // skipped in that case.
                        val fragmentObj = fragment ?: return@withContext

                        val nextPageController = item.nextPageController
                        // Still runs on the IO dispatcher, not the main thread.
                        nextPageController.doSearchClick(fragmentObj, item.keyword, item.grade, selectedItem.historyInput)
                    }
                }
            }
        }
    }
}
