package app.dispatch;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;

// Runs one of several deferred calls, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Which object target and payload hold, and what code means, depends on kind; run() casts them
     * to match.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int code;

    /**
     * code comes first here but is stored last; the convenience constructors reorder their
     * arguments to fit this.
     */
    public DispatchRunnable(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    // Posts the notification through the service's notification manager.
    public DispatchRunnable(SystemForegroundService service, int notificationId, Notification notification) {
        // The notification goes in target, the service in payload and the id in code, as case 0
        // casts them.
        this(notificationId, 0, notification, service);
    }

    // Settles the bottom sheet's child view to the given state.
    public DispatchRunnable(BottomSheetBehavior behavior, View child, int state) {
        // The state goes in code, the child view in target and the behavior in payload, as case 2
        // expects.
        this(state, 2, child, behavior);
    }

    @Override
    public final void run() {
        // Kind 1 expects a TextView, a Typeface and a style in code. Any kind other than 0, 1 or 2
        // falls to the ComponentGen branch.
        switch (kind) {
            case 0:
                SystemForegroundService service = (SystemForegroundService) payload;
                NotificationManager manager = (NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                manager.notify(code, (Notification) target);
                return;
            case 1:
                ((TextView) target).setTypeface((Typeface) payload, code);
                return;
            case 2:
                ((BottomSheetBehavior) payload).setState(code);
                return;
            default:
                SystemAlarmDispatcher componentGen = (SystemAlarmDispatcher) target;
                componentGen.add((Intent) payload, code);
                return;
        }
    }
}
