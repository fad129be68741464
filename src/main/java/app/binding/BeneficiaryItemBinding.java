/*
 * Inflates a beneficiary list row from one of two layouts and collects its root card and ten child
 * views into one immutable holder. Each factory inflates against the given parent without
 * attaching it, then looks up the ten ids in a fixed order. Before each lookup it records the id
 * it is about to look up, so the first absent view is named in the thrown exception. Nothing is
 * returned until every lookup succeeds, so a binding returned by either factory has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elnolio.R;

import util.ViewFinder;

/**
 * The two factories differ only in the layout resource they inflate, so both layouts must declare
 * the same ten ids with the same widget types. The constructor is public, so callers can also
 * build an instance from views they found themselves.
 */
public final class BeneficiaryItemBinding {
    /**
     * Root of the row. The factories cast the inflated root to CardView only after all ten
     * lookups, so a layout whose root is another type fails with ClassCastException rather than
     * the missing-view message.
     */
    public final CardView cardView;
    public final TextView beneficiaryNameText;
    public final Button verifyButton;
    public final TextView bankNameText;
    public final ImageView verifiedImage;
    public final Button sendButton;
    public final LinearLayout sendLayout;
    public final Button selectButton;
    public final TextView accountNumberText;
    public final LinearLayout deleteLayout;
    public final ImageView copyImage;

    /**
     * Parameters come in widget-type order, not field order. The factories pass views by position,
     * so swapping two arguments of the same type, such as the three Buttons or the three
     * TextViews, still compiles but binds the wrong view.
     */
    public BeneficiaryItemBinding(CardView cardView,
                                   Button selectButton,
                                   Button sendButton,
                                   Button verifyButton,
                                   ImageView copyImage,
                                   ImageView verifiedImage,
                                   LinearLayout deleteLayout,
                                   LinearLayout sendLayout,
                                   TextView accountNumberText,
                                   TextView bankNameText,
                                   TextView beneficiaryNameText) {
        this.cardView = cardView;
        this.selectButton = selectButton;
        this.sendButton = sendButton;
        this.verifyButton = verifyButton;
        this.copyImage = copyImage;
        this.verifiedImage = verifiedImage;
        this.deleteLayout = deleteLayout;
        this.sendLayout = sendLayout;
        this.accountNumberText = accountNumberText;
        this.bankNameText = bankNameText;
        this.beneficiaryNameText = beneficiaryNameText;
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build the root's layout params from
     * the parent while leaving attachment to the caller, as a RecyclerView row requires. Returns a
     * complete binding or throws NullPointerException; it never returns null.
     */
    public static BeneficiaryItemBinding inflateDmrBeneficiary(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_dmrcmn_beneficiary, parent, false);
        // id always holds the id of the lookup in progress, because it is reassigned before each
        // call. If btnVerify is missing, the chain stops with id equal to R.id.btnVerify, and the
        // throw below names that view.
        int id = R.id.btnSelect;
        // The cast applies to the lookup result. A null passes the cast and is caught by the check
        // below, while a view of the wrong type under this id throws ClassCastException here.
        Button selectButton = (Button) ViewFinder.findChildViewById(root, R.id.btnSelect);
        if (selectButton != null) {
            id = R.id.btnSend;
            Button sendButton = (Button) ViewFinder.findChildViewById(root, R.id.btnSend);
            if (sendButton != null) {
                id = R.id.btnVerify;
                Button verifyButton = (Button) ViewFinder.findChildViewById(root, R.id.btnVerify);
                if (verifyButton != null) {
                    id = R.id.ivCopyAccount;
                    ImageView copyImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivCopyAccount);
                    if (copyImage != null) {
                        id = R.id.ivVerified;
                        ImageView verifiedImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivVerified);
                        if (verifiedImage != null) {
                            id = R.id.llDelete;
                            LinearLayout deleteLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llDelete);
                            if (deleteLayout != null) {
                                id = R.id.llSend;
                                LinearLayout sendLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llSend);
                                if (sendLayout != null) {
                                    id = R.id.tvAccountNumber;
                                    TextView accountNumberText = (TextView) ViewFinder.findChildViewById(root, R.id.tvAccountNumber);
                                    if (accountNumberText != null) {
                                        id = R.id.tvBankName;
                                        TextView bankNameText = (TextView) ViewFinder.findChildViewById(root, R.id.tvBankName);
                                        if (bankNameText != null) {
                                            id = R.id.tvBeneficiaryName;
                                            TextView beneficiaryName = (TextView) ViewFinder.findChildViewById(root, R.id.tvBeneficiaryName);
                                            if (beneficiaryName != null) {
                                                // Reached only after all ten checks pass. The
                                                // lookups ran in the constructor's parameter order,
                                                // so the arguments map one to one onto the views
                                                // just found.
                                                return new BeneficiaryItemBinding((CardView) root, selectButton, sendButton, verifyButton, copyImage, verifiedImage, deleteLayout, sendLayout, accountNumberText, bankNameText, beneficiaryName);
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
        // Reached only when a lookup returned null. getResourceName turns the id into a readable
        // name such as "com.elnolio:id/btnVerify".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Uses the same lookup sequence, casts and failure message as inflateDmrBeneficiary, applied
     * to adapter_npp_beneficiary. Any change to the id list or its order has to be made in both
     * methods, so that both rows still fit this one binding.
     */
    public static BeneficiaryItemBinding inflateNppBeneficiary(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_npp_beneficiary, parent, false);
        int id = R.id.btnSelect;
        Button selectButton = (Button) ViewFinder.findChildViewById(root, R.id.btnSelect);
        if (selectButton != null) {
            id = R.id.btnSend;
            Button sendButton = (Button) ViewFinder.findChildViewById(root, R.id.btnSend);
            if (sendButton != null) {
                id = R.id.btnVerify;
                Button verifyButton = (Button) ViewFinder.findChildViewById(root, R.id.btnVerify);
                if (verifyButton != null) {
                    id = R.id.ivCopyAccount;
                    ImageView copyImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivCopyAccount);
                    if (copyImage != null) {
                        id = R.id.ivVerified;
                        ImageView verifiedImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivVerified);
                        if (verifiedImage != null) {
                            id = R.id.llDelete;
                            LinearLayout deleteLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llDelete);
                            if (deleteLayout != null) {
                                id = R.id.llSend;
                                LinearLayout sendLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llSend);
                                if (sendLayout != null) {
                                    id = R.id.tvAccountNumber;
                                    TextView accountNumberText = (TextView) ViewFinder.findChildViewById(root, R.id.tvAccountNumber);
                                    if (accountNumberText != null) {
                                        id = R.id.tvBankName;
                                        TextView bankNameText = (TextView) ViewFinder.findChildViewById(root, R.id.tvBankName);
                                        if (bankNameText != null) {
                                            id = R.id.tvBeneficiaryName;
                                            TextView beneficiaryName = (TextView) ViewFinder.findChildViewById(root, R.id.tvBeneficiaryName);
                                            if (beneficiaryName != null) {
                                                return new BeneficiaryItemBinding((CardView) root, selectButton, sendButton, verifyButton, copyImage, verifiedImage, deleteLayout, sendLayout, accountNumberText, bankNameText, beneficiaryName);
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
        // Uses the same message as the dmr factory, so a crash log names the missing id but not
        // which of the two layouts lacked it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
