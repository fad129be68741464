package app.auth;

import u8.BaseBottomSheetFragment;

/**
 * onSuccess receives the BaseBottomSheetFragment instance and onError receives a message text.
 */
public interface OtpListener {
    void onSuccess(BaseBottomSheetFragment dialog);

    void onError(String message);
}
