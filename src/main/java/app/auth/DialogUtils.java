/*
 * Builds and shows the app's modal message dialogs from one shared layout, and creates a report
 * filter fragment. Each of the three dialog builders follows the same order: set the layout, make
 * it non-cancelable, look up and null-check its views, fill text and icon, attach click actions,
 * size the window, start the entry animation and show. Any exception along the way becomes a short
 * toast instead of a crash. showConfirmDialog adds a Cancel button, showStatusDialog only
 * dismisses on OK, and showCallbackStatusDialog runs a callback through ConfirmOnClick. The other
 * public methods forward to these or to newInstance.
 */
package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnolio.R;

import app.database.ConfirmAction;
import app.handlers.DismissListener;
import app.menu.click.ClickListenerWrapper;
import app.session.NavigationType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogUtils {

    /**
     * Packs the arguments into a Bundle before the fragment is attached. The keys are written
     * exactly as shown, so any reader must use the same strings, including the upper-case SPTP.
     * isPast is always stored as true.
     */
    public static FilterReportFragment newInstance(NavigationType navType, String sptp) {
        Intrinsics.checkNotNullParameter(navType, "navType");
        Intrinsics.checkNotNullParameter(sptp, "sptp");

        FilterReportFragment fragment = new FilterReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("nav_type", navType);
        bundle.putBoolean("isPast", true);
        bundle.putString("SPTP", sptp);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Confirm dialog with Confirm and Cancel buttons. onConfirm is not null-checked here; it is
     * handed to ConfirmAction together with the dialog.
     */
    public static void showConfirmDialog(Context context, String message, boolean showDetails, Function0 onConfirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            // With both flags off, back presses and outside taps do not close the dialog, so only
            // the buttons can dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            ImageView icon = dialog.findViewById(R.id.imgIcon);
            // A view missing from the layout makes checkNotNull throw a NullPointerException,
            // which the catch below turns into a toast, and no dialog is shown.
            Intrinsics.checkNotNull(icon);
            TextView title = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(title);
            TextView msg = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(msg);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(btnOk);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Intrinsics.checkNotNull(btnCancel);

            // GONE collapses the title's space, so without details the message moves up to sit
            // under the icon.
            if (showDetails) {
                title.setVisibility(View.VISIBLE);
                title.setText("Confirm Details 😀");
            } else {
                title.setVisibility(View.GONE);
            }

            msg.setText(message);
            icon.setImageResource(R.drawable.ic_info);

            // The status dialogs below never touch btnCancel, so there it keeps whatever
            // visibility the layout gives it; only this dialog forces it visible.
            btnOk.setText("Confirm");
            btnCancel.setVisibility(View.VISIBLE);

            ConfirmAction confirmClick = new ConfirmAction(23, onConfirm, dialog);
            btnOk.setOnClickListener(new ClickListenerWrapper(1, confirmClick));
            // Cancel only dismisses the dialog, and onConfirm is never called on that path.
            btnCancel.setOnClickListener(new ClickListenerWrapper(1, new DismissListener(dialog, 4)));

            // getWindow can return null, in which case the default background and size stay.
            // Otherwise the transparent background leaves only the layout's own drawing visible,
            // stretched to full width and as tall as its content.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // The animation starts on the window's content root just before show, so it plays as
            // the dialog first appears.
            View v = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(v);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_scale);
            v.startAnimation(animation);

            dialog.show();

        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    // status: 1 success, 2 error, 3 warning, 4 info, 5 plain info
    /** Other names of the dialogs below used by the screens. */
    public static void showMessage(int status, Context context, String title, String message) {
        // This and the next three methods are identical forwards with the status code first, kept
        // so callers can use any of these names.
        showStatusDialog(status, context, title, message);
    }

    public static void show(int status, Context context, String title, String message) {
        showStatusDialog(status, context, title, message);
    }

    public static void showMessageDialog(int status, Context context, String title, String message) {
        showStatusDialog(status, context, title, message);
    }

    public static void showAlert(int status, Context context, String title, String message) {
        showStatusDialog(status, context, title, message);
    }

    /**
     * The method reference wraps the generic Function0<?> in a new Function0. A null onConfirm
     * throws a NullPointerException right here, before the target's try block, so no toast is
     * shown for it.
     */
    public static void show(Context context, int status, String title, String message, boolean finishAll, kotlin.jvm.functions.Function0<?> onConfirm) {
        showCallbackStatusDialog(context, status, title, message, finishAll, onConfirm::invoke);
    }

    public static void showAlert(Context context, int status, String title, String message, boolean finishAll, Function0 onConfirm) {
        // Passes onConfirm unchanged. Nothing on this path rejects null, so a null callback only
        // fails when OK is tapped and ConfirmOnClick calls it.
        showCallbackStatusDialog(context, status, title, message, finishAll, onConfirm);
    }

    public static void showConfirmation(Context context, String message, boolean showDetails, kotlin.jvm.functions.Function0<?> onConfirm) {
        // As with show, a null onConfirm throws here while the method reference is created.
        showConfirmDialog(context, message, showDetails, onConfirm::invoke);
    }

    public static void showConfirm(Context context, String message, boolean showDetails, Function0 onConfirm) {
        showConfirmDialog(context, message, showDetails, onConfirm);
    }

    /**
     * Same fragment and arguments as newInstance.
     */
    public static FilterReportFragment newFilterDialog(NavigationType navType, String sptp) {
        return newInstance(navType, sptp);
    }

    /**
     * Status dialog whose only action is OK, which dismisses it. Title and message must be
     * non-null.
     */
    public static void showStatusDialog(int status, Context context, String title, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            ImageView icon = dialog.findViewById(R.id.imgIcon);
            Intrinsics.checkNotNull(icon);
            TextView titleText = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(titleText);
            TextView msg = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(msg);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(btnOk);

            msg.setText(message);

            // status selects the title suffix, icon and OK tint. A value outside 1 to 5 falls
            // through with no case, leaving the title text, icon and tint as the layout defines
            // them, while the message is still set.
            switch (status) {
                case 1:
                    titleText.setText(title + "😀");
                    icon.setImageResource(R.drawable.ic_success);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#28C76F")));
                    break;
                case 2:
                    titleText.setText(title + "😔");
                    icon.setImageResource(R.drawable.ic_error);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#EA5455")));
                    break;
                case 3:
                    titleText.setText(title + "⚠️");
                    icon.setImageResource(R.drawable.ic_warning);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF9F43")));
                    break;
                case 4:
                    titleText.setText(title + "😀");
                    icon.setImageResource(R.drawable.ic_info);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#00CFE8")));
                    break;
                case 5:
                    // Plain info: the same icon and tint as status 4 but without a title suffix.
                    titleText.setText(title);
                    icon.setImageResource(R.drawable.ic_info);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#00CFE8")));
                    break;
            }

            // OK only dismisses here; no caller action runs.
            btnOk.setOnClickListener(new ClickListenerWrapper(1, new DismissListener(dialog, 3)));

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            View v = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(v);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_scale);
            v.startAnimation(animation);

            dialog.show();

        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like showStatusDialog, but OK runs onConfirm and can finish the task. title is not
     * null-checked: for statuses 1 to 4 a null title makes concat throw, which the catch reports
     * as a toast.
     */
    public static void showCallbackStatusDialog(Context context, int status, String title, String message, boolean finishAll, Function0 onConfirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            ImageView icon = dialog.findViewById(R.id.imgIcon);
            Intrinsics.checkNotNull(icon);
            TextView titleText = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(titleText);
            TextView msg = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(msg);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(btnOk);

            msg.setText(message);

            switch (status) {
                case 1:
                    titleText.setText(title.concat("😀"));
                    icon.setImageResource(R.drawable.ic_success);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#28C76F")));
                    break;
                case 2:
                    titleText.setText(title.concat("😔"));
                    icon.setImageResource(R.drawable.ic_error);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#EA5455")));
                    break;
                case 3:
                    titleText.setText(title.concat("⚠️"));
                    icon.setImageResource(R.drawable.ic_warning);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#FF9F43")));
                    break;
                case 4:
                    titleText.setText(title.concat("😀"));
                    icon.setImageResource(R.drawable.ic_info);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#00CFE8")));
                    break;
                case 5:
                    titleText.setText(title);
                    // Status 5 differs from showStatusDialog: it uses the launcher icon and its
                    // own OK tint instead of the info icon.
                    icon.setImageResource(R.mipmap.ic_launcher_round);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor("#0D4E9C")));
                    break;
            }

            // ConfirmOnClick runs onConfirm, dismisses the dialog and, when finishAll is set and
            // the context is an Activity, calls finishAffinity. For example,
            // showCallbackStatusDialog(activity, 2, "Error", msg, true, cb) shows the error icon,
            // and tapping OK runs cb and closes every activity in the task.
            ConfirmOnClick confirmClick = new ConfirmOnClick(onConfirm, dialog, finishAll, context);
            btnOk.setOnClickListener(new ClickListenerWrapper(1, confirmClick));

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Same entry animation as the other dialogs, started just before show.
            View v = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(v);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_scale);
            v.startAnimation(animation);

            dialog.show();

        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
