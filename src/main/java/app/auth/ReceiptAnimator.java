/*
 * Runnable whose kind picks one of two actions on the receipt fragment's bound views. Kind 0 hides
 * the printer animation view and stops its animator. Any other kind plays a staggered entrance for
 * three buttons. Both read fragment.viewBinding, so they must run on the main thread while the
 * binding is set, and a null binding throws at checkNotNull.
 */
package app.auth;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import com.elnolio.receiptUtils.PrinterAnimationView;

import java.util.Iterator;

import app.viewbinding.ComplaintBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptAnimator implements Runnable {
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComplaintBinding binding1 = fragment.viewBinding;
                Intrinsics.checkNotNull(binding1);

                PrinterAnimationView printerAnim = (PrinterAnimationView) binding1.printerView;
                printerAnim.setVisibility(View.GONE);

                // Cancelling before dropping the reference stops further updates on a view that is
                // now hidden.
                ValueAnimator va = printerAnim.animator;
                if (va != null) {
                    va.cancel();
                }
                printerAnim.animator = null;

                break;
            default:
                Button firstButton;
                Button secondButton;
                Button thirdButton;
                Iterator it;
                int index = 0;

                ComplaintBinding binding2 = fragment.viewBinding;
                Intrinsics.checkNotNull(binding2);

                firstButton = binding2.firstButton;

                secondButton = fragment.viewBinding.secondButton;

                thirdButton = fragment.viewBinding.thirdButton;

                Button[] buttons = new Button[]{firstButton, secondButton, thirdButton};
                it = CollectionsKt.listOf(buttons).iterator();

                while (it.hasNext()) {
                    Object item = it.next();
                    // Guards the index counter against wrapping past Integer.MAX_VALUE; with three
                    // buttons it cannot trigger.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Button btn = (Button) item;
                    // Each button starts invisible and 30 px below its place.
                    btn.setAlpha(0f);
                    btn.setTranslationY(30f);
                    // Each button rises and fades in over 260 ms, with the delay growing 60 ms per
                    // position: 0, 60 and 120 ms. Overshoot tension 1.2 makes each button pass its
                    // resting spot slightly before settling.
                    btn.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .setDuration(260)
                            .setStartDelay(index * 60L)
                            .setInterpolator(new OvershootInterpolator(1.2f))
                            .start();
                    index++;
                }
        }
    }

    public final int kind;
    public final ReceiptDialogFragment fragment;

    public ReceiptAnimator(ReceiptDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
