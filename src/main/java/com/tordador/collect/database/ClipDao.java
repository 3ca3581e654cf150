/*
 * Declares the database operations on the ClipDataBean table. They cover batch insert and delete,
 * listing every row newest time first, and looking up at most one row whose content equals a given
 * string.
 */
package com.tordador.collect.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.tordador.collect.bean.ClipDataBean;

import java.util.List;

/**
 * <p>Description: 数据访问操作类
 */
@Dao
public interface ClipDao {
    @Insert
    void insertClipData(ClipDataBean... clipDataList);

    @Delete
    void deleteClipData(ClipDataBean... clipDataList);

    @Query("SELECT * FROM ClipDataBean  ORDER BY time DESC")
    List<ClipDataBean> queryAllClipData();

    /**
     * The IS operator also matches a null argument, and when no row matches the result is null.
     */
    @Query("SELECT * FROM ClipDataBean WHERE content is (:content) LIMIT 1")
    ClipDataBean queryClipData(String content);
}
