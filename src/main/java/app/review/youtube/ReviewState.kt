package app.review.youtube

import com.solbevio.player.model.VideoItemInfo

/**
 * code starts at 0 and msg is kept as a string, starting at "0".
 */
class ReviewState {
    var hasMore: Boolean = false
    var refreshing: Boolean = false
    var code = 0

    var msg: String = "0"

    /**
     * videoItems holds the raw infos and items holds their list wrappers.
     */
    val videoItems = mutableListOf<VideoItemInfo>()
    val items = mutableListOf<YouTubeVideoItem>()
}
