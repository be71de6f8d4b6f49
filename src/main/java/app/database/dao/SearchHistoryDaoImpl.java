/*
 * Stores and reads search-history rows of the VideoSearchEntity table through Room. Each public
 * method wraps its SQL in a Callable that it hands to CoroutinesRoom.execute, so the work runs as
 * a suspend call and its result comes back through the continuation. The constructor builds one
 * insertion adapter and one shared UPDATE statement, which every insert and update reuses. Each
 * query instead acquires a fresh RoomSQLiteQuery per call and releases it once the cursor is read.
 * Writes run inside a transaction that commits only if setTransactionSuccessful is reached, so an
 * exception partway rolls the change back.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.video.VideoSearchEntity;

import com.yy.evnelor.dao.SearchHistoryDao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
   /**
    * Every statement, cursor and transaction in this class goes through this database.
    */
   public final RoomDatabase db;
   /**
    * EntityInsertionAdapter is a SharedSQLiteStatement, so the compiled INSERT is reused across
    * insertHistory calls rather than recompiled each time.
    */
   public final EntityInsertionAdapter<VideoSearchEntity> insertionAdapter;
   /**
    * Holds one reusable compiled UPDATE; while one caller holds it, another acquire compiles a
    * separate statement, so each acquire must be paired with a release.
    */
   public final SharedSQLiteStatement updateAddTimeStatement;

   public SearchHistoryDaoImpl(final RoomDatabase database) {
      this.db = database;
      this.insertionAdapter = new EntityInsertionAdapter<VideoSearchEntity>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) stores an addTime of 0 as SQL NULL and any other value as given, for
            // example 0 becomes NULL and 5 stays 5. OR ABORT makes a constraint conflict throw
            // instead of silently skipping the row.
            return "INSERT OR ABORT INTO `VideoSearchEntity` (`addTime`,`history_input`) VALUES (nullif(?, 0),?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, VideoSearchEntity entity) {
            // Bound as a plain long; the nullif in the SQL above handles the 0 case, not this
            // code.
            statement.bindLong(1, entity.getAddTime());
            // A null input has to go through bindNull, because bindString does not take null.
            if (entity.getHistoryInput() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getHistoryInput());
            }

         }
      };
      this.updateAddTimeStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Changes addTime on every row whose history_input equals the second parameter, so
            // duplicate entries all receive the same time.
            return "UPDATE videosearchentity  SET addTime = ? WHERE history_input =?";
         }
      };
   }

   @Override
   public Object insertHistory(VideoSearchEntity history, Continuation<? super Unit> continuation) {
      // Passing true tells Room the callable runs in a transaction, so it uses Room's transaction
      // executor. The Object returned is either Unit or the coroutine suspension marker.
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SearchHistoryDaoImpl.this.db.beginTransaction();

            try {
               SearchHistoryDaoImpl.this.insertionAdapter.insert(history);
               // If insert throws, this line is skipped, and endTransaction in the finally block
               // rolls the insert back.
               SearchHistoryDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               SearchHistoryDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object updateHistory(long time, String input, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Parameters are bound before the transaction opens; the statement stays checked out
            // until the finally block releases it.
            SupportSQLiteStatement _stmt = SearchHistoryDaoImpl.this.updateAddTimeStatement.acquire();
            _stmt.bindLong(1, time);
            if (input == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, input);
            }

            SearchHistoryDaoImpl.this.db.beginTransaction();

            try {
               // The count of changed rows is ignored, so an input that matches nothing finishes
               // normally without updating anything. A null input is bound as NULL, and
               // history_input = NULL is never true in SQL, so it also matches no rows.
               _stmt.executeUpdateDelete();
               SearchHistoryDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               SearchHistoryDaoImpl.this.db.endTransaction();
               // The statement is released after endTransaction, so it goes back into reuse even
               // when the update throws.
               SearchHistoryDaoImpl.this.updateAddTimeStatement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object getAllSearchHistory(Continuation<? super List<VideoSearchEntity>> continuation) {
      // Returns at most the 20 rows with the largest addTime, newest first. The query is built
      // outside the callable and released inside it, so each returned call runs it once.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `VideoSearchEntity`.`addTime` AS `addTime`, `VideoSearchEntity`.`history_input` AS `history_input` FROM videosearchentity ORDER BY addTime DESC LIMIT 20", 0);
      // Passing false means the read runs without Room opening a transaction around it.
      return CoroutinesRoom.execute(this.db, false, new Callable<List<VideoSearchEntity>>() {
         @Override
         public List<VideoSearchEntity> call() {
            // The cursor is neither copied nor given a cancellation signal.
            Cursor _cursor = DBUtil.query(SearchHistoryDaoImpl.this.db, _statement, false, null);

            List<VideoSearchEntity> result;
            try {
               // Both column lookups throw if the column is missing from the result, before any
               // row is read.
               int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
               int _cursorIndexOfHistoryInput = CursorUtil.getColumnIndexOrThrow(_cursor, "history_input");
               // The list is sized from the row count; an empty table yields an empty list, never
               // null.
               List<VideoSearchEntity> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // getLong reads a NULL addTime as 0, so a row stored through nullif from 0 comes
                  // back as 0.
                  VideoSearchEntity _item = new VideoSearchEntity(_cursor.getLong(_cursorIndexOfAddTime), _cursor.getString(_cursorIndexOfHistoryInput));
                  _result.add(_item);
               }

               result = _result;
            } finally {
               // The cursor is closed and the query released whether or not mapping throws.
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object getFirstHistory(Continuation<? super VideoSearchEntity> continuation) {
      // Same ordering as getAllSearchHistory, limited to the single newest row.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `VideoSearchEntity`.`addTime` AS `addTime`, `VideoSearchEntity`.`history_input` AS `history_input` FROM videosearchentity ORDER BY addTime DESC LIMIT 1", 0);
      return CoroutinesRoom.execute(this.db, false, new Callable<VideoSearchEntity>() {
         @Override
         public VideoSearchEntity call() {
            Cursor _cursor = DBUtil.query(SearchHistoryDaoImpl.this.db, _statement, false, null);

            VideoSearchEntity result;
            try {
               int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
               int _cursorIndexOfHistoryInput = CursorUtil.getColumnIndexOrThrow(_cursor, "history_input");
               VideoSearchEntity _result;
               // moveToFirst is false on an empty table, so the continuation receives null.
               if (_cursor.moveToFirst()) {
                  _result = new VideoSearchEntity(_cursor.getLong(_cursorIndexOfAddTime), _cursor.getString(_cursorIndexOfHistoryInput));
               } else {
                  _result = null;
               }

               result = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object selectHistoryForStr(String input, Continuation<? super List<VideoSearchEntity>> continuation) {
      // Matches rows by exact equality; a null input binds NULL and, as in SQL, matches nothing,
      // so the result is an empty list.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `VideoSearchEntity`.`addTime` AS `addTime`, `VideoSearchEntity`.`history_input` AS `history_input` FROM videosearchentity WHERE history_input=?", 1);
      if (input == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, input);
      }

      return CoroutinesRoom.execute(this.db, false, new Callable<List<VideoSearchEntity>>() {
         @Override
         public List<VideoSearchEntity> call() {
            Cursor _cursor = DBUtil.query(SearchHistoryDaoImpl.this.db, _statement, false, null);

            List<VideoSearchEntity> result;
            try {
               int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
               int _cursorIndexOfHistoryInput = CursorUtil.getColumnIndexOrThrow(_cursor, "history_input");
               List<VideoSearchEntity> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  VideoSearchEntity _item = new VideoSearchEntity(_cursor.getLong(_cursorIndexOfAddTime), _cursor.getString(_cursorIndexOfHistoryInput));
                  _result.add(_item);
               }

               result = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * These static accessors only return the dao's fields and add no logic of their own.
    */
   public static final RoomDatabase getDb(SearchHistoryDaoImpl dao) {
      return dao.db;
   }

   public static final EntityInsertionAdapter getInsertionAdapter(SearchHistoryDaoImpl dao) {
      return dao.insertionAdapter;
   }

   public static final SharedSQLiteStatement getUpdateAddTimeStatement(SearchHistoryDaoImpl dao) {
      return dao.updateAddTimeStatement;
   }
}
