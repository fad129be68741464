package runtime;

/** Kotlin's property reference (kotlin.jvm.internal.MutablePropertyReference1Impl) of a SessionPrefs property. */
public final class PropertyRef extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public PropertyRef(String name, String signature) {
        super(app.session.SessionPrefs.class, name, signature, 0);
    }
}
