/*
 * Title bar and list of the video album layout, found in the fragment's view on every read;
 * requireView throws when there is no view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_video_album_list

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mVideoAlbumListTitle: TitleBarView
    get() = requireView().findViewById(R.id.mVideoAlbumListTitle)

val Fragment.mVideoAlbumListRecyclerView: RefreshLoadingRecyclerView
    get() = requireView().findViewById(R.id.mVideoAlbumListRecyclerView)
