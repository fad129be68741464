package app.database;

import android.app.Dialog;

import kotlin.Unit;

/**
 * Merged click actions (kind, first, second). 23 DialogUtils confirm button and 24 voucher delete
 * confirm: close the dialog (second), then run the confirmed action (first, a Function0).
 * Other kinds belong to the adapters that create them.
 */
public final class ConfirmAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfirmAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object view) {
        switch (kind) {
            case 23:
            case 24:
                ((Dialog) second).dismiss();
                if (first != null) ((kotlin.jvm.functions.Function0<?>) first).invoke();
                break;
            case 8: { // ReportAdapter transaction row: complaint entry for this transaction
                java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
                extras.put("KEY_TRN_NO", ((app.model.TransactionItem) second).trnNo);
                app.navigation.NavigationDispatcher.navigateWithDefaults(((app.adapter.ReportAdapter) first).context, "Complaint", app.session.NavigationType.COMPLAINT, extras, 0);
                break;
            }
            case 9:   // ReportListAdapter menu row: the adapter's ItemCallback gets the HomeItemModel
                ((kotlin.jvm.functions.Function1) ((app.adapter.ReportListAdapter) second).listener).invoke(first);
                break;
            case 10:  // OperatorListAdapter: operator icon loaded, the adapter's ActionCallback gets the row
                ((app.adapter.OperatorListAdapter) first).callback.invoke(second);
                break;
            case 11:  // OperatorListAdapter row: the adapter's ItemCallback gets the OperatorInfo
                ((app.adapter.OperatorListAdapter) first).itemClickListener.invoke(second);
                break;
            case 12:  // ReportAdapter3 report menu row: the adapter's ValueCallback gets the HomeItemModel
                ((kotlin.jvm.functions.Function1) ((app.adapter.ReportAdapter3) second).getExtra()).invoke(first);
                break;
            case 13:  // ReportAdapter3 self bank row: the edit callback gets the SelfBankItem
            case 22:  // ReportAdapter3 DMR beneficiary picker: the adapter's callback gets the BeneficiaryItem
                Object callback = kind == 13 ? first : ((app.adapter.ReportAdapter3) first).getHost();
                ((kotlin.jvm.functions.Function1) callback).invoke(second);
                break;
            case 14:  // top-up request row and
            case 15:  // voucher row: the adapter's handler gets the item (top-up / delete confirmation)
                ((kotlin.jvm.functions.Function1) ((app.adapter.ReportAdapter3) first).getHost()).invoke(second);
                break;
            case 20:  // copy the account number of a DMR beneficiary row
                copy(((merchant.dmr.bene.BeneViewHolder) second).binding.accountNumberText);
                break;
            case 21:
            case 29:  // copy the account number of a ReportAdapter3 beneficiary row
                app.util.BeneficiaryAction.copyAccount((merchant.dmr.bene.ReportViewHolder) second);
                break;
            case 27: { // NPP address/OTP sheet: check mobile, city and address, then ask for the customer OTP
                otp.OtpDialogBinding b = (otp.OtpDialogBinding) first;
                com.elnolio.nppDMR.activities.NPPSendActivity activity = (com.elnolio.nppDMR.activities.NPPSendActivity) second;
                if (b.mobileInput.getText().isEmpty()) b.mobileInput.showError(activity.getString(com.elnolio.R.string.enter_registered_mobile_number), true);
                else if (b.cityInput.getText().isEmpty()) b.cityInput.showError(activity.getString(com.elnolio.R.string.enter_city), true);
                else if (b.addressInput.getText().isEmpty()) b.addressInput.showError(activity.getString(com.elnolio.R.string.enter_address), true);
                else activity.resendOtp();
                break;
            }
            case 28: { // NPP customer sheet: keep the name, then the address/OTP sheet
                customer.CustomerDialogBinding b = (customer.CustomerDialogBinding) first;
                com.elnolio.nppDMR.activities.NPPSendActivity activity = (com.elnolio.nppDMR.activities.NPPSendActivity) second;
                if (b.otpInput.getText().isEmpty()) {
                    b.otpInput.showError(activity.getString(com.elnolio.R.string.enter_beneficiary_name), true);
                    break;
                }
                activity.otpValue = b.otpInput.getText();
                if (activity.customerDialog != null) activity.customerDialog.dismiss();
                activity.showOtpDialog();
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private static void copy(android.widget.TextView view) {
        android.content.Context context = view.getContext();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("account", view.getText()));
        android.widget.Toast.makeText(context, view.getText(), android.widget.Toast.LENGTH_SHORT).show();
    }
}
