/*
 * Callback that receives the outcome of an API call as its ApiCallType and a string.
 */
package app.handlers;

import app.session.ApiCallType;

public interface ApiResultCallback {
    void onApiCallResult(ApiCallType apiCallType, String str);
}
