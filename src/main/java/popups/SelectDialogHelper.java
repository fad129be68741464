package popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The operator picker of the recharge and bill screens: a dialog listing the operators through
 * the given adapter. The screens close it through the static dialog once an operator is chosen.
 */
public final class SelectDialogHelper {
    public static Dialog dialog;

    private SelectDialogHelper() {
    }

    public static void show(Activity activity, List operators, RecyclerView.Adapter adapter, boolean cancelable) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        Dialog picker = new Dialog(activity);
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        picker.setContentView(list);
        picker.setCancelable(cancelable);
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        dialog = picker;
        if (!activity.isFinishing()) {
            picker.show();
            Window window = picker.getWindow();
            if (window != null) {
                window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92d), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
