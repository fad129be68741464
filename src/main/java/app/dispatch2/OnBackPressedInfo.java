/*
 * Pairs a back-press callback with its lifecycle owner as a value object. Two instances are equal
 * when the callbacks match by Intrinsics.areEqual and the owners by equals, and the hash is the
 * owner's hash plus 31 times the callback's hash, consistent with equals.
 */
package app.dispatch2;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedInfo {
    public final OnBackPressedCallback callback;
    public final Object owner;

    public OnBackPressedInfo(androidx.lifecycle.LifecycleOwner lifecycleOwner, OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "callback");
        this.callback = onBackPressedCallback;
        this.owner = lifecycleOwner;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the callback is checked for null in the constructor, so a null owner makes equals
        // and hashCode throw NullPointerException.
        return this == obj || ((obj instanceof OnBackPressedInfo) && Intrinsics.areEqual(this.callback, ((OnBackPressedInfo) obj).callback) && this.owner.equals(((OnBackPressedInfo) obj).owner));
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode() + (this.callback.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
