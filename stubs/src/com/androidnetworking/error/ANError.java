/*
 * STUB: replacement for Fast Android Networking's ANError (com.amitshekhar.android:android-networking, not
 * served by any registry). errorDetail is "connectionError" or "responseFromServerError".
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public final String errorDetail;
    public final int errorCode;
    public final String errorBody;

    public ANError(String message, String errorDetail, int errorCode, String errorBody) {
        super(message);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    @Override
    public String toString() {
        return "ANError{errorDetail=" + errorDetail + ", errorCode=" + errorCode + ", errorBody=" + errorBody + ", message=" + getMessage() + "}";
    }
}
