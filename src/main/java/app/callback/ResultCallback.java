package app.callback;

import app.report.NppReportItem;

/** Row action of an NPP report row (refund button). */
public interface ResultCallback {
    void onItemClick(NppReportItem item, int position);
}
