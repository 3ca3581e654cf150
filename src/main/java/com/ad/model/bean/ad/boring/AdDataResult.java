package com.ad.model.bean.ad.boring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The ad server's answer: {data: [AdData...], countdown}. countdown is the reward video's count in
 * seconds; it stays 0 when the key is missing.
 */
public class AdDataResult<T> implements Serializable {
    @SerializedName("data")
    private T data;

    @SerializedName("countdown")
    private int countdown;

    public T getData() {
        return data;
    }

    public int getCountdown() {
        return countdown;
    }
}
