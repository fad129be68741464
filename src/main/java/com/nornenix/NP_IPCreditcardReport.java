package com.nornenix;

/** The credit-card bill payment report search form (ReportClickListener's default mode). */
public final class NP_IPCreditcardReport extends NPPaytmUPIReport {
    @Override
    protected int reportMode() {
        return 5;
    }
}
