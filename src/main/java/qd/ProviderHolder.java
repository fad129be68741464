package qd;

/** A Dagger-style module holder (library class unclear): contextHolder provides the application context. */
public class ProviderHolder {
    public final Object contextHolder;

    public ProviderHolder(Object contextHolder) {
        this.contextHolder = contextHolder;
    }
}
