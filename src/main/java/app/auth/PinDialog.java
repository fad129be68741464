package app.auth;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolio.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.dispatch2.DelayedAction;
import app.menu.click.MenuClickListener;
import app.receipt.AnimationUpdateListener;
import kotlin.collections.CollectionsKt;
import j1.n_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen PIN entry with four dots, a digit keypad, close and backspace buttons, a glowing
 * lock and a card that slides in. Digits typed so far are kept in enteredPin.
 */
public final class PinDialog extends n_2 {

    public static final int INITIAL_STATE = 0;

    /**
     * refreshDots fills one dot per character here. There are only four dots, so any characters
     * past the fourth fill nothing more.
     */
    public final StringBuilder enteredPin = new StringBuilder();

    public List dotViews;

    public TextView errorText;

    public View lockGlow;
    public ImageView lockIcon;
    public View dotsContainer;
    public View pinCard;
    public boolean completed;
    public int attempts;

    // Keypad letter groups; the map is built but not kept.
    static {
        MapsKt.mapOf(
                new Pair("2", "ABC"),
                new Pair("3", "DEF"),
                new Pair("4", "GHI"),
                new Pair("5", "JKL"),
                new Pair("6", "MNO"),
                new Pair("7", "PQRS"),
                new Pair("8", "TUV"),
                new Pair("9", "WXYZ")
        );
    }
    public PinResultListener listener;

    /**
     * Shrinks the view to 82% and back over 180 ms. Each call starts its own set, so calls made
     * close together overlap.
     */
    public static void pulseView(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.82f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.82f, 1f)
        );
        set.setDuration(180);
        set.start();
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        a0(R.style.FullScreenPinDialog);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_sms_pin, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public final void J() {
        super.J();
        Dialog dialog = this.q0_3;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window covers the screen.
                // The transparent background leaves only the inflated layout visible.
                window.setLayout(-1, -1);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public final void L(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        View findViewById = view.findViewById(R.id.ivLock);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        lockIcon = (ImageView) findViewById;

        View findViewById2 = view.findViewById(R.id.lockGlow);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        lockGlow = findViewById2;

        View findViewById3 = view.findViewById(R.id.dotsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        dotsContainer = findViewById3;

        View findViewById4 = view.findViewById(R.id.tvError);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        errorText = (TextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.pinCard);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        pinCard = findViewById5;

        // The order here sets the fill order: refreshDots fills by index, so dot1 fills first.
        dotViews = CollectionsKt.listOf(
                view.findViewById(R.id.dot1),
                view.findViewById(R.id.dot2),
                view.findViewById(R.id.dot3),
                view.findViewById(R.id.dot4)
        );

        // Close uses action code 0 and backspace uses 1 on the same listener class.
        view.findViewById(R.id.btnClose).setOnClickListener(new PinKeyListener(this, 0));

        Map keypadActions = MapsKt.mapOf(
                new Pair(R.id.btn0, "0"),
                new Pair(R.id.btn1, "1"),
                new Pair(R.id.btn2, "2"),
                new Pair(R.id.btn3, "3"),
                new Pair(R.id.btn4, "4"),
                new Pair(R.id.btn5, "5"),
                new Pair(R.id.btn6, "6"),
                new Pair(R.id.btn7, "7"),
                new Pair(R.id.btn8, "8"),
                new Pair(R.id.btn9, "9")
        );

        // The label of each keypad button is set here from the map, so it replaces any text set in
        // the layout.
        for (Map.Entry entry : (Set<Map.Entry>) keypadActions.entrySet()) {
            int buttonId = ((Number) entry.getKey()).intValue();
            String digit = (String) entry.getValue();

            TextView button = (TextView) view.findViewById(buttonId);
            Intrinsics.checkNotNull(button);

            button.setText(digit);
            // Each button passes its own digit string to its listener.
            button.setOnClickListener(new MenuClickListener(16, this, digit));
        }

        view.findViewById(R.id.btnBackspace).setOnClickListener(new PinKeyListener(this, 1));

        // A repeat count of -1 is INFINITE. The value swings from 0.3 to 0.75 and back, taking
        // 1800 ms each way, so one full cycle is 3600 ms.
        ValueAnimator glowAnimation = ValueAnimator.ofFloat(0.3f, 0.75f);
        glowAnimation.setDuration(1800);
        glowAnimation.setRepeatCount(-1);
        glowAnimation.setRepeatMode(ValueAnimator.REVERSE);
        glowAnimation.addUpdateListener(new AnimationUpdateListener(7, this));
        glowAnimation.start();

        View card = pinCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinCard");
            throw null;
        }
        // The card starts 120 px below its place and fully transparent. It then slides up and
        // fades in over 450 ms.
        card.setTranslationY(120f);

        View card2 = pinCard;
        if (card2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinCard");
            throw null;
        }
        card2.setAlpha(0f);

        View card3 = pinCard;
        if (card3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinCard");
            throw null;
        }
        card3.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(450)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .start();
    }

    /*
     * Marks all dots as successful, animates the opened lock and
     * runs the follow-up action after a short delay.
     */
    public final void showSuccess(String secondPin) {
        Iterable dots = this.dotViews;
        if (dots == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dots");
            throw null;
        } else {
            for (Object element : dots) {
                View dot = (View) element;
                // Every dot turns to the success style, whatever the length of enteredPin.
                dot.setBackgroundResource(R.drawable.bg_pin_dot_success);
            }
            ImageView lockIcon = this.lockIcon;
            if (lockIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivLock");
                throw null;
            } else {
                lockIcon.setImageResource(R.drawable.ic_lock_open);
                AnimatorSet animatorSet = new AnimatorSet();
                ImageView lockIcon2 = this.lockIcon;
                if (lockIcon2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock");
                    throw null;
                } else {
                    ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(lockIcon2, "scaleX", new float[]{1.0F, 1.4F, 1.0F});
                    ImageView lockIcon3 = this.lockIcon;
                    if (lockIcon3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLock");
                        throw null;
                    } else {
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(lockIcon3, "scaleY", new float[]{1.0F, 1.4F, 1.0F});
                        ImageView lockIcon4 = this.lockIcon;
                        if (lockIcon4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivLock");
                            throw null;
                        } else {
                            // The lock grows to 1.4x and back while it wobbles from -10° to +10°.
                            // All three animations share the 450 ms duration and the overshoot set
                            // below.
                            animatorSet.playTogether(new Animator[]{(Animator) scaleUpX, (Animator) scaleUpY, ObjectAnimator.ofFloat(lockIcon4, "rotation", new float[]{0.0F, -10.0F, 10.0F, 0.0F})});
                            animatorSet.setDuration(450L);
                            animatorSet.setInterpolator((TimeInterpolator) (new OvershootInterpolator()));
                            // The follow-up runs on the main thread at 600 ms, which is 150 ms
                            // after the lock animation ends. It carries secondPin.
                            animatorSet.start();
                            (new Handler(Looper.getMainLooper()))
                                    .postDelayed(new DelayedAction(15, this, secondPin), 600L);
                        }
                    }
                }
            }
        }
    }

    /*
     * Fills one dot per entered digit with a pop animation
     * and empties the remaining dots.
     */
    public final void refreshDots() {
        int idx = 0;

        Iterable dots = this.dotViews;
        if (dots == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dots");
            throw null;
        }

        for (Object item : dots) {
            int i = idx;
            // idx counts up from 0, so this branch could only be reached if the int overflowed.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            View dot = (View) item;

            // Dot i is filled while i < length. For example, a length of 2 fills dot1 and dot2.
            // Every filled dot replays its pop on each refresh, not only the newest one.
            if (i < this.enteredPin.length()) {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_filled);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(dot, View.SCALE_X, 0.5f, 1.3f, 1.0f),
                        ObjectAnimator.ofFloat(dot, View.SCALE_Y, 0.5f, 1.3f, 1.0f)
                );
                set.setDuration(250);
                set.setInterpolator(new OvershootInterpolator());
                set.start();

            } else {
                // Empty dots change background with no animation.
                dot.setBackgroundResource(R.drawable.bg_pin_dot_empty);
            }

            idx++;
        }
    }
}
