package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.nornenix.NPAeps;

/**
 * NPAeps' spinners: kind 0 the KYC type (its id from npkyctypeid); kind 1 the transaction type
 * (Cash Withdrawal "2", Balance Enquiry "3", Mini Statement "4"; only a withdrawal takes an amount).
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final NPAeps aeps;
    public final int kind;

    public ItemSelectionListener(NPAeps aeps, int kind) {
        this.aeps = aeps;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            aeps.kycTypeId = String.valueOf(aeps.kycTypeIds.get(position));
            return;
        }
        aeps.transactionType = String.valueOf(position + 2);
        aeps.getAmountField().setEnabled(position == 0);
        if (position != 0) aeps.getAmountField().setText("");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
