package app.dispatch3;

import android.view.View;


/**
 * Four-view binding: activity_mini_statement (root, recyclerView, transactionChart, errorText) and the pulse
 * row of ReportListAdapter (j = root, k = image).
 */
public final class MiniStatementBinding {
    public final View root, recyclerView, transactionChart, errorText;
    public final View j, k;
    /** Pulse row names (ReportListAdapter mode 0): iconView = k, container, titleView = txtMenu. */
    public final View iconView, container, titleView;

    public MiniStatementBinding(View root, View recyclerView, View transactionChart, View errorText) {
        this.root = this.j = root;
        this.recyclerView = this.k = recyclerView;
        this.transactionChart = transactionChart;
        this.errorText = errorText;
        this.iconView = recyclerView;
        this.container = transactionChart;
        this.titleView = errorText;
    }

    public View getRoot() {
        return root;
    }
}
