/*
 * Two-way result callback: onSuccess receives parsed data, onFail an HTTP status and a message.
 */
package com.ad.model.source;

public interface SimpleHttpCallback<T> {

    void onSuccess(T data);

    void onFail(int httpStatus, String error);

}
