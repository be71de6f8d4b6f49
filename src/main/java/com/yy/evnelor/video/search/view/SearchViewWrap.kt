/*
 * Wires the search bar views inside searchGroup to a fragment, so that keys, text changes and
 * clicks drive the editing state, the stored search history and navigation. Pressing Enter goes to
 * insertInputStr, which stores or refreshes the history row on the IO dispatcher and then hands
 * the word to SearchNextPageController. enableEditing and disableEditing switch the EditText
 * between a typing state and a read-only, ellipsized state. The class shares searchModeLiveData
 * and searchTextLiveData with others through the fragment's SearchViewModel.
 */
package com.yy.evnelor.video.search.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.RuntimeContext
import app.database.dao.DatabaseProvider
import app.evnelor.text.util.log.Logger
import app.video.VideoSearchEntity
import app.toast.NetworkToast
import app.search.map.SearchReporter
import app.util.AlphanumericInputFilter
import app.nav.WindowUiUtils
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.AppDatabase
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.video.search.GeneralSearchFragment
import com.yy.evnelor.video.search.SearchNextPageController
import com.yy.evnelor.video.search.model.SearchMode
import com.yy.evnelor.video.search.model.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewWrap(
    val grade: Int,
    val mFromPreviousPage: String,
    private val searchGroup: View,
    val fragment: Fragment
) {

    private val appDatabase: AppDatabase =
        DatabaseProvider.getDatabase(RuntimeContext.appContext)
    /**
     * Scoped to the fragment's viewModelStore, so any other holder of that store sees the same
     * LiveData instances.
     */
    private val searchViewModel: SearchViewModel by fragment.createViewModelLazy(
        SearchViewModel::class, { fragment.viewModelStore })


    private val mSearchNextPageController: SearchNextPageController by lazy { SearchNextPageController() }


    private val searchBackButton: ImageView = searchGroup.findViewById(R.id.searchBack)
    private val searchEdit: EditText = searchGroup.findViewById(R.id.searchEdit)
    private val searchDel: ImageView = searchGroup.findViewById(R.id.searchDel)

    init {
        val searchIcon: ImageView = searchGroup.findViewById(R.id.searchIcon)
    }

    private val playlistButton: ImageView = searchGroup.findViewById(R.id.search2Playlist)

    init {
        // The listener sees both key-down and key-up, and only ACTION_UP acts, so one Enter press
        // starts at most one search; returning false never consumes the event.
        searchEdit.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    WindowUiUtils.hideKeyboard(fragment.activity)
                    val inputStr = searchEdit.text
                    // showIfNoNetwork returns true when offline, and the search stops before any
                    // history write.
                    if (NetworkToast.showIfNoNetwork()) {
                        return@setOnKeyListener false
                    }
                    // isBlank already covers empty text, so input such as "   " only shows the
                    // prompt toast and stores nothing.
                    if (inputStr.isBlank() || inputStr.isEmpty()) {
                        ToastUtils.showToast(
                            RuntimeContext.appContext,
                            fragment.getString(R.string.input_search_content),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        insertInputStr(inputStr.toString())
                    }
                }
            }
            false
        }

        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The delete icon is visible only while there is text; a null Editable leaves
                // visibility unchanged.
                s?.let {
                    if (it.isNotEmpty()) {
                        searchDel.visibility = View.VISIBLE
                    } else {
                        searchDel.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        searchBackButton.setOnClickListener {
            // Finishes only when the fragment did not handle back itself; for any other Fragment
            // type the button does nothing.
            if (fragment is GeneralSearchFragment && !fragment.onBackPressed()) {
                fragment.finish()
            }
        }
        // Clearing also returns the field to the typing state and asks observers, via a posted
        // value, to show the history list.
        searchDel.setOnClickListener {
            searchEdit.setText("")
            enableEditing()
            searchEdit.setSelection(0)
            searchViewModel.searchModeLiveData.postValue(SearchMode.SHOW_HISTORY_LIST)
        }
        playlistButton.setOnClickListener {
            // The analytics event carries grade as key2 before the playlist opens with the
            // "search" source.
            EventReporter.report(
                EventBuilder.create().eventId("10022").label("0013")
                    .put("key1", "search")
                    .put("key2", grade.toString())
            )
            EvneLorManager.navService.startPlaylist("search")
        }
    }

    //显示待输入状态
    fun enableEditing() {
        // Undoes disableEditing: focus, the key listener it nulled and ellipsizing are restored,
        // and the click handler is removed so taps place the cursor normally.
        searchEdit.isFocusable = true
        searchEdit.isFocusableInTouchMode = true
        searchEdit.ellipsize = null
        searchEdit.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
        searchEdit.filters = arrayOf(AlphanumericInputFilter())
        searchEdit.requestFocus()
        searchEdit.setOnClickListener(null)
        WindowUiUtils.toggleKeyboard(fragment.activity)
    }


    fun setInputStrFirst() {
        // Prefers the view model's current text; only when it is null or empty does it fall back
        // to the stored history.
        if (searchViewModel.searchTextLiveData.value.isNullOrEmpty()) {
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // With no stored history the coroutine ends and the field keeps its text.
                    val firstHistory = appDatabase.searchHistoryDao.getFirstHistory() ?: return@withContext
                    val firstInputStr = firstHistory.historyInput
                    // setSearchWord is called through a Main-dispatcher context rather than from
                    // the IO thread.
                    fragment.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            setSearchWord(firstInputStr)
                        }
                    }
                }
            }
        } else {
            // The fallback to "" covers the value becoming null after the check above.
            setSearchWord(searchViewModel.searchTextLiveData.value ?: "")
        }
    }

    private fun insertInputStr(inputStr: String) {
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // An existing row gets its timestamp refreshed, otherwise a row is inserted with
                // the current time, so each word has at most one row.
                val result = appDatabase.searchHistoryDao.selectHistoryForStr(inputStr)
                if (result.isEmpty()) {
                    appDatabase.searchHistoryDao.insertHistory(
                        VideoSearchEntity(
                            System.currentTimeMillis(),
                            inputStr
                        )
                    )
                } else {
                    appDatabase.searchHistoryDao.updateHistory(System.currentTimeMillis(), inputStr)
                }
                // The repeat check comes after storage, so a repeated word still has its history
                // timestamp updated but starts no new search.
                if (GeneralSearchFragment.searchHistory.contains(inputStr)) {
                    ToastUtils.showToast(
                        RuntimeContext.appContext,
                        fragment.getString(R.string.repeat_search),
                        Toast.LENGTH_SHORT
                    )
                    return@withContext
                }
                mSearchNextPageController.doSearchClick(
                    fragment,
                    mFromPreviousPage,
                    grade,
                    inputStr
                )
            }
        }
    }

    fun setSearchWord(word: String) {
        Logger.log("SearchViewWrap") { "setSearchWord $word" }
        // Deferred to the view's message queue; the cursor goes to the end, for example position 3
        // for "cat".
        searchEdit.post {
            searchEdit.setText(word)
            searchEdit.setSelection(word.length)
        }
    }

    //编辑框设定为禁止输入，点击时展示历史列表
    fun disableEditing() {
        // Single line with END ellipsizing shows long words truncated, and the null key listener
        // blocks typing until a click calls enableEditing.
        searchEdit.isFocusable = false
        WindowUiUtils.hideKeyboard(fragment.activity)
        searchEdit.setSingleLine()
        searchEdit.keyListener = null
        searchEdit.ellipsize = TextUtils.TruncateAt.END
        searchEdit.setOnClickListener {
            //添加埋点数据
            SearchReporter.reportSearchOpen("searchlist", grade.toString())
            enableEditing()
            searchViewModel.searchModeLiveData.postValue(SearchMode.SHOW_HISTORY_LIST)
        }
    }

    companion object

}
