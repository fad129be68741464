/*
 * STUB: replacement for Fast Android Networking's StringRequestListener (library not served by any
 * registry), under the obfuscated name the app uses: v = onResponse, d = onError.
 */
package y3;

import com.androidnetworking.error.ANError;

public interface a_2 {
    void v(String response);

    void d(ANError error);
}
