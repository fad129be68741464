package t3;

/** Lottie Keyframe under its shrunk name: c = isStatic (no tween between start and end). */
public class a_2 {
    public boolean c() { return false; }
}
