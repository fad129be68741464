package events;

import com.elnolio.nppDMR.activities.DmrReply;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;

import app.handlers.DispatchAction;
import app.model.NppBeneficiaryItem;
import app.util.NppCallbacks;

/** Row actions of NPPBeneListActivity: send opens the amount sheet, delete asks and deletes. */
public final class AdapterCallback implements NppCallbacks {
    public final int kind;
    public final NPPBeneListActivity activity;

    public AdapterCallback(int kind, NPPBeneListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAction(boolean verify, boolean delete, boolean send, NppBeneficiaryItem item) {
        activity.senderInfo = item;
        if (send) {
            activity.pendingDialog = DmrReply.showTransactionDialog(activity, item, (amount, mode) -> {
                // Dispatcher's default kind reads the amount from pendingMobile and the mode from pendingName.
                activity.pendingMobile = amount;
                activity.pendingName = mode;
                activity.fetchTransactionCharge(amount, mode);
            });
        } else if (delete) {
            new DispatchAction(13, activity, item).invoke();
        }
    }
}
