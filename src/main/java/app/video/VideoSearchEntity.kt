package app.video

import androidx.room.Entity

@Entity
data class VideoSearchEntity(
    var addTime: Long,
    val historyInput: String)
