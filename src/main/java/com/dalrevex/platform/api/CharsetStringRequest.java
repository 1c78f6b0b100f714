/*
 * A Volley string request that always decodes the response body as UTF-8, ignoring any charset in
 * the Content-Type header.
 */
package com.dalrevex.platform.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * 返回体固定按UTF-8解析的字符串请求
 */
public class CharsetStringRequest extends StringRequest {

    public CharsetStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cache entries are still built from the response headers, so Volley's caching works as it
        // does for a plain StringRequest.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }
}
