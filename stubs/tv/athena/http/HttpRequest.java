// Stand-in for the athena SDK's http request: built by setters, sent on the shared OkHttp client, the body converted with Gson.
package tv.athena.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tv.athena.http.api.IMultipartBody;
import tv.athena.http.api.IRequest;
import tv.athena.http.api.IResponse;
import tv.athena.http.api.IResponseInterceptor;
import tv.athena.http.api.callback.ICallback;

public class HttpRequest<T> implements IRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private String url;
    private String method = "POST";
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<IMultipartBody> multipartBodies = new ArrayList<>();
    private Object tag;
    private Class<T> clazz;
    private Object body;
    private volatile Call call;
    private volatile boolean canceled;

    public HttpRequest<T> url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest<T> requestMethod(String method) {
        if (method != null && !method.isEmpty()) {
            this.method = method.toUpperCase();
        }
        return this;
    }

    public HttpRequest<T> headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public HttpRequest<T> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public HttpRequest<T> multipartBody(IMultipartBody body) {
        if (body != null) {
            multipartBodies.add(body);
        }
        return this;
    }

    public HttpRequest<T> multipartBodies(List<? extends IMultipartBody> bodies) {
        if (bodies != null) {
            multipartBodies.addAll(bodies);
        }
        return this;
    }

    public HttpRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest<T> clazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public HttpRequest<T> body(Object body) {
        this.body = body;
        return this;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    /** Builds the OkHttp request: JSON body, multipart with the params as form fields, form, or a query for GET. */
    Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url == null ? "" : url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        RequestBody requestBody = null;
        if ("GET".equals(method) || "HEAD".equals(method)) {
            HttpUrl.Builder ub = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = ub.build();
        } else if (!multipartBodies.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            if (body != null) {
                mb.addFormDataPart("body", bodyText(body));
            }
            for (IMultipartBody part : multipartBodies) {
                MediaType type = part.getMimeType() == null ? null : MediaType.parse(part.getMimeType());
                mb.addFormDataPart(part.getName(), part.getFileName() == null ? part.getFile().getName() : part.getFileName(),
                        RequestBody.create(type, part.getFile()));
            }
            requestBody = mb.build();
        } else if (body != null) {
            requestBody = RequestBody.create(JSON, bodyText(body));
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            requestBody = fb.build();
        }
        Request.Builder rb = new Request.Builder().url(httpUrl).method(method, requestBody);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                rb.header(e.getKey(), e.getValue());
            }
        }
        if (tag != null) {
            rb.tag(tag);
        }
        return rb.build();
    }

    private static String bodyText(Object body) {
        if (body instanceof String || body instanceof JSONObject || body instanceof JSONArray) {
            return body.toString();
        }
        return GSON.toJson(body);
    }

    @SuppressWarnings("unchecked")
    T convert(String text) {
        if (clazz == null || clazz == String.class || clazz == Object.class || clazz == CharSequence.class) {
            return (T) text;
        }
        return GSON.fromJson(text, clazz);
    }

    /** Sends the request; the callback hears on OkHttp's thread. A non-2xx status gives a response whose result is null. */
    public void enqueue(final ICallback callback) {
        final long start = System.currentTimeMillis();
        final Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            notifyInterceptors(null, start, e);
            callback.onFailure(this, e);
            return;
        }
        call = HttpClientHolder.getClient().newCall(request);
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                notifyInterceptors(null, start, e);
                callback.onFailure(HttpRequest.this, e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                HttpResponse<T> resp;
                try {
                    resp = toResponse(response);
                } catch (Exception e) {
                    notifyInterceptors(null, start, e);
                    callback.onFailure(HttpRequest.this, e);
                    return;
                } finally {
                    response.close();
                }
                notifyInterceptors(resp, start, null);
                callback.onResponse(resp);
            }
        });
    }

    /** Sends the request on the calling thread. */
    public IResponse<T> execute() throws IOException {
        call = HttpClientHolder.getClient().newCall(buildRequest());
        try (Response response = call.execute()) {
            return toResponse(response);
        }
    }

    private HttpResponse<T> toResponse(Response response) throws IOException {
        Map<String, String> respHeaders = new LinkedHashMap<>();
        for (String name : response.headers().names()) {
            respHeaders.put(name, response.header(name));
        }
        T result = null;
        ResponseBody rb = response.body();
        if (response.isSuccessful() && rb != null) {
            result = convert(rb.string());
        }
        return new HttpResponse<>(this, response.code(), respHeaders, result);
    }

    private void notifyInterceptors(IResponse<?> response, long start, Throwable error) {
        long cost = System.currentTimeMillis() - start;
        for (IResponseInterceptor interceptor : HttpClientHolder.INSTANCE.getResponseInterceptors()) {
            interceptor.intercept(this, response, cost, error);
        }
    }

    static final class HttpResponse<T> implements IResponse<T> {
        private final IRequest<T> request;
        private final int statusCode;
        private final Map<String, String> headers;
        private final T result;

        HttpResponse(IRequest<T> request, int statusCode, Map<String, String> headers, T result) {
            this.request = request;
            this.statusCode = statusCode;
            this.headers = headers;
            this.result = result;
        }

        @Override
        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public T getResult() {
            return result;
        }

        @Override
        public IRequest<T> getRequest() {
            return request;
        }

        @Override
        public String toString() {
            return "HttpResponse{statusCode=" + statusCode + ", result=" + result + "}";
        }
    }
}
