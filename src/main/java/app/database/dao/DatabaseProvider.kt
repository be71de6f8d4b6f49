package app.database.dao

import android.content.Context
import androidx.room.Room
import com.yy.evnelor.AppDatabase

/**
 * Builds one Room database on the file evnelor_dao and shares it across calls. The application
 * context keeps callers' activities from being retained.
 */
object DatabaseProvider {
    @Volatile
    private var instance: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase {
        instance?.let { return it }
        synchronized(this) {
            instance?.let { return it }
            val database = Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "evnelor_dao"
            ).build()
            instance = database
            return database
        }
    }
}
