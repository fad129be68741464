/*
 * Single-method callback contract that is handed an ApiCallType value.
 */
package app.handlers;

import app.session.ApiCallType;

public interface ApiCallback {
    void onCallType(ApiCallType apiCallType);
}
