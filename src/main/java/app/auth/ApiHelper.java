package app.auth;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dispatch2.ActionDispatcher;
import app.session.SessionPrefs;

/** Wallet chooser sheet: option 1 the main wallet, option 2 the DMR wallet; the choice goes to the OtpResultListener. */
public final class ApiHelper extends u8.BaseBottomSheetFragment {
    public OtpResultListener listener;
    public View firstOption;
    public View secondOption;
    public int selectedType;

    public static String getWalletName(Context context, String wallet) {
        return "2".equals(wallet) ? "DMR Wallet" : "Main Wallet";
    }

    /** Asks which wallet the operation {@code method} uses; without a DMR wallet the main wallet ("1") is taken at once. */
    public static void execute(String method, OtpResultListener listener) {
        Object target = listener instanceof ActionDispatcher ? ((ActionDispatcher) listener).target : null;
        if (!SessionPrefs.instance.isDMRWallet() || !(target instanceof FragmentActivity)) {
            listener.onSubmit("1", false);
            return;
        }
        ApiHelper sheet = new ApiHelper();
        sheet.listener = listener;
        sheet.c0(((FragmentActivity) target).getSupportFragmentManager(), method);
    }

    public static void animateOption(View option) {
        option.animate().scaleX(0.95f).scaleY(0.95f).setDuration(90)
                .withEndAction(() -> option.animate().scaleX(1f).scaleY(1f).setDuration(90));
    }

    public final void selectType(int type) {
        selectedType = type;
        firstOption.setSelected(type == 1);
        secondOption.setSelected(type == 2);
        firstOption.setAlpha(type == 1 ? 1f : 0.5f);
        secondOption.setAlpha(type == 2 ? 1f : 0.5f);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(context);
        title.setText("Select Wallet");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        firstOption = option(root, getWalletName(context, "1"), 0);
        secondOption = option(root, getWalletName(context, "2"), 1);
        option(root, "Proceed", 2);
        option(root, "Cancel", 3);
        return root;
    }

    private View option(LinearLayout root, String text, int action) {
        Button button = new Button(root.getContext());
        button.setText(text);
        button.setOnClickListener(new OtpClickListener(this, action));
        root.addView(button);
        return button;
    }
}
