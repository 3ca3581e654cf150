package com.base.common.arch.http.callback;

/**
 * The reply of a request, as T: a String gets the raw body, any other type is parsed from JSON.
 * onPreSuccess runs first, on the network thread; onSuccess and onFail run on the main thread.
 */
public abstract class ACallback<T> {

    public void onPreSuccess(T data) {
    }

    public abstract void onSuccess(T data);

    /**
     * @param errCode the HTTP status, or -1 when no usable reply came
     */
    public abstract void onFail(int errCode, String errMsg);
}
