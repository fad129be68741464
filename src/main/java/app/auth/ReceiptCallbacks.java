/*
 * Host contract with two hooks: one shows a text message, one reports completion.
 */
package app.auth;

public interface ReceiptCallbacks {
    void showMessage(String message);
    void onDone();
}
