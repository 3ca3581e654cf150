/*
 * Generic Gson-mapped envelope for a server reply: the JSON keys code, msg and data map onto the
 * fields, with data typed by the caller's type parameter.
 */
package com.ad.model.bean;

import com.google.gson.annotations.SerializedName;

public class SimpleHttpResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(final T data) {
        this.data = data;
    }
}
