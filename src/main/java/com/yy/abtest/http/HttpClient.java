package com.yy.abtest.http;

import com.yy.abtest.http.dns.OkHttpDns;
import com.yy.abtest.utils.YYSDKLog;

import j.s;
import j.u;
import j.w;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Shared HTTP entry point for the SDK. Every request goes through the static mOkHttpClient, which
 * is built once when the class loads.
 */
public class HttpClient implements IHttpClient {
    public static final String TAG = "HttpClient";
    public static final int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;

    /**
     * This is initialized before mHttpClient. If initDefaultOkhttp throws, class initialization
     * fails and HttpClient cannot be used at all.
     */
    public static s mOkHttpClient = initDefaultOkhttp();
    public static HttpClient mHttpClient = new HttpClient();

    public static HttpClient getIns() {
        return mHttpClient;
    }

    public static s initDefaultOkhttp() {

        try {
            s.b builder = new s.b();
            // All three builder calls take DEFAULT_SOCKET_TIMEOUT, which is 10 * 1000 = 10000 ms.
            builder.b(DEFAULT_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.d(DEFAULT_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.e(DEFAULT_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.c(true);
            // resolve host names through GSLB
            s mOkHttpClient = builder.a(OkHttpDns.getInstance()).a();
            return mOkHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void get(IRequest request, final IHttpCallback callback) {
        u originRequest = new u.a()
                .b(request.getUrl())
                .a();
        Call originCall = mOkHttpClient.newCall(originRequest);
        originCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback may be null here, in which case a failure is only logged.
                YYSDKLog.error("HttpClient" + "onFailure: " + e.getMessage());
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, final w response) throws IOException {
                callback.onResponse(new IResponse() {
                    // The body is read once, while the response wrapper is being built. getBody
                    // can then be called repeatedly, and a read IOException propagates out of
                    // onResponse.
                    public final String body = response.a().string();

                    @Override
                    public String getBody() {
                        return body;
                    }

                    @Override
                    public int getCode() {
                        // Returns -1 instead of a status code when there is no response.
                        if (response != null){
                            return response.d();
                        }
                        return -1;
                    }
                });
            }
        });
    }
}
