package app.util;

/** kotlinx.coroutines.BuildersKt.launch$default (same as ze.v_2.p). */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return ze.v_2.p(scope, context, block, mask);
    }
}
