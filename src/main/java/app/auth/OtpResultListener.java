package app.auth;

public interface OtpResultListener
{
    /**
     * On submit, otpType is "1" or "2". On cancel it is "" and cancelled is true.
     */
    void onSubmit(String otpType, boolean cancelled);
}
