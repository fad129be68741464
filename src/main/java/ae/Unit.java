package ae;

/** kotlin.Unit. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    /** INSTANCE under its shrunk name. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
