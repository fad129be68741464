/*
 * STUB: replacement for Fast Android Networking (com.amitshekhar.android:android-networking, not served by
 * any registry): its POST request builder (ANRequest.PostRequestBuilder) under the obfuscated name the app
 * uses (v3.a_2; Kotlin callers use the bean names method/requestMethod/bodyParameters/contentType/client).
 * Only the members the app calls; the request is sent with OkHttp by com.androidnetworking.common.ANRequest.
 */
package v3;

import com.androidnetworking.common.ANRequest;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public final class a_2 {
    public final String url;
    /** Method code as set by the caller (informational: every request built here is a POST). */
    public int a;
    /** Form body parameters (e.g. "CData"). */
    public final HashMap<String, String> f = new HashMap<>();
    /** Content type of a raw string/bytes body. */
    public String k;
    public byte[] rawBody;
    public OkHttpClient client;

    public a_2(String url) {
        this.url = url;
    }

    /** Raw string body. */
    public a_2 a(String body) { rawBody = body.getBytes(java.nio.charset.StandardCharsets.UTF_8); return this; }
    public a_2 body(String body) { return a(body); }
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
