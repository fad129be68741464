/*
 * STUB: Fast Android Networking's ANError as one handler receives it (its errorDetail is ANError's own).
 */
package apierror;

import com.androidnetworking.error.ANError;

public final class NetworkError extends ANError {
    public NetworkError(ANError error) {
        super(error.getMessage(), error.errorDetail, error.errorCode, error.errorBody);
    }
}
