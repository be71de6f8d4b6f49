/*
 * Holds four nullable strings describing a video, with duration kept as text, and builds them from
 * a JSONObject. parseVideoInfo fills a new instance and, if anything throws, logs the error,
 * prints the stack trace and returns null.
 */
package com.solbevio.player.model

import app.evnelor.text.util.log.Logger
import org.json.JSONObject

class VideoInfo {
    var url: String? = null
    var duration: String? = null
    var title: String? = null
    var cover: String? = null

    override fun toString(): String {
        return "VideoInfo(url=$url, duration=$duration, title=$title, cover=$cover)"
    }

    companion object {
        /**
         * optString gives an empty string for a missing key, so the fields of a returned object
         * are not null; the result is null only when the block throws.
         */
        fun parseVideoInfo(jsonObject: JSONObject): VideoInfo? {
            return try {
                VideoInfo().apply {
                    url = jsonObject.optString("url")
                    duration = jsonObject.optString("duration")
                    title = jsonObject.optString("title")
                    cover = jsonObject.optString("cover")
                }
            } catch (e: Exception) {
                Logger.error("videoInfo", e) { "[parseVideoInfo]" }
                e.printStackTrace()
                null
            }
        }
    }
}
