package com.tordador.collect.repo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tordador.collect.bean.ClipDataBean;

import java.util.List;

/**
 * <p>Description: 数据源
 */
public interface ClipDataRepo {

    /**
     * 查询数据
     */
    @NonNull
    List<ClipDataBean> queryAllClipData();

    /**
     * 删除指定数据
     */
    void deleteClipData(@NonNull ClipDataBean... clipDataBeans);


    /**
     * 插入指定数据
     */
    void insertClipData(@NonNull ClipDataBean... clipDataBeans);

    /**
     * 判断记录是否存在
     */
    @Nullable
    ClipDataBean isDataExisted(@NonNull String content);
}
