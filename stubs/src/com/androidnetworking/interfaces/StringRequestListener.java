/*
 * STUB: replacement for Fast Android Networking's StringRequestListener (com.amitshekhar.android:android-networking,
 * not served by any registry). Its methods keep the shrunk names the app's implementors use:
 * v = onResponse, d = onError.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void v(String response);

    void d(ANError error);
}
