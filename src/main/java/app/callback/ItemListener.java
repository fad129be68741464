package app.callback;

import app.model.ReportItem;

/** Row action of a common DMR report row (refund button). */
public interface ItemListener {
    void onItemClick(ReportItem item, int position);
}
