package app.listeners;

/** A Dagger-style instance holder (library class unclear): target is the held value. */
public class ValueHolder {
    public final Object target;

    public ValueHolder(Object target) {
        this.target = target;
    }
}
