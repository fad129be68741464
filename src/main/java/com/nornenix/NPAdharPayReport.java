package com.nornenix;

import java.util.ArrayList;

import app.callback.ActionDispatcher;

/**
 * The Aadhaar Pay transaction report: the AEPS report's search form, sent as NPWA_AadharPayTransactionRep.
 * ActionDispatcher kind 23 appends the found rows to reportList and opens NPAadharpayrptlist. (The request's
 * name is not in the code; it follows the module's other report requests.)
 */
public final class NPAdharPayReport extends NPAEPSReport {
    public final ArrayList reportList = new ArrayList();

    @Override
    protected void search(String filter) {
        sendRequest("<REQTYPE>NPWAAPTR</REQTYPE>" + filter, "NPWA_AadharPayTransactionRep", this, new ActionDispatcher(23, this));
    }
}
