package com.base.common.arch.http.request;

import okhttp3.Request;

/**
 * A GET with its params in the query.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String suffixUrl, boolean withCommonParams) {
        super(suffixUrl, withCommonParams);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.get();
    }
}
