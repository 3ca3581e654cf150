package com.base.common.arch.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is either a form (addForm) or a string of a given type (setString).
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private final Map<String, String> forms = new LinkedHashMap<>();
    private RequestBody body;

    public PostRequest(String suffixUrl, boolean withCommonParams) {
        super(suffixUrl, withCommonParams);
    }

    /**
     * Every value is sent as its text; a null value as "".
     */
    public PostRequest addForm(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            forms.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return this;
    }

    public PostRequest setString(String string, MediaType mediaType) {
        body = RequestBody.create(mediaType, string);
        return this;
    }

    @Override
    protected void method(Request.Builder builder) {
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : forms.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        builder.post(body);
    }
}
