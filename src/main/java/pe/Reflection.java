package pe;

/** kotlin.jvm.internal.Reflection. */
public final class Reflection {
    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
}
