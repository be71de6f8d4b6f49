/*
 * Declares HistoryPagerAdapter, a three-page ViewPager2 adapter showing IsbnUploadFragment,
 * AppUploadFragment and WebLinkUploadFragment. Each page gets a fresh fragment whose arguments
 * carry the same history_id and from values, so all pages share that context without sharing any
 * objects.
 */
package app.history.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.book.upload.isbn.AppUploadFragment
import app.book.upload.isbn.IsbnUploadFragment
import app.book.upload.isbn.WebLinkUploadFragment

class HistoryPagerAdapter(
    fragment: Fragment,
    private val historyId: String,
    private val from: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Builds a new fragment on every call, as FragmentStateAdapter expects, and only positions 0
     * to 2 get arguments; any other position returns a bare Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->
                IsbnUploadFragment().apply {
                    arguments = Bundle().apply {
                        putString("history_id", this@HistoryPagerAdapter.historyId)
                        // from may be null, and the key is still put into the Bundle with a null
                        // value.
                        putString("from", from)
                    }
                }
            1 ->
                AppUploadFragment().apply {
                    arguments = Bundle().apply {
                        putString("history_id", this@HistoryPagerAdapter.historyId)
                        putString("from", from)
                    }
                }
            2 ->
                WebLinkUploadFragment().apply {
                    arguments = Bundle().apply {
                        putString("history_id", this@HistoryPagerAdapter.historyId)
                        putString("from", from)
                    }
                }
            else -> Fragment()
        }
    }
}
