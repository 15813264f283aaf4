package com.bridedex.offercal.net;

import com.a.a.ad;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridedex.offercal.App;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 把Json解析为实体类
 *
 * @param <T>
 */
@SuppressWarnings("unchecked")
public class GsonRequest<T> extends p<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final x<T> listener;
    private final Map<String, String> params;
    private final String body;
    private final String contentType;

    public GsonRequest(
            int method, String url, Class<T> clazz,
            Map<String, String> headers, Map<String, String> params,
            x<T> listener, w errorListener) {
        this(method, url, clazz, headers, params, null, null, listener, errorListener);
    }

    public GsonRequest(
            int method, String url, Class<T> clazz,
            Map<String, String> headers, Map<String, String> params,
            String body, String contentType,
            x<T> listener, w errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        // When logged in, a bearer header is always added, and caller headers are merged after it,
        // so a caller's Authorization replaces it.
        if (App.isLoggedIn()) {
            this.headers = new HashMap<>();
            this.headers.put("Authorization", "Bearer " + App.getAccessToken());
            if (headers != null) {
                this.headers.putAll(headers);
            }
        } else {
            // When logged out, the caller's map is kept as is and may be null; i() then falls back
            // to the default.
            this.headers = headers;
        }
        this.params = params;
        this.body = body;
        this.contentType = contentType;
        this.listener = listener;
        // Passing false to a turns off response caching for this request.
        a(false);
    }

    /**
     * GET请求
     *
     * @param url           请求地址
     * @param clazz         需要转换的实体类
     * @param listener      正确获得返回参数
     * @param errorListener 错误
     */
    public GsonRequest(String url,
                       Class<T> clazz, x<T> listener,
                       w errorListener) {
        // Method 0 with no headers, params or body makes a plain GET.
        this(0, url, clazz, null, null, null, null, listener, errorListener);
    }

    @Override
    protected v<T> a(m response) {
        try {
            // Bytes are always decoded as UTF-8, whatever charset the response header names.
            String jsonString = new String(response.b, "utf-8");
            return v.a(gson.fromJson(jsonString, clazz), com.a.a.a.j.a(response));
        } catch (UnsupportedEncodingException e) {
            // Decode and JSON errors become an error result, so listener.a receives only parsed
            // objects.
            return v.a(new o(e));
        } catch (JsonSyntaxException e) {
            return v.a(new o(e));
        }
    }

    @Override
    protected void b(T response) {
        listener.a(response);
    }

    @Override
    public Map<String, String> i() {
        return headers != null ? headers : super.i();
    }

    @Override
    protected Map<String, String> n() {
        return params != null ? params : super.n();
    }

    @Override
    public String p() {
        return contentType != null ? contentType : super.p();
    }

    @Override
    public byte[] q() {
        try {
            // An explicit body overrides the form-encoded params from n().
            return body == null ? super.q() : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            ad.d("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }
}
