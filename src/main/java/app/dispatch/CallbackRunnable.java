package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.s_2;

import emoji.LoadCallback;

import app.qualelin.handler.ActionHandler;

import java.util.ArrayList;
import java.util.List;

import listener.ResultListener;

import recycler.ItemRecyclerView;

import ui.StateUpdater;

import androidx.core.util.Preconditions;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int arg;
    public final int kind;

    /**
     * Unlike DispatchRunnable, the argument order here is target, arg, kind.
     */
    public CallbackRunnable(Object target, int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    // Notifies a copy of the given callbacks; status 1 means loading succeeded.
    public CallbackRunnable(List initCallbacks, int status, Throwable error) {
        this.kind = 2;
        Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not change who gets
        // notified.
        this.target = new ArrayList<>(initCallbacks);
        // The error argument is not kept; only the status decides which path run() takes.
        this.arg = status;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((android.app.NotificationManager) ((SystemForegroundService) target).getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(arg);
                return;
            case 1:
                ((s_2) target).n0.smoothScrollToPosition(arg);
                return;
            case 2:
                ArrayList callbacks = (ArrayList) target;
                int callbackCount = callbacks.size();

                // Any status other than 1, including 0 or negative values, takes the failure path.
                // Only status 1 calls onLoaded.
                if (arg != 1) {
                    int idx;
                    for (idx = 0; idx < callbackCount; ++idx) {
                        LoadCallback callback = (LoadCallback) callbacks.get(idx);
                        // only checked for null; failures are not reported
                        callback.getClass();
                    }
                } else {
                    int idx;
                    for (idx = 0; idx < callbackCount; ++idx) {
                        ((LoadCallback) callbacks.get(idx)).onLoaded();
                    }
                }
                return;
            case 3:
                // Nothing is reported when the handler has no listener attached.
                ResultListener appViewHolder = (ResultListener) ((ActionHandler) target).target;
                if (appViewHolder != null) {
                    appViewHolder.onResult(arg);
                }
                return;
            case 4:
                ((StateUpdater) target).update(arg);
                return;
            // Kind 5, from the ItemRecyclerView constructor, and any unknown kind end up here.
            default:
                ((RecyclerView) target).smoothScrollToPosition(arg);
                return;
        }
    }

    public CallbackRunnable(int code, ItemRecyclerView recycler) {
        this(recycler, code, 5);
    }

}
