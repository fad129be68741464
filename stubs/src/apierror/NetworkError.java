/*
 * STUB: Fast Android Networking's ANError as one handler reads it: errorDetail.
 */
package apierror;

import com.androidnetworking.error.ANError;

public final class NetworkError extends ANError {
    public final String errorDetail;

    public NetworkError(ANError error) {
        super(error.getMessage(), error.errorDetail, error.errorCode, error.errorBody);
        this.errorDetail = error.errorDetail;
    }
}
