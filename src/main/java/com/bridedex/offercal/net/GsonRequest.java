package com.bridedex.offercal.net;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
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
public class GsonRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Listener<T> listener;
    private final Map<String, String> params;
    private final String body;
    private final String contentType;

    public GsonRequest(
            int method, String url, Class<T> clazz,
            Map<String, String> headers, Map<String, String> params,
            Listener<T> listener, ErrorListener errorListener) {
        this(method, url, clazz, headers, params, null, null, listener, errorListener);
    }

    public GsonRequest(
            int method, String url, Class<T> clazz,
            Map<String, String> headers, Map<String, String> params,
            String body, String contentType,
            Listener<T> listener, ErrorListener errorListener) {
        super(method, serverUrl(url), errorListener);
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
            // When logged out, the caller's map is kept as is and may be null; getHeaders() then falls back
            // to the default.
            this.headers = headers;
        }
        this.params = params;
        this.body = body;
        this.contentType = contentType;
        this.listener = listener;
        // Passing false to setShouldCache turns off response caching for this request.
        setShouldCache(false);
    }

    /**
     * When the system property offercal.server is set (e.g. http://127.0.0.1:PORT), it replaces the
     * scheme and host of url; otherwise url is returned as written.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("offercal.server");
        return server == null ? url : server + url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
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
                       Class<T> clazz, Listener<T> listener,
                       ErrorListener errorListener) {
        // Method 0 with no headers, params or body makes a plain GET.
        this(Method.GET, url, clazz, null, null, null, null, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Bytes are always decoded as UTF-8, whatever charset the response header names.
            String jsonString = new String(response.data, "utf-8");
            return Response.success(gson.fromJson(jsonString, clazz), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Decode and JSON errors become an error result, so listener.onResponse receives only parsed
            // objects.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params != null ? params : super.getParams();
    }

    @Override
    public String getBodyContentType() {
        return contentType != null ? contentType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // An explicit body overrides the form-encoded params from getParams().
            return body == null ? super.getBody() : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }
}
