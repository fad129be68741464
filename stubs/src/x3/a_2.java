/*
 * STUB: replacement for Fast Android Networking's ANError (library not served by any registry), under the
 * obfuscated name the app uses. l = errorDetail ("connectionError" / "responseFromServerError").
 */
package x3;

public class a_2 extends Exception {
    public final String l;
    public final int errorCode;
    public final String errorBody;

    public a_2(String message, String errorDetail, int errorCode, String errorBody) {
        super(message);
        this.l = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    @Override
    public String toString() {
        return "ANError{errorDetail=" + l + ", errorCode=" + errorCode + ", errorBody=" + errorBody + ", message=" + getMessage() + "}";
    }
}
