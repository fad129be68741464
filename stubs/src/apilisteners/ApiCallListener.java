/*
 * STUB: Fast Android Networking's StringRequestListener under the names one handler uses:
 * handleResponse = onResponse, onError(NetworkError) = onError(ANError).
 */
package apilisteners;

import apierror.NetworkError;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public interface ApiCallListener extends StringRequestListener {
    void handleResponse(String response);

    void onError(NetworkError error);

    @Override default void v(String response) { handleResponse(response); }

    @Override default void d(ANError error) { onError(new NetworkError(error)); }
}
