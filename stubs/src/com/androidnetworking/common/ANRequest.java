/*
 * STUB: replacement for Fast Android Networking's ANRequest (library not served by any registry). It
 * sends the built POST with OkHttp and hands the reply text (or an ANError) to the listener
 * on the main thread. Only the members the app calls.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import network.ApiServiceProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ANRequest {
    private final v3.a_2 builder;

    public ANRequest(v3.a_2 builder) {
        this.builder = builder;
    }

    /** getAsString(StringRequestListener). */
    public void d(StringRequestListener listener) {
        RequestBody body;
        if (builder.rawBody != null) {
            body = RequestBody.create(builder.rawBody, MediaType.parse(builder.k != null ? builder.k : "text/plain"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (java.util.Map.Entry<String, String> e : builder.f.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        OkHttpClient client = builder.client != null ? builder.client : ApiServiceProvider.getClient();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(builder.url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANError error = new ANError(e.getMessage(), "connectionError", 0, null);
                main.post(() -> listener.d(error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    main.post(() -> listener.v(text));
                } else {
                    ANError error = new ANError(response.message(), "responseFromServerError", response.code(), text);
                    main.post(() -> listener.d(error));
                }
            }
        });
    }

    public void getAsString(StringRequestListener listener) { d(listener); }
    public void execute(StringRequestListener listener) { d(listener); }
    public void enqueue(StringRequestListener listener) { d(listener); }

    /** execute().subscribe(listener): the same request, listener given last. */
    public ANRequest execute() { return this; }
    public void subscribe(StringRequestListener listener) { d(listener); }
}
