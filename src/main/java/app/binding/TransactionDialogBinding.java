/*
 * Binds the views of a transaction dialog: sender and beneficiary details, an amount input, a
 * choice between two radio buttons, and send and close controls. inflate looks up fourteen
 * required ids in a fixed order and tracks the current id, so the first missing one is named in
 * the thrown exception. It then builds the binding from twelve of those views plus the root. A
 * second constructor fills the same fields from a different widget set, so most fields are typed
 * View and their meaning depends on the constructor used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elnolio.R;
import com.elnolio.customViews.SmartInputField;

import util.ViewFinder;

public final class TransactionDialogBinding {
    public final ImageView closeImage;
    /**
     * Typed View so both constructors can store different widgets here: an ImageView from inflate,
     * a Button from the second constructor.
     */
    public final View verifiedImage;
    public final TextView bankNameText;
    public final Button sendButton;
    public final TextView accountNumberText;
    public final TextView beneficiaryNameText;
    public final View copyImage;
    public final View senderNameText;
    public final View neftRadio;
    public final View impsRadio;
    public final LinearLayout root;
    public final SmartInputField amountField;
    public final View senderMobileText;

    /**
     * Parameters are grouped by widget type rather than by field order, and inflate must pass them
     * in exactly this order.
     */
    public TransactionDialogBinding(
            LinearLayout root,
            Button sendButton,
            SmartInputField amountField,
            ImageView closeImage,
            ImageView copyImage,
            ImageView verifiedImage,
            RadioButton impsRadio,
            RadioButton neftRadio,
            TextView accountNumberText,
            TextView bankNameText,
            TextView beneficiaryNameText,
            TextView senderMobileText,
            TextView senderNameText
    ) {
        this.root = root;
        this.sendButton = sendButton;
        this.amountField = amountField;
        this.closeImage = closeImage;
        this.copyImage = copyImage;
        this.verifiedImage = verifiedImage;
        this.impsRadio = impsRadio;
        this.neftRadio = neftRadio;
        this.accountNumberText = accountNumberText;
        this.bankNameText = bankNameText;
        this.beneficiaryNameText = beneficiaryNameText;
        this.senderMobileText = senderMobileText;
        this.senderNameText = senderNameText;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a parent
     * here. Returns a full binding or throws NullPointerException naming the first missing id.
     */
    public static TransactionDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_dmrcmn_transaction, null, false);
        // id is set just before each lookup, so on failure it still holds the id that returned
        // null. For example, it is R.id.rbNeft when that radio button is absent.
        int id = R.id.btnSend;
        Button sendButton = (Button) ViewFinder.findChildViewById(root, R.id.btnSend);
        if (sendButton != null) {
            id = R.id.etAmount;
            SmartInputField amountField = (SmartInputField) ViewFinder.findChildViewById(root, R.id.etAmount);
            if (amountField != null) {
                id = R.id.ivClose;
                ImageView closeImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivClose);
                if (closeImage != null) {
                    id = R.id.ivCopyAccount;
                    ImageView copyImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivCopyAccount);
                    if (copyImage != null) {
                        id = R.id.ivVerified;
                        ImageView verifiedImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivVerified);
                        if (verifiedImage != null) {
                            id = R.id.rbImps;
                            RadioButton impsRadio = (RadioButton) ViewFinder.findChildViewById(root, R.id.rbImps);
                            if (impsRadio != null) {
                                id = R.id.rbNeft;
                                RadioButton neftRadio = (RadioButton) ViewFinder.findChildViewById(root, R.id.rbNeft);
                                if (neftRadio != null) {
                                    id = R.id.rgImpsNeft;
                                    // rgImpsNeft must be present for inflation to succeed, but it
                                    // is not passed to the constructor; only rbImps and rbNeft are
                                    // kept.
                                    RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(root, R.id.rgImpsNeft);
                                    if (radioGroup != null) {
                                        id = R.id.tvAccountNumber;
                                        TextView accountField = (TextView) ViewFinder.findChildViewById(root, R.id.tvAccountNumber);
                                        if (accountField != null) {
                                            id = R.id.tvBankName;
                                            TextView bankNameField = (TextView) ViewFinder.findChildViewById(root, R.id.tvBankName);
                                            if (bankNameField != null) {
                                                id = R.id.tvBeneficiaryName;
                                                TextView beneficiaryField = (TextView) ViewFinder.findChildViewById(root, R.id.tvBeneficiaryName);
                                                if (beneficiaryField != null) {
                                                    id = R.id.tvLblTrn;
                                                    // tvLblTrn is likewise required but not kept.
                                                    TextView lblTrn = (TextView) ViewFinder.findChildViewById(root, R.id.tvLblTrn);
                                                    if (lblTrn != null) {
                                                        id = R.id.tvSenderMob;
                                                        TextView senderMobField = (TextView) ViewFinder.findChildViewById(root, R.id.tvSenderMob);
                                                        if (senderMobField != null) {
                                                            id = R.id.tvSenderName;
                                                            TextView senderNameField = (TextView) ViewFinder.findChildViewById(root, R.id.tvSenderName);
                                                            if (senderNameField != null) {
                                                                // The root is cast to LinearLayout only here, after
                                                                // every lookup, so a root of another type fails with
                                                                // ClassCastException instead of the missing-view
                                                                // message.
                                                                return new TransactionDialogBinding((LinearLayout) root, sendButton, amountField, closeImage, copyImage, verifiedImage, impsRadio, neftRadio, accountField, bankNameField, beneficiaryField, senderMobField, senderNameField);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full name, e.g.
        // "com.elnolio:id/tvSenderName".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * In this shape copyImage holds the ScrollView, verifiedImage a Button, impsRadio a CardView,
     * neftRadio and senderMobileText SmartInputFields, and senderNameText a LinearLayout. No
     * lookup or null check happens here, so callers must know which constructor built an instance
     * before casting a field.
     */
    public TransactionDialogBinding(
            ScrollView copyImage,
            Button sendButton,
            Button verifiedImage,
            TextView accountNumberText,
            CardView impsRadio,
            SmartInputField amountField,
            SmartInputField neftRadio,
            SmartInputField senderMobileText,
            ImageView closeImage,
            LinearLayout root,
            LinearLayout senderNameText,
            TextView bankNameText,
            TextView beneficiaryNameText
    ) {
        this.copyImage = copyImage;
        this.sendButton = sendButton;
        this.verifiedImage = verifiedImage;
        this.accountNumberText = accountNumberText;
        this.impsRadio = impsRadio;
        this.amountField = amountField;
        this.neftRadio = neftRadio;
        this.senderMobileText = senderMobileText;
        this.closeImage = closeImage;
        this.root = root;
        this.senderNameText = senderNameText;
        this.bankNameText = bankNameText;
        this.beneficiaryNameText = beneficiaryNameText;
    }
}
