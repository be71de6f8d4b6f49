package app.database.dao

import android.content.Context
import androidx.room.Room
import com.yy.evnelor.AppDatabase

/**
 * Builds a new Room database on the file evnelor_dao each call. The application context keeps
 * callers' activities from being retained.
 */
object DatabaseProvider {
    fun getDatabase(context: Context): AppDatabase {
        val database = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "evnelor_dao"
        ).build()
        return database
    }
}
