package j3;

import java.util.List;

/** Lottie keyframe animation over several keyframes. */
public final class l_2 extends d_2 {
    public l_2(List keyframes) { super(keyframes); }
}
