package xe;

/** kotlin.text.StringsKt (same shrunk names as {@link h}). */
public final class StringsKt extends h {
}
