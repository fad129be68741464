/*
 * STUB: replacement for Fast Android Networking's AndroidNetworking.post(url) (library not served by any
 * registry), under the name the app uses. The address's host is replaced by the app's one host setting
 * (network.ApiServiceProvider.baseUrl), so runs and tests reach the server stand-in.
 */
package f8;

import network.ApiServiceProvider;

public final class HttpRequestFactory {
    public static v3.a_2 create(String url) {
        return new v3.a_2(ApiServiceProvider.rebase(url));
    }

    public static v3.a_2 post(String url) {
        return create(url);
    }
}
