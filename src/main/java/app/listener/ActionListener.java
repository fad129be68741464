package app.listener;

import app.model.BeneficiaryItem;

/** Row action of the DMR beneficiary list: exactly one of verify, delete and send is true. */
public interface ActionListener {
    void onAction(Boolean verify, Boolean delete, Boolean send, BeneficiaryItem item);
}
