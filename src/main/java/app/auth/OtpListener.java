package app.auth;

import u8.f_2;

/**
 * onSuccess receives the f_2 instance and onError receives a message text.
 */
public interface OtpListener {
    void onSuccess(f_2 dialog);

    void onError(String message);
}
