/*
 * Parses the UTF-8 JSON media type once and keeps it as a shared constant.
 */
package com.base.common.arch.http.mode;

import okhttp3.MediaType;

/**
 * Body types for PostRequest.setString.
 */
public class MediaTypes {
    public static final MediaType APPLICATION_JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
}
