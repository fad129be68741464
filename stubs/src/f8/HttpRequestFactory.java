/*
 * STUB: replacement for Fast Android Networking's AndroidNetworking.post(url) (library not served by any
 * registry), under the name the app uses. The address's host is replaced by the app's one host setting
 * (network.ApiServiceProvider.baseUrl), so runs and tests reach the server stand-in.
 */
package f8;

import com.androidnetworking.common.ANRequest;
import network.ApiServiceProvider;

public final class HttpRequestFactory {
    public static ANRequest.PostRequestBuilder create(String url) {
        return new ANRequest.PostRequestBuilder(ApiServiceProvider.rebase(url));
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return create(url);
    }
}
