/*
 * Implements XUpdate's HTTP interface on one OkHttp client with 15 s connect and read timeouts.
 * asyncGet adds params as query parameters, and asyncPost serializes them to a JSON body with
 * Gson. Both hand off to enqueue, which reports the body text to onSuccess and reports a bad URL,
 * a network failure or a non-2xx status to onError. These callbacks run on OkHttp's worker thread,
 * not the main thread.
 */
package com.melriza.mljcaz.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求实现：按 GET（参数拼在地址上）或 POST（json）请求版本信息。
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * Static, so every instance shares one connection pool and one set of timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // A null or unparsable url goes to onError instead of throwing; a url without a scheme,
        // for example, makes parse return null.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IOException("bad url " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values go through String.valueOf, so a null value is sent as the text "null".
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
        Request request;
        // A malformed or null url throws from Request.Builder.url. Catching RuntimeException
        // covers both and reports the failure through the callback.
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (RuntimeException e) {
            callBack.onError(e);
            return;
        }
        enqueue(request, callBack);
    }

    private static void enqueue(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including the HTTP error
                // thrown below.
                try (ResponseBody body = response.body()) {
                    // A non-2xx code such as 404 becomes an IOException, so callers see a single
                    // error path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    callBack.onSuccess(body.string());
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }
}
