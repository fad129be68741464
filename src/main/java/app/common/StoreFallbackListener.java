package app.common;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;

import app.review.ReviewHelper;

/** The in-app review could not start: the store page opens instead. */
public final class StoreFallbackListener implements OnFailureListener {
    public final int kind;
    public final Activity activity;

    public StoreFallbackListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        ReviewHelper.openPlayStore(activity);
    }
}
