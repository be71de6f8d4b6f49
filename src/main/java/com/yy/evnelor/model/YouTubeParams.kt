/*
 * Serializable data class carrying a video id, an entry type, and optional column and album ids.
 */
package com.yy.evnelor.model

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

//type:
//0: 查看推荐
//1：从学习“查看推荐”入口中进入的
//2：从专辑中进入的
@DontProguardClass
data class YouTubeParams(var videoId: String,
                    // type 默认为0
                    var type:Int = 0,
                    var columnId: String? = null,
                    var albumId: String? = null) : Serializable{

    /**
     * type is a plain Int, so these constants are not enforced.
     */
    companion object {
        const val TYPE_RECOMMEND_FROM_THIS = 0
        const val TYPE_RECOMMEND_FROM_STUDY = 1

        const val TYPE_RECOMMEND_FROM_ALBUM = 2
    }
}
