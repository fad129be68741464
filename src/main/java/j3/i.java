package j3;

import java.util.List;

/** Lottie keyframe animations merged by kind (1: static value). */
public final class i extends d_2 {
    public final int kind;

    public i(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
