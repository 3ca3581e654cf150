/*
 * Concrete Room database behind ClipDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens the schema, then passes it to the configured SQLite
 * helper factory; Room invokes these hooks when the file is created, migrated or opened.
 * createInvalidationTracker names the table Room watches for changes. clearAllTables wipes every
 * row, and clipDao lazily builds one DAO bound to this database.
 */
package com.tordador.collect.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class ClipDatabase_Impl extends ClipDatabase {
    /**
     * Volatile so that the unlocked fast path in clipDao sees a fully constructed DAO.
     */
    private volatile ClipDao _clipDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version, and the strings after the delegate go
        // to RoomOpenHelper for its schema identity check.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // content is the NOT NULL primary key, so each clipboard text is stored at most
                // once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ClipDataBean` (`content` TEXT NOT NULL, `time` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`content`))");
                // Records the schema identity in Room's bookkeeping table so that later opens can
                // check it, and INSERT OR REPLACE keeps that table to a single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"30415526d2cee1304e1f35f19ebd6859\")");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ClipDataBean`");
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards to each callback registered on the builder in registration order, and
                // ClipDatabase.getInstance registers none.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is set up on it and before
                // any user callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Builds the expected layout and compares it with what the file holds after a
            // migration, throwing on any mismatch with both layouts in the message. The expected
            // layout has three non-null columns, content as primary key position 1, and no foreign
            // keys or indices.
            public void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsClipDataBean = new HashMap<String, TableInfo.Column>(3);
                _columnsClipDataBean.put("content", new TableInfo.Column("content", "TEXT", true, 1));
                _columnsClipDataBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsClipDataBean.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysClipDataBean = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesClipDataBean = new HashSet<TableInfo.Index>(0);
                TableInfo _infoClipDataBean = new TableInfo("ClipDataBean", _columnsClipDataBean, _foreignKeysClipDataBean, _indicesClipDataBean);
                TableInfo _existingClipDataBean = TableInfo.read(_db, "ClipDataBean");
                if (!_infoClipDataBean.equals(_existingClipDataBean)) {
                    throw new IllegalStateException("Migration didn't properly handle ClipDataBean(com.tordador.collect.bean.ClipDataBean).\n"
                            + " Expected:\n" + _infoClipDataBean + "\n"
                            + " Found:\n" + _existingClipDataBean);
                }
            }
        }, "30415526d2cee1304e1f35f19ebd6859", "e50897806229770f2084d582be8a2034");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only ClipDataBean is tracked, so observers hear about changes to that table alone.
        return new InvalidationTracker(this, "ClipDataBean");
    }

    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if it completes, and the finally block ends the transaction
            // either way.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ClipDataBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the write-ahead log so that the removal reaches the main database file
            // before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    public ClipDao clipDao() {
        // Double-checked locking on this database object means the lock is no longer taken once
        // the DAO exists.
        if (_clipDao != null) {
            return _clipDao;
        } else {
            synchronized(this) {
                if(_clipDao == null) {
                    _clipDao = new ClipDao_Impl(this);
                }
                return _clipDao;
            }
        }
    }
}
