package com.solbevio.player.video.speed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @Description: 视频倍率设置
 */

class VideoSpeedViewModel : ViewModel() {
    //默认1倍率
    val speedLiveData: MutableLiveData<String> = MutableLiveData("1")
}
