package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Confirms a transfer that is paid in parts: shows the amount ("total_amount"), the charge the host
 * NPPBeneListActivity was told, their total and the largest part ("split_amount"); Pay runs the callback.
 */
public final class PaymentDialog extends DialogFragment {
    public Object callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String rupee = getString(com.elnolio.R.string.app_rupees);
        double amount = args.getDouble("total_amount");
        double charge = Double.parseDouble(((com.elnolio.nppDMR.activities.NPPBeneListActivity) requireActivity()).chargeText);
        String message = "Amount: " + rupee + money(amount) + "\nCharge: " + rupee + money(charge) + "\nTotal: " + rupee + money(amount + charge)
                + "\nPer transfer: " + rupee + money(args.getDouble("split_amount"));
        return new AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton(com.elnolio.R.string.ok, (d, w) -> {
                    if (callback instanceof Function0) ((Function0<?>) callback).invoke();
                })
                .setNegativeButton(com.elnolio.R.string.dmr_cancel, null).create();
    }

    /** Two decimals, as the app's other amounts show. */
    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
