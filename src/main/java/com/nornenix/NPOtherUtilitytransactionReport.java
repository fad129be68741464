package com.nornenix;

import java.util.ArrayList;

import app.model.ReportTransaction;

/**
 * The other-utility transaction report: the same search form as NPUtilitytransactionReport, opened with
 * "pagenm" = npotherutilityreport (report type 1, "OU" 1 in its requests). The found transactions are
 * collected in transactionList and shown by the report result screen with "page_type".
 */
public final class NPOtherUtilitytransactionReport extends NPUtilitytransactionReport {
    public final ArrayList<ReportTransaction> transactionList = new ArrayList<>();
    public final String pageType = "otherutility";
    /** The services the server lists for this report (ActionDispatcher's default kind replaces them). */
    public final adapter.ServiceAdapter serviceAdapter = new adapter.ServiceAdapter();
    /** The rows on show; null until a service list arrived. */
    public ArrayList reportData;

    /** Shows the current services. */
    public final void refreshList() {
        reportData = serviceAdapter.items;
    }
}
