package pe;

/** kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass. */
public final class q_2 {
    public static kotlin.reflect.KClass a(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
}
