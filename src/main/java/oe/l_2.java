package oe;

/** kotlin.jvm.functions.Function1 under its shrunk name: i = invoke. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object i(Object value);

    @Override
    default Object invoke(Object value) { return i(value); }
}
