/*
 * Shows one album's videos as a pull-to-refresh, load-more list backed by AlbumVideoListViewModel.
 * onCreate sends the first request, and initView then sets up the title bar, the list container
 * and its refresh and load-more callbacks, all of which call requestVideos. The observer on
 * renderLiveData chooses between filling the list, a toast over the items already shown, a retry
 * tip and an empty page. The adapter is built once from the first successful list and reused after
 * that.
 */
package com.yy.evnelor.video.album.list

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
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_video_album_list.*

@PresenterAttach(pClass = AlbumVideoPresenter::class)
class AlbumVideoListFragment : LoginStateFragment<AlbumVideoPresenter, IAlbumVideoListView>() {

    // Read from the arguments on every access; when it is null, requestVideos in the view model
    // does nothing.
    private val albumId: String?
        get() = arguments?.getString("BUNDLE_KEY_ALBUM_ID")

    // viewModels() scopes this to the fragment, so the loaded items and the paging cursor survive
    // when the view is recreated.
    private val viewModel: AlbumVideoListViewModel by viewModels()

    private var adapter: FooterAdapter<CommonRenderItem>? = null

    private fun requestAlbumVideos(){
        viewModel.requestVideos(albumId, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        // This runs before the view exists. LiveData keeps its latest value, so the observer added
        // in initView still receives a result that arrived earlier.
        requestAlbumVideos()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_video_album_list, container, false)
    }

    override fun initView() {
        mVideoAlbumListTitle.applyDefaultStyle()
        mVideoAlbumListTitle.setTitle(arguments?.getString("BUNDLE_KEY_ALBUM_NAME") ?: "Album")
        mVideoAlbumListTitle.setOnLeftClickListener {
            finish()
        }
        mVideoAlbumListTitle.setBackgroundDrawableRes(R.drawable.bg_video_album_title_bar)

        mVideoAlbumListRecyclerView.ensureLayoutManager()
        mVideoAlbumListRecyclerView.swipeRecyclerView.setPadding(0, dpToPx(20), 0, 0)
        mVideoAlbumListRecyclerView.swipeRecyclerView.clipToPadding = false

        mVideoAlbumListRecyclerView.showLoadingPage()
        mVideoAlbumListRecyclerView.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener{
            override fun onRefresh() {
                requestAlbumVideos()
            }
        })

        mVideoAlbumListRecyclerView.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener{
            override fun onLoadMore() {
                // Passing false makes the view model continue from its stored cursor and append,
                // instead of going back to the first page.
                viewModel.requestVideos(albumId, false)
            }
        })

        viewModel.renderLiveData.observe(viewLifecycleOwner, Observer { renderInfo ->
            if(renderInfo.hasItems()){
                // When items are already shown, an error keeps the list visible and only reports
                // the failure.
                if(renderInfo.error){
                    NetworkToast.showErrorToast(renderInfo.serverError)
                    mVideoAlbumListRecyclerView.showRefreshError()
                }else {
                    // Later updates only redraw, because the view model clears and refills the
                    // same renderList object it published before.
                    if (adapter == null) {
                        adapter = FooterAdapter<CommonRenderItem>(renderInfo.renderList, fragment = this)
                        mVideoAlbumListRecyclerView.swipeRecyclerView.setLoadMoreView(adapter?.loadMoreView)
                        mVideoAlbumListRecyclerView.swipeRecyclerView.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                    mVideoAlbumListRecyclerView.finishUpdate(renderInfo.hasNext)
                }
            }else{
                // When nothing is shown, an error offers a retry that starts again from the first
                // page, while a successful empty result shows the error page.
                if(renderInfo.error){
                    mVideoAlbumListRecyclerView.showErrorTip(listener = View.OnClickListener{
                        requestAlbumVideos()
                    }, isServerError = renderInfo.serverError)
                }else {
                    mVideoAlbumListRecyclerView.showErrorPage()
                }
            }
        })
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{

    }
}
