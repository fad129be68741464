package animation;

/** Lottie LottieResult (value or exception) under the name the decompiled code gives it. */
public final class AnimationResult {
    public final Object value;
    public final Throwable exception;

    public AnimationResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
