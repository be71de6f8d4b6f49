/*
 * Room row in video_detail, keyed by videoId, storing praise and unlike flags.
 */
package app.video

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_detail")
data class VideoDetailEntity(
    @PrimaryKey val videoId: String,
    val praise: Boolean,
    val unlike: Boolean
)
