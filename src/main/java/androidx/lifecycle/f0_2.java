package androidx.lifecycle;

import dialogs.BiometricAuthDialog;

/** R8-merged Runnable lambdas. Kind 25: the biometric dialog closes after its success animation. */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((BiometricAuthDialog) target).dismissDialog();
    }
}
