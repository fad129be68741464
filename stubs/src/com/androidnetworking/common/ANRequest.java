/*
 * STUB: replacement for Fast Android Networking's ANRequest and its POST request builder
 * ANRequest.PostRequestBuilder (library not served by any registry). It sends the built POST with OkHttp
 * and hands the reply text (or an ANError) to the listener on the main thread. Only the members the app
 * calls; the builder keeps the shrunk member names the app uses (Kotlin callers use the bean names
 * method/requestMethod/bodyParameters/contentType/client).
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.HashMap;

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
    private final PostRequestBuilder builder;

    public ANRequest(PostRequestBuilder builder) {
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

    /** AndroidNetworking.post(url)'s builder. */
    public static final class PostRequestBuilder {
        public final String url;
        /** Method code as set by the caller (informational: every request built here is a POST). */
        public int a;
        /** Form body parameters (e.g. "CData"). */
        public final HashMap<String, String> f = new HashMap<>();
        /** Content type of a raw string/bytes body. */
        public String k;
        public byte[] rawBody;
        public OkHttpClient client;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** Raw string body. */
        public PostRequestBuilder a(String body) { rawBody = body.getBytes(java.nio.charset.StandardCharsets.UTF_8); return this; }
        public PostRequestBuilder body(String body) { return a(body); }
        public void setBody(byte[] body) { rawBody = body; }

        public int getMethod() { return a; }
        public void setMethod(int method) { a = method; }
        public int getRequestMethod() { return a; }
        public void setRequestMethod(int method) { a = method; }
        public HashMap<String, String> getBodyParameters() { return f; }
        public String getContentType() { return k; }
        public void setContentType(String contentType) { k = contentType; }
        public OkHttpClient getClient() { return client; }
        public void setClient(OkHttpClient client) { this.client = client; }

        public ANRequest b() { return new ANRequest(this); }
        public ANRequest build() { return b(); }
        /** execute().subscribe(listener): builds the request; subscribe sends it. */
        public ANRequest execute() { return b(); }
    }
}
