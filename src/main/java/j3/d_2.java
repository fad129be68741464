package j3;

import java.util.List;

/** Lottie BaseKeyframeAnimation under its shrunk name: keyframes = the animated keyframes. */
public class d_2 {
    public final List keyframes;

    public d_2(List keyframes) { this.keyframes = keyframes; }
}
