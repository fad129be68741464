package androidx.lifecycle;

/** One obfuscated name for several things: a five-view screen binding whose views are j (root), k, l, m, n, and the roles below. */
public final class x0_2 {
    public Object j, k, l, m, n;
    /** ComplaintActivity's names for the same views (ActionCallable 5): m reason, n type, l details. */
    public Object categorySpinner, typeSpinner, descriptionInput;

    public x0_2(Object j, Object k, Object l, Object m, Object n) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.categorySpinner = m; this.typeSpinner = n; this.descriptionInput = l;
    }

    /** Kind 0: NPAeps' recent-bank chips: j = the chip row, k = the bank field, l = the pick callback, m = the RecentBankStore, n = the chip adapter. */
    public x0_2(int kind) {
    }

    /** Reloads the recent-bank chips. */
    public void o() {
        storage.RecentBankStore.refresh(this);
    }

    /** Third merged role, FirebaseMessaging: p = a fresh token task (FID retry in dispatch2.ActionDispatcher 16). */
    public com.google.android.gms.tasks.Task p() {
        return com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken();
    }
}
