/*
 * Persists per-video flags (videoId with boolean praise and unlike) in the video_detail table
 * through Room, with every public method running as a suspend call via CoroutinesRoom.execute. The
 * constructor builds four reusable pieces: an insertion adapter, a deletion adapter keyed by
 * videoId, and two shared UPDATE statements, each of which changes one flag column. Writes take a
 * transaction that commits only after the statement succeeds, and reads build a new
 * VideoDetailEntity per cursor row. Booleans are stored as 1 or 0 and read back as
 * nonzero-means-true.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.video.VideoDetailEntity;

import com.yy.evnelor.dao.VideoDetailDao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class VideoDetailDaoImpl implements VideoDetailDao {
   /**
    * Every statement, cursor and transaction in this class goes through this database.
    */
   public final RoomDatabase db;
   /**
    * The compiled INSERT is reused by both insert and insertAll.
    */
   public final EntityInsertionAdapter<VideoDetailEntity> insertionAdapter;
   /**
    * Deletes by videoId only, so the entity's flag values do not affect which row is removed.
    */
   public final EntityDeletionOrUpdateAdapter<VideoDetailEntity> deletionAdapter;
   /**
    * Shared UPDATE for praise; it must be released after use so later calls can reuse it.
    */
   public final SharedSQLiteStatement praiseStatement;
   /**
    * Shared UPDATE for unlike; it follows the same acquire and release rule as praiseStatement.
    */
   public final SharedSQLiteStatement unlikeStatement;

   public VideoDetailDaoImpl(final RoomDatabase database) {
      this.db = database;
      this.insertionAdapter = new EntityInsertionAdapter<VideoDetailEntity>(database) {
         @Override
         public String createQuery() {
            // OR ABORT makes a conflicting insert throw, and the surrounding transaction then
            // rolls it back.
            return "INSERT OR ABORT INTO `video_detail` (`videoId`,`praise`,`unlike`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, VideoDetailEntity entity) {
            if (entity.getVideoId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVideoId());
            }

            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            statement.bindLong(2, (long)(entity.getPraise() ? 1 : 0));
            statement.bindLong(3, (long)(entity.getUnlike() ? 1 : 0));
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoDetailEntity>(database) {
         @Override
         public String createQuery() {
            // A null videoId binds NULL, and videoId = NULL never matches, so nothing is deleted.
            return "DELETE FROM `video_detail` WHERE `videoId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, VideoDetailEntity entity) {
            if (entity.getVideoId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getVideoId());
            }

         }
      };
      this.praiseStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Changes only the praise column, so unlike keeps whatever value it already had.
            return "UPDATE video_detail  SET praise = ? WHERE videoId =?";
         }
      };
      this.unlikeStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE video_detail  SET unlike = ? WHERE videoId =?";
         }
      };
   }

   @Override
   public Object insert(VideoDetailEntity entity, Continuation<? super Unit> continuation) {
      // Passing true makes Room run this on its transaction executor. The Object returned is Unit
      // or the coroutine suspension marker.
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            VideoDetailDaoImpl.this.db.beginTransaction();

            try {
               VideoDetailDaoImpl.this.insertionAdapter.insert(entity);
               VideoDetailDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VideoDetailDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object insertAll(VideoDetailEntity[] entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            VideoDetailDaoImpl.this.db.beginTransaction();

            try {
               // All elements are inserted in one transaction, so if one row aborts, none of the
               // earlier rows in the array are kept.
               VideoDetailDaoImpl.this.insertionAdapter.insert(entity);
               VideoDetailDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VideoDetailDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object delete(VideoDetailEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            VideoDetailDaoImpl.this.db.beginTransaction();

            try {
               // handle reports how many rows were deleted, but that count is dropped; deleting an
               // absent videoId is not an error.
               VideoDetailDaoImpl.this.deletionAdapter.handle(entity);
               VideoDetailDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VideoDetailDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object updateLike(String id, boolean praise, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Binding happens before the transaction starts; for example, praise = true with id
            // "a" binds 1 and "a".
            SupportSQLiteStatement _stmt = VideoDetailDaoImpl.this.praiseStatement.acquire();
            _stmt.bindLong(1, (long)(praise ? 1 : 0));
            if (id == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, id);
            }

            VideoDetailDaoImpl.this.db.beginTransaction();

            try {
               // The updated-row count is ignored, so an id with no row finishes normally and
               // changes nothing.
               _stmt.executeUpdateDelete();
               VideoDetailDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VideoDetailDaoImpl.this.db.endTransaction();
               // The statement is released after endTransaction even on failure, which keeps it
               // available for reuse.
               VideoDetailDaoImpl.this.praiseStatement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object updateUnLike(String id, boolean unlike, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement _stmt = VideoDetailDaoImpl.this.unlikeStatement.acquire();
            // Same flow as updateLike, but it writes the unlike column.
            _stmt.bindLong(1, (long)(unlike ? 1 : 0));
            if (id == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, id);
            }

            VideoDetailDaoImpl.this.db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               VideoDetailDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VideoDetailDaoImpl.this.db.endTransaction();
               // Released in the finally block, just like the praise statement.
               VideoDetailDaoImpl.this.unlikeStatement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object getAll(Continuation<? super List<VideoDetailEntity>> continuation) {
      // Reads the whole table with no ordering, so row order is whatever SQLite returns.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `video_detail`.`videoId` AS `videoId`, `video_detail`.`praise` AS `praise`, `video_detail`.`unlike` AS `unlike` FROM video_detail", 0);
      return CoroutinesRoom.execute(this.db, false, new Callable<List<VideoDetailEntity>>() {
         @Override
         public List<VideoDetailEntity> call() {
            // The read runs outside a transaction, because execute was given false, and the cursor
            // is not copied.
            Cursor _cursor = DBUtil.query(VideoDetailDaoImpl.this.db, _statement, false, null);

            List<VideoDetailEntity> result;
            try {
               // Each lookup throws if the column is missing, before any row is mapped.
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
               int _cursorIndexOfPraise = CursorUtil.getColumnIndexOrThrow(_cursor, "praise");
               int _cursorIndexOfUnlike = CursorUtil.getColumnIndexOrThrow(_cursor, "unlike");
               List<VideoDetailEntity> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Flags use != 0, so any nonzero value such as 2 reads as true. A NULL reads as
                  // 0 through getInt and so becomes false.
                  VideoDetailEntity _item = new VideoDetailEntity(_cursor.getString(_cursorIndexOfVideoId), _cursor.getInt(_cursorIndexOfPraise) != 0, _cursor.getInt(_cursorIndexOfUnlike) != 0);
                  _result.add(_item);
               }

               result = _result;
            } finally {
               // Closing the cursor and releasing the query both happen even if mapping a row
               // throws.
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object loadById(String id, Continuation<? super VideoDetailEntity> continuation) {
      // Looks up one row by videoId; a null id binds NULL and matches nothing.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `video_detail`.`videoId` AS `videoId`, `video_detail`.`praise` AS `praise`, `video_detail`.`unlike` AS `unlike` FROM video_detail WHERE videoId = (?)", 1);
      if (id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      return CoroutinesRoom.execute(this.db, false, new Callable<VideoDetailEntity>() {
         @Override
         public VideoDetailEntity call() {
            Cursor _cursor = DBUtil.query(VideoDetailDaoImpl.this.db, _statement, false, null);

            VideoDetailEntity result;
            try {
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
               int _cursorIndexOfPraise = CursorUtil.getColumnIndexOrThrow(_cursor, "praise");
               int _cursorIndexOfUnlike = CursorUtil.getColumnIndexOrThrow(_cursor, "unlike");
               VideoDetailEntity _result;
               // Only the first row is mapped, and an empty result gives null to the continuation.
               if (_cursor.moveToFirst()) {
                  _result = new VideoDetailEntity(_cursor.getString(_cursorIndexOfVideoId), _cursor.getInt(_cursorIndexOfPraise) != 0, _cursor.getInt(_cursorIndexOfUnlike) != 0);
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

   /**
    * These static accessors only return the dao's fields and add no behavior.
    */
   public static final RoomDatabase getDb(VideoDetailDaoImpl dao) {
      return dao.db;
   }

   public static final EntityInsertionAdapter getInsertionAdapter(VideoDetailDaoImpl dao) {
      return dao.insertionAdapter;
   }

   public static final EntityDeletionOrUpdateAdapter getDeletionAdapter(VideoDetailDaoImpl dao) {
      return dao.deletionAdapter;
   }

   public static final SharedSQLiteStatement getPraiseStatement(VideoDetailDaoImpl dao) {
      return dao.praiseStatement;
   }

   public static final SharedSQLiteStatement getUnlikeStatement(VideoDetailDaoImpl dao) {
      return dao.unlikeStatement;
   }
}
