package app.video

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One searched keyword; addTime (the time of its last search) is the key, as in AppDatabase_Impl.
 */
@Entity
data class VideoSearchEntity(
    @PrimaryKey(autoGenerate = true) var addTime: Long,
    @ColumnInfo(name = "history_input") val historyInput: String)
