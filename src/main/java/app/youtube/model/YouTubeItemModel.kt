/*
 * A mutable video entry whose fields all default to empty strings or zero, so it can be built with
 * no arguments.
 */
package app.youtube.model

data class YouTubeItemModel(
        var videoId: String = "",
        var title: String = "",
        var coverUrl: String = "",
        var videoUrl: String = "",
        var lastPlayTime: Int = 0,
        var duration: Int = 0,
        var viewCount: Int = 0,
        var chapter: String = "",
        var section: String = ""
)
