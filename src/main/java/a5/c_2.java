package a5;

/** Lottie BaseKeyframeAnimation.KeyframesWrapper under its shrunk name: f = getStartDelayProgress, j = getEndProgress,
 * k = getCurrentKeyframe, g = isValueChanged, m = isCachedValueEnabled. */
public interface c_2<T> {
    boolean isEmpty();

    float f();

    boolean g(float progress);

    float j();

    t3.a_2 k();

    boolean m(float progress);
}
