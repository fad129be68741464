/*
 * STUB: Fast Android Networking's StringRequestListener (y3.a_2) under the names one handler uses:
 * handleResponse = onResponse, onError(NetworkError) = onError(ANError).
 */
package apilisteners;

import apierror.NetworkError;

import com.androidnetworking.error.ANError;

public interface ApiCallListener extends y3.a_2 {
    void handleResponse(String response);

    void onError(NetworkError error);

    @Override default void v(String response) { handleResponse(response); }

    @Override default void d(ANError error) { onError(new NetworkError(error)); }
}
