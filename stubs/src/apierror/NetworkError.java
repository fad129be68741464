/*
 * STUB: Fast Android Networking's ANError (x3.a_2) as one handler reads it: errorDetail.
 */
package apierror;

public final class NetworkError extends x3.a_2 {
    public final String errorDetail;

    public NetworkError(x3.a_2 error) {
        super(error.getMessage(), error.l, error.errorCode, error.errorBody);
        this.errorDetail = error.l;
    }
}
