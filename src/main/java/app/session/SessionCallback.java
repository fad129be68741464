package app.session;

/** Success callback of a Play task (in-app update info), invoked through ActionDispatcher 11/12. */
public interface SessionCallback {
    Object invoke(Object value);
}
