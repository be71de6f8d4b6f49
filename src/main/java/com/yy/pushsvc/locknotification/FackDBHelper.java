/*
 * Stores lock-screen messages in one SQLite table. saveLockInfo inserts a row, getAllLockInfos
 * reads every row back ordered by time, and removeAllLockInfos deletes them all. Rows are never
 * updated and nothing removes duplicates, so saving the same message twice keeps two rows. Every
 * public data method is synchronized on the helper, and the shared instance is replaced when a
 * different application context asks for it.
 */
package com.yy.pushsvc.locknotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.LockInfo;

import java.util.ArrayList;

/**
 * Keeps the messages that arrived while the screen was locked until the lock screen shows them.
 */
public class FackDBHelper extends SQLiteOpenHelper {
    private static final String TABLE = "lock_info";
    private static volatile FackDBHelper instance;
    private final Context context;

    /** The store of the application the context belongs to. */
    public static FackDBHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compares by identity, so a call with another application context replaces the shared
        // helper.
        if (instance == null || instance.context != app) {
            synchronized (FackDBHelper.class) {
                if (instance == null || instance.context != app) {
                    instance = new FackDBHelper(app);
                }
            }
        }
        return instance;
    }

    private FackDBHelper(Context context) {
        // Database version 1; onUpgrade is empty, so raising this number alone leaves the old
        // table as it is.
        super(context, "push_lock.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the indexes getAllLockInfos reads, from 0 for msg_id to 5 for
        // time.
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id INTEGER, channel_type TEXT, payload TEXT, title TEXT, descr TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveLockInfo(LockInfo info) {
        ContentValues values = new ContentValues();
        values.put("msg_id", info.msgId);
        values.put("channel_type", info.channelType);
        values.put("payload", info.payload);
        values.put("title", info.title);
        values.put("descr", info.desc);
        values.put("time", info.time);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** The kept messages, oldest first. */
    public synchronized ArrayList<LockInfo> getAllLockInfos() {
        ArrayList<LockInfo> infos = new ArrayList<>();
        // A null projection returns all columns in table order; try-with-resources closes the
        // cursor even if reading a row throws.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "time ASC")) {
            while (c.moveToNext()) {
                // The argument order must match the LockInfo constructor: id, channel, payload,
                // title, text, time.
                infos.add(new LockInfo(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5)));
            }
        }
        return infos;
    }

    public synchronized void removeAllLockInfos() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
