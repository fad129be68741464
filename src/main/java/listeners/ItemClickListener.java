package listeners;

import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.nppDMR.activities.DmrReply;

import app.handlers.DispatchAction;
import app.listener.ActionListener;
import app.model.BeneficiaryItem;

/** Row actions of DMRCMNBeneListActivity: send opens the amount sheet, delete asks and deletes; verify has no request here. */
public final class ItemClickListener implements ActionListener {
    public final int kind;
    public final DMRCMNBeneListActivity activity;

    public ItemClickListener(int kind, DMRCMNBeneListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAction(Boolean verify, Boolean delete, Boolean send, BeneficiaryItem item) {
        activity.senderInfo = item;
        if (Boolean.TRUE.equals(send)) {
            DmrReply.showTransactionDialog(activity, item, (amount, mode) -> {
                activity.placeholderOne = amount;
                activity.placeholderThree = mode;
                activity.requestTransactionCharge(amount, mode);
            });
        } else if (Boolean.TRUE.equals(delete)) {
            new DispatchAction(12, activity, item).invoke();
        }
    }
}
