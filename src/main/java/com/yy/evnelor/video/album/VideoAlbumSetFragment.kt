/*
 * Shows an album set as a two-column list, reading the set id and title from the fragment
 * arguments. Loading starts in onCreate through the view model. Refresh and retry reload from the
 * start, while load-more continues from the view model's cursor. initView observes the view
 * model's live data and switches between the list, a full-page error tip and an empty finish. The
 * adapter wraps the render list that the view model refills in place.
 */
package com.yy.evnelor.video.album

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import app.util2.view.dpToPx
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = VideoAlbumPresenter::class)
class VideoAlbumSetFragment : LoginStateFragment<VideoAlbumPresenter, VideoAlbumListView>() {

    companion object {
        private const val BUNDLE_KEY_ALBUM_SET_ID = "BUNDLE_KEY_ALBUM_SET_ID"
        private const val BUNDLE_KEY_ALBUM_SET_TITLE = "BUNDLE_KEY_ALBUM_SET_TITLE"
    }

    /**
     * Scoped to this fragment, so the loaded items and cursor outlive view recreation.
     */
    private val viewModel: VideoAlbumSetViewModel by viewModels()
    /**
     * Null only when there are no arguments, in which case every request is silently skipped.
     */
    private val albumSetId get() = arguments?.getInt(BUNDLE_KEY_ALBUM_SET_ID)
    private var adapter: FooterAdapter<CommonRenderItem>? = null

    private fun loadData() {
        viewModel.requestAlbumSets(albumSetId, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)

        // Runs before the view exists, but the observer added later still receives the latest
        // value that LiveData holds.
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_video_album_set, container, false)
    }

    override fun initView() {
        requireView().let { rootView ->
            //title view
            rootView.findViewById<TitleBarView>(R.id.mVideoAlbumSetTitle).let {
                it.applyDefaultStyle()
                // Falls back to a fixed title when the argument is missing.
                val title = arguments?.getString(BUNDLE_KEY_ALBUM_SET_TITLE) ?: "Album"
                it.setTitle(title)
                it.setOnLeftClickListener { finish() }
                it.setBackgroundDrawableRes(R.drawable.bg_video_album_title_bar)
            }

            //content view
            rootView.findViewById<RefreshLoadingRecyclerView>(R.id.mVideoAlbumSetRecyclerView).let {
                // The loading page stays until the first result reaches the observer.
                it.showLoadingPage()
                // Top padding without clipping leaves a gap above the first row that scrolls away
                // with the content.
                it.swipeRecyclerView.setPadding(0, dpToPx(20), 0, 0)
                it.swipeRecyclerView.clipToPadding = false
                it.ensureLayoutManager()
                it.setOnRefreshListener { loadData() }
                // A false refresh flag makes the view model continue from its saved cursor instead
                // of clearing items.
                it.setOnLoadMoreListener { viewModel.requestAlbumSets(albumSetId, false) }

                // Bound to the view lifecycle, so it is removed when the view is destroyed and
                // added again on recreation.
                viewModel.liveData.observe(viewLifecycleOwner, Observer { renderInfo ->
                    if (renderInfo.hasItems()) {
                        // The list already has rows, so an error keeps them on screen and only
                        // reports the failure.
                        if (renderInfo.error) {
                            NetworkToast.showErrorToast(renderInfo.serverError)
                            it.showRefreshError()
                        } else {
                            // Created once, because later results refill the same render list
                            // object, so a notify is enough.
                            if (adapter == null) {
                                adapter = FooterAdapter(renderInfo.renderList, fragment = this)
                                it.swipeRecyclerView.setLoadMoreView(adapter?.loadMoreView)
                                it.swipeRecyclerView.adapter = adapter
                            }
                            it.finishUpdate(renderInfo.hasNext)
                            adapter?.notifyDataSetChanged()
                        }
                    } else if (renderInfo.error) {
                        // With nothing loaded, the whole page becomes an error tip whose click
                        // retries from the start.
                        it.showErrorTip(listener = View.OnClickListener {
                            loadData()
                        }, isServerError = renderInfo.serverError)
                    } else {
                        // A successful but empty result ends loading and reports no further pages.
                        it.finishUpdate(false)
                    }
                })
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
