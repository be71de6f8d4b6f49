package app.video

import androidx.room.PrimaryKey

/**
 * praise and unlike are stored as separate flags, so both may be true.
 */
data class VideoDetailEntity(
    @PrimaryKey val videoId: String,
    val praise: Boolean,
    val unlike: Boolean
)
