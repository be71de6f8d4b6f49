/*
 * Holds the playlist item whose delete was clicked, for LiveData observers to react to.
 */
package com.yy.evnelor.playlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.playlist.item.PlaylistContentItem

class PlaylistClickDeleteViewModel : ViewModel() {
    val clickDeleteData = MutableLiveData<PlaylistContentItem>()
}
