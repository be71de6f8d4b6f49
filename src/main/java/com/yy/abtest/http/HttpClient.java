/*
 * Sends asynchronous HTTP GET requests through one shared OkHttp client and passes the outcome to
 * an IHttpCallback. The client is built once, during class initialisation, with 10-second connect,
 * read and write timeouts and retry on connection failure. Host names are resolved through
 * OkHttpDns. get builds a request from the IRequest URL and enqueues it. On success, the status
 * code and body text are wrapped in an IResponse. On failure, callback.onFail receives the
 * exception message.
 */
package com.yy.abtest.http;

import com.yy.abtest.http.dns.OkHttpDns;
import com.yy.abtest.utils.YYSDKLog;


import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient implements IHttpClient {
    public static final String TAG = "HttpClient";
    /**
     * 10 * 1000 = 10000 milliseconds, used for each of the three timeouts below.
     */
    public static final int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;

    /**
     * Declared before mHttpClient, so it is built first. An exception from the builder is rethrown
     * as a RuntimeException, which fails class initialisation.
     */
    public static OkHttpClient mOkHttpClient = initDefaultOkhttp();
    public static HttpClient mHttpClient = new HttpClient();

    public static HttpClient getIns() {
        return mHttpClient;
    }

    public static OkHttpClient initDefaultOkhttp() {

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.readTimeout(DEFAULT_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.writeTimeout(DEFAULT_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.retryOnConnectionFailure(true);
            // resolve host names through GSLB
            return builder.dns(OkHttpDns.getInstance()).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void get(IRequest request, final IHttpCallback callback) {
        Request originRequest = new Request.Builder()
                .url(request.getUrl())
                .build();
        Call originCall = mOkHttpClient.newCall(originRequest);
        // enqueue returns at once. Both callbacks below run later on OkHttp's dispatcher threads,
        // not on the caller's thread.
        originCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                YYSDKLog.error("HttpClient" + "onFailure: " + e.getMessage());
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                callback.onResponse(new IResponse() {
                    // The body is read into a string once, while the IResponse is built inside
                    // onResponse. Reading consumes the response stream, so getBody returns this
                    // cached copy and never reads the stream again.
                    public final String body = response.body().string();

                    @Override
                    public String getBody() {
                        return body;
                    }

                    @Override
                    public int getCode() {
                        if (response != null){
                            return response.code();
                        }
                        return -1;
                    }
                });
            }
        });
    }
}
