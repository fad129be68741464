package pe;

/** kotlin.jvm.internal.FunctionAdapter: a() = getFunctionDelegate. */
public interface e {
    Object a();
}
