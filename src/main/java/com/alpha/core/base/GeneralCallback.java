/*
 * Result callback that gets either a value on success or a status code and message on failure.
 */
package com.alpha.core.base;

public interface GeneralCallback<T> {

    void onSuccess(T value);

    void onFail(int statusCode, String message);
}
