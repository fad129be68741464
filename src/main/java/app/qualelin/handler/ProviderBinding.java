package app.qualelin.handler;

/** A Dagger multibinding contribution under its shrunk name: value = the provided instance. */
public class ProviderBinding {
    public Object value;
}
