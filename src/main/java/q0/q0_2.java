package q0;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/** ViewPropertyAnimatorCompat under its shrunk name: a = alpha, b = cancel, d = setListener. */
public final class q0_2 {
    private final ViewPropertyAnimatorCompat animator;

    public q0_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public void a(float alpha) { animator.alpha(alpha); }

    public void b() { animator.cancel(); }

    public void d(Object listener) { animator.setListener((ViewPropertyAnimatorListener) listener); }
}
