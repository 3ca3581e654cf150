/*
 * Implements the ClipDao operations over one RoomDatabase. The constructor builds two statement
 * adapters that bind a ClipDataBean's fields to SQL parameters: one for inserts, and one for
 * deletes matched on content. Each write method wraps its adapter call in a transaction that
 * commits only if the call returns normally. The read methods run pooled queries and map each
 * cursor row to a new ClipDataBean, and they always close the cursor and release the query.
 */
package com.tordador.collect.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.tordador.collect.bean.ClipDataBean;

import java.util.ArrayList;
import java.util.List;

public class ClipDao_Impl implements ClipDao {

    /**
     * Shared by every method as the source of transactions and of query execution.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfClipDataBean;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfClipDataBean;

    public ClipDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfClipDataBean = new EntityInsertionAdapter<ClipDataBean>(roomDatabase) {
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClipDataBean clipDataBean) {
                // Parameter indexes follow the column order in the insert statement, so content
                // "a", time 5 and checked true are bound as ("a", 5, 1).
                if (clipDataBean.getContent() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, clipDataBean.getContent());
                }
                supportSQLiteStatement.bindLong(2, clipDataBean.getTime());
                // SQLite has no boolean type, so the checked flag is stored as 1 or 0.
                supportSQLiteStatement.bindLong(3, clipDataBean.isChecked() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a row whose content already exists fail with a constraint error
                // instead of replacing the stored row.
                return "INSERT OR ABORT INTO `ClipDataBean`(`content`,`time`,`isChecked`) VALUES (?,?,?)";
            }
        };
        this.__deletionAdapterOfClipDataBean = new EntityDeletionOrUpdateAdapter<ClipDataBean>(roomDatabase) {
            // Only content is bound because deletion matches on that column alone, so time and
            // checked play no part.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClipDataBean clipDataBean) {
                if (clipDataBean.getContent() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, clipDataBean.getContent());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ClipDataBean` WHERE `content` = ?";
            }
        };
    }

    public void insertClipData(ClipDataBean... clipDataBeanArr) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every bean in the batch, so one duplicate content discards the whole call.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfClipDataBean.insert(clipDataBeanArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteClipData(ClipDataBean... clipDataBeanArr) {
        this.__db.beginTransaction();
        try {
            // Runs the delete once per bean, and a bean whose content has no stored row changes
            // nothing.
            this.__deletionAdapterOfClipDataBean.handleMultiple(clipDataBeanArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public List<ClipDataBean> queryAllClipData() {
        // The query takes zero bind arguments, and it is borrowed from a pool that it must be
        // returned to.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ClipDataBean  ORDER BY time DESC", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("content");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("time");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("isChecked");
            // Capacity is sized to the row count, and rows arrive in descending time order, newest
            // first.
            List<ClipDataBean> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                boolean z;
                ClipDataBean clipDataBean = new ClipDataBean(query.getString(columnIndexOrThrow));
                clipDataBean.setTime(query.getLong(columnIndexOrThrow2));
                // Any non-zero stored value reads as checked.
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                clipDataBean.setChecked(z);
                arrayList.add(clipDataBean);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to the pool, both on success and on
            // exception.
            query.close();
            acquire.release();
        }
    }

    public ClipDataBean queryClipData(String str) {
        // The flag starts true and turns false only when the stored value is 0.
        boolean z = true;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ClipDataBean WHERE content is (?) LIMIT 1", 1);
        // A null argument is bound as SQL NULL, which the IS comparison can still match.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("content");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("time");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("isChecked");
            ClipDataBean clipDataBean = null;
            // When no row exists the result stays null, so callers must handle a missing record.
            if (query.moveToFirst()) {
                clipDataBean = new ClipDataBean(query.getString(columnIndexOrThrow));
                clipDataBean.setTime(query.getLong(columnIndexOrThrow2));
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                clipDataBean.setChecked(z);
            }
            return clipDataBean;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
