package com.yy.evnelor

import androidx.room.Database
import androidx.room.RoomDatabase
import app.video.VideoDetailEntity
import app.video.VideoSearchEntity
import com.yy.evnelor.dao.SearchHistoryDao
import com.yy.evnelor.dao.VideoDetailDao

/**
 * The app's Room database (file evnelor_dao): search history and the per-video like/unlike flags.
 * Its implementation is AppDatabase_Impl.
 */
@Database(entities = [VideoSearchEntity::class, VideoDetailEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val videoDetailDao: VideoDetailDao
}
