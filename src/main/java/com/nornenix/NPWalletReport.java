package com.nornenix;

/** The wallet transaction report search form (ReportClickListener mode 4). */
public final class NPWalletReport extends NPPaytmUPIReport {
    @Override
    protected int reportMode() {
        return 4;
    }
}
