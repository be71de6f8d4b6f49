/*
 * Groups LiveData streams for the detail and trending models, plus two LikeData streams, one for
 * like state and one for a like result.
 */
package app.youtube.model

import androidx.lifecycle.MutableLiveData

import com.yy.evnelor.module.youtube.viewmodel.YouTubeDetailModel
import com.yy.evnelor.module.youtube.viewmodel.YouTubeTrendingModel

class YouTubeLiveDataHolder {
    val detailLiveData = MutableLiveData<YouTubeDetailModel>()
    val trendingLiveData = MutableLiveData<YouTubeTrendingModel>()

    val likeLiveData = MutableLiveData<LikeData>()
    val likeResultLiveData = MutableLiveData<LikeData>()
}
