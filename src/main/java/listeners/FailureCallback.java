package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure of a Play task (in-app update info): only logged. */
public final class FailureCallback implements OnFailureListener {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("AppUpdateManager", "Task failed", e);
    }
}
