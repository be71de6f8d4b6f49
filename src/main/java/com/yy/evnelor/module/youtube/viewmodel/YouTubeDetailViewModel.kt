/*
 * Backs a video detail screen by posting JSON requests through KoHttp and publishing the replies
 * into LiveData owned by a lazily created YouTubeLiveDataHolder. openVideo stores the video id
 * that every later request reads, then loads the detail and sends an initial progress report. Each
 * request carries that videoId and a logId taken from MicrosClock at the moment the request is
 * built. Praise and depreciate replies become LikeData values, and recommend requests are kept
 * from overlapping by a flag that both callbacks clear.
 */
package com.yy.evnelor.module.youtube.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.evnelor.text.util.log.Logger
import app.video.stats.PlaybackTracker
import app.youtube.model.LikeData
import app.youtube.model.YouTubeLiveDataHolder
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.model.YouTubeParams
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import schedule.progress.tasklist.request.ScheduleTaskReporter

import org.json.JSONObject

class YouTubeDetailViewModel : ViewModel() {

    /**
     * Replaced with a fresh tracker after each non-null progress report, so each tracker covers
     * one reported stretch of playback; only this class can reassign it.
     */
    var playTracker = PlaybackTracker()
        private set

    /**
     * Created on first access, which can be through any of the four LiveData getters below, since
     * each reads from this holder.
     */
    val detailRepository: YouTubeLiveDataHolder by lazy { YouTubeLiveDataHolder() }

    val praiseLiveData: MutableLiveData<LikeData>
        get() = detailRepository.likeLiveData

    val recommendLiveData: MutableLiveData<YouTubeTrendingModel>
        get() = detailRepository.trendingLiveData

    // Set while a recommend request is in flight so that requests don't overlap
    private var recommendLoading = false

    /**
     * Set only by openVideo; every request reads it when the request is built, not when the reply
     * arrives.
     */
    private var videoId = ""

    val depreciateLiveData: MutableLiveData<LikeData>
        get() = detailRepository.likeResultLiveData

    val detailLiveData: MutableLiveData<YouTubeDetailModel>
        get() = detailRepository.detailLiveData

    /**
     * Observers get the result only when the reply is non-null with code 0; a bad code, a null
     * reply and a network failure all post null, so they cannot be told apart.
     */
    fun loadVideoDetail() {
        val requestParam = JSONObject()
        requestParam.put("videoId", videoId)
        requestParam.put("logId", MicrosClock.instance.currentMicros())
        Logger.log(TAG, {"getVideoDetail request: $requestParam"})
        KoHttp.postKoBean(ApiEndpoints.instance.videoDetailUrl, requestParam, YouTubeDetailModel::class.java, object : ICallBack<KoBean<YouTubeDetailModel>> {

            override fun onSuccess(bean: KoBean<YouTubeDetailModel>?) {
                Logger.log(TAG, {"getVideoDetail $bean"})
                if (bean != null && bean.code == 0) {
                    detailLiveData.value = bean.result
                } else {
                    detailLiveData.value = null
                }
            }

            override fun onFailure(e: Throwable?) {
                detailLiveData.value = null
            }
        })
    }

    /**
     * A call made while a request is in flight is dropped rather than queued, so its grade,
     * chapter and section are never sent.
     */
    fun loadRecommendVideos(grade: Int, chapter: String, section: String, params: YouTubeParams?) {
        if (recommendLoading) {
            return
        }

        val requestParam = JSONObject()
        requestParam.put("videoId", videoId)
        requestParam.put("logId", MicrosClock.instance.currentMicros())
        requestParam.put("grade", grade)
        // A null params sends type 0.
        requestParam.put("type", params?.type ?: 0)
        // columnId and albumId are left out of the request when null instead of being sent as null
        // values.
        if (params?.columnId != null) {
            requestParam.put("columnId", params.columnId)
        }
        if (params?.albumId != null) {
            requestParam.put("albumId", params.albumId)
        }
        requestParam.put("chapter", chapter)
        requestParam.put("section", section)
        Logger.log(TAG, {"getRecommendVideos request=$requestParam"})
        recommendLoading = true
        KoHttp.postKoBean(ApiEndpoints.instance.recommendVideosUrl, requestParam, YouTubeTrendingModel::class.java, object : ICallBack<KoBean<YouTubeTrendingModel>> {

            // The result is posted without checking the reply code, so a reply with an error code
            // still publishes whatever result it carries.
            override fun onSuccess(bean: KoBean<YouTubeTrendingModel>?) {
                Logger.log(TAG, {"getRecommendVideos $bean"})
                recommendLiveData.value = bean?.result
                recommendLoading = false
            }

            override fun onFailure(e: Throwable?) {
                recommendLoading = false
                recommendLiveData.value = null
            }
        })
    }

    /**
     * operateType is 2 when praise is true and 1 otherwise; on code 0 the posted LikeData has
     * false first and the negated flag second, so praise=true posts LikeData(false, false), while
     * any other outcome posts LikeData(true).
     */
    fun praiseVideo(praise: Boolean) {
        val requestParam = JSONObject()
        requestParam.put("logId", MicrosClock.instance.currentMicros())
        requestParam.put("videoId", videoId)
        requestParam.put("operateType", if (praise) 2 else 1)
        KoHttp.postBaseBean(ApiEndpoints.instance.praiseVideoUrl, requestParam, object : ICallBack<BaseBean> {

            override fun onSuccess(bean: BaseBean?) {
                Logger.log(TAG, {"praiseVideo $bean"})
                if (bean != null && bean.code == 0) {
                    praiseLiveData.value = LikeData(false, !praise)
                } else {
                    praiseLiveData.value = LikeData(true)
                }
            }

            override fun onFailure(e: Throwable?) {
                praiseLiveData.value = LikeData(true)
            }
        })
    }

    /**
     * A null id is stored as an empty string; reportProgress is called with no argument, so this
     * report sends progress -1 and leaves playTracker untouched.
     */
    fun openVideo(videoId: String?) {
        this.videoId = videoId ?: ""
        loadVideoDetail()
        reportProgress()
    }

    // A null progress is reported as -1; otherwise the seconds are sent as milliseconds
    fun reportProgress(progress: Float? = null) {
        val progressValue = if (progress == null) {
            -1L
        } else {
            // If the tracker is not seeking, startVideo is called with the current id before its
            // duration is read; the duration then goes to ScheduleTaskReporter before the tracker
            // is replaced.
            if (!playTracker.isSeeking) {
                playTracker.startVideo(videoId)
            }
            ScheduleTaskReporter().reportElapsed(playTracker.getPlayDuration())
            playTracker = PlaybackTracker()
            (progress * 1000).toLong()
        }
        val requestParam = JSONObject()
        requestParam.put("logId", MicrosClock.instance.currentMicros())
        requestParam.put("videoId", videoId)
        requestParam.put("progress", progressValue)
        Logger.log(TAG, {"reportProgress request=$requestParam"})
        KoHttp.postBaseBean(ApiEndpoints.instance.reportProgressUrl, requestParam, object : ICallBack<BaseBean> {

            override fun onSuccess(bean: BaseBean?) = Logger.log(TAG, {"reportProgress $bean"})
            // Failures are ignored, so a lost progress report is neither retried nor shown.
            override fun onFailure(e: Throwable?) {

            }
        })
    }

    /**
     * Uses the same operateType and LikeData scheme as praiseVideo, but posts to
     * depreciateLiveData.
     */
    fun depreciateVideo(depreciate: Boolean) {
        val requestParam = JSONObject()
        requestParam.put("logId", MicrosClock.instance.currentMicros())
        requestParam.put("videoId", videoId)
        requestParam.put("operateType", if (depreciate) 2 else 1)
        KoHttp.postBaseBean(ApiEndpoints.instance.depreciateVideoUrl, requestParam, object : ICallBack<BaseBean> {

            override fun onSuccess(bean: BaseBean?) {
                Logger.log(TAG, {"depreciateVideo $bean"})
                if (bean != null && bean.code == 0) {
                    depreciateLiveData.value = LikeData(false, !depreciate)
                } else {
                    depreciateLiveData.value = LikeData(true)
                }
            }

            override fun onFailure(e: Throwable?) {
                depreciateLiveData.value = LikeData(true)
            }
        })
    }

    fun reportInvalidVideo(errorMsg: String) {
        val requestParam = JSONObject()
        requestParam.put("logId", MicrosClock.instance.currentMicros())
        requestParam.put("videoId", videoId)
        // The error message is sent unchanged as the reason; the reply is only logged and failures
        // are dropped.
        requestParam.put("reason", errorMsg)
        KoHttp.postBaseBean(ApiEndpoints.instance.reportInvalidVideoUrl, requestParam, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) = Logger.log(TAG, {"reportInvalidVideo $bean"})
            override fun onFailure(e: Throwable?) = Unit
        })
    }

    companion object {
        private const val TAG = "YouTubeDetailViewModel"
    }
}
