/*
 * Serializable video fields; videoId starts empty, while url, title and urls start null.
 */
package com.yy.evnelor.model

import java.io.Serializable

class VideoParams : Serializable {
    var url : String? = null
    var title : String? = null

    var videoId : String? = ""

    var urls: List<String>? = null
}
