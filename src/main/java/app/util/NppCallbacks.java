package app.util;

import app.model.NppBeneficiaryItem;

/** Row actions of the NPP beneficiary list (ReportAdapter3 type 9): exactly one of verify, delete and send is true. */
public interface NppCallbacks {
    void onAction(boolean verify, boolean delete, boolean send, NppBeneficiaryItem item);
}
