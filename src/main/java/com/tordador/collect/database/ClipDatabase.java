/*
 * Room database over the ClipDataBean table, stored in the file clip.db at schema version 1. One
 * lazily created instance is shared across the process and hands out the ClipDao.
 */
package com.tordador.collect.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.tordador.collect.bean.ClipDataBean;

/**
 * <p>Description: 数据库类
 */
@Database(entities = {ClipDataBean.class}, version = 1)
public abstract class ClipDatabase extends RoomDatabase {
    // Volatile so that a thread which skips the lock still sees a fully built instance.
    private static volatile ClipDatabase INSTANCE = null;

    public abstract ClipDao clipDao();

    public static ClipDatabase getInstance(Context context) {
        // Double-checked locking takes the lock only until the first build, and after that later
        // calls ignore their context argument.
        if (INSTANCE == null) {
            synchronized (ClipDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the database does not keep a
                    // shorter-lived context such as an Activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ClipDatabase.class, "clip.db").build();
                }
            }
        }
        return INSTANCE;
    }
}
