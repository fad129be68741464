package app.receipt;

import android.animation.ValueAnimator;
import android.view.View;

import app.auth.PinDialog;

/** Animator update listener; kind 7: the PIN dialog's lock glow follows the animated alpha. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View glow = ((PinDialog) target).lockGlow;
        if (glow != null) glow.setAlpha((Float) animation.getAnimatedValue());
    }
}
