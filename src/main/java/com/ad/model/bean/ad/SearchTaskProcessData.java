/*
 * Gson-mapped progress of a search task: a times count and a hint shown when the task is not
 * complete.
 */
package com.ad.model.bean.ad;

import com.google.gson.annotations.SerializedName;

public class SearchTaskProcessData {
    private int times;
    /**
     * Gson reads and writes this field under the JSON key "hint", not under the field name.
     */
    @SerializedName("hint")
    private String notCompleteHint;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getNotCompleteHint() {
        return notCompleteHint;
    }

    public void setNotCompleteHint(String notCompleteHint) {
        this.notCompleteHint = notCompleteHint;
    }
}
