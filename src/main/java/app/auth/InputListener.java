package app.auth;

/** Text-input confirm listener (PIN / password / OTP entry): r receives the entered text. */
public interface InputListener {
    void r(String value);
}
