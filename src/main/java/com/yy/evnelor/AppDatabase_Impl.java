/*
 * Room database implementation for two tables: `VideoSearchEntity` holds search history and
 * `video_detail` holds per-video praise and unlike counts. `createOpenHelper` wraps a
 * `RoomOpenHelper` delegate that creates, drops and validates the schema, and runs registered
 * callbacks on create, open and destructive migration. The identity hash written into
 * `room_master_table` at creation is the same string given to `RoomOpenHelper`, which compares
 * them on later opens. Both DAOs are created lazily once per database with double-checked locking
 * on `this`. `clearAllTables` empties both tables in one transaction, then checkpoints and
 * vacuums.
 */
package com.yy.evnelor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yy.evnelor.dao.SearchHistoryDao;
import com.yy.evnelor.dao.VideoDetailDao;

import app.database.dao.SearchHistoryDaoImpl;
import app.database.dao.VideoDetailDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked read in the getter sees a fully constructed DAO once another thread
   * has published it.
   */
  public volatile SearchHistoryDao searchHistoryDao;

  public volatile VideoDetailDao videoDetailDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tables named here are the ones observers can be notified about, so they must match the
    // tables created below.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoSearchEntity","video_detail");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The `1` passed to `Delegate` is the schema version. The two strings after the delegate are
    // the identity hash and the legacy hash that `RoomOpenHelper` checks against
    // `room_master_table`.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `addTime` is an autoincrement integer key, so each inserted search row gets a new,
        // increasing key unless one is supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSearchEntity` (`addTime` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_input` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_detail` (`videoId` TEXT NOT NULL, `praise` INTEGER NOT NULL, `unlike` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // This master table stores the identity hash that later opens compare against the hash
        // compiled into this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f75117d8ceec9dff09e4b0c5856d9d1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; the callbacks are told only after both tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `VideoSearchEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `video_detail`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up, since the tracker
        // works on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table description and compares it with what `TableInfo.read` finds
        // in the file. The first mismatch returns failure with both descriptions. The fourth
        // `Column` argument is the position in the primary key: `addTime` is 1 (the only key
        // column) and `history_input` is 0 (not a key column).
        final HashMap<String, TableInfo.Column> _columnsVideoSearchEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsVideoSearchEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSearchEntity.put("history_input", new TableInfo.Column("history_input", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSearchEntity = new TableInfo("VideoSearchEntity", _columnsVideoSearchEntity, _foreignKeysVideoSearchEntity, _indicesVideoSearchEntity);
        final TableInfo _existingVideoSearchEntity = TableInfo.read(_db, "VideoSearchEntity");
        if (! _infoVideoSearchEntity.equals(_existingVideoSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoSearchEntity(com.yy.evnelor.entity.VideoSearchEntity).\n"
                  + " Expected:\n" + _infoVideoSearchEntity + "\n"
                  + " Found:\n" + _existingVideoSearchEntity);
        }
        // Same check for `video_detail`: `videoId` is key position 1, and both counters are
        // non-null integers outside the key.
        final HashMap<String, TableInfo.Column> _columnsVideoDetail = new HashMap<String, TableInfo.Column>(3);
        _columnsVideoDetail.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("praise", new TableInfo.Column("praise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("unlike", new TableInfo.Column("unlike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDetail = new TableInfo("video_detail", _columnsVideoDetail, _foreignKeysVideoDetail, _indicesVideoDetail);
        final TableInfo _existingVideoDetail = TableInfo.read(_db, "video_detail");
        if (! _infoVideoDetail.equals(_existingVideoDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "video_detail(com.yy.evnelor.entity.VideoDetailEntity).\n"
                  + " Expected:\n" + _infoVideoDetail + "\n"
                  + " Found:\n" + _existingVideoDetail);
        }
        // Validation passes only if both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f75117d8ceec9dff09e4b0c5856d9d1", "c2254d867600a9208892e8cdff4cd280");
    // The helper uses the caller's context and database name, and the factory supplied in the
    // configuration builds it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and the VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoSearchEntity`");
      _db.execSQL("DELETE FROM `video_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in `finally`, so the checkpoint and VACUUM are tried even if a delete failed.
      // SQLite rejects VACUUM inside a transaction, so VACUUM is skipped while a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    // Fast path without locking once the DAO exists.
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      // Locks on the database instance and checks again, so two racing threads still create only
      // one `SearchHistoryDaoImpl`.
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public VideoDetailDao getVideoDetailDao() {
    if (videoDetailDao != null) {
      return videoDetailDao;
    } else {
      // Same double-checked locking as the search history DAO, sharing the same lock.
      synchronized(this) {
        if(videoDetailDao == null) {
          videoDetailDao = new VideoDetailDaoImpl(this);
        }
        return videoDetailDao;
      }
    }
  }
}
