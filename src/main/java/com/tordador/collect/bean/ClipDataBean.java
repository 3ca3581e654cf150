package com.tordador.collect.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * <p>Description: 剪切板记录，content 为主键，time 为记录时间
 */
@Entity
public class ClipDataBean {
    @PrimaryKey
    @NonNull
    private String content;
    private long time;
    private boolean isChecked;

    public ClipDataBean(@NonNull String content) {
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    @NonNull
    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
