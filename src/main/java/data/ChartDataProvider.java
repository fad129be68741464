package data;

import model.ChartData;

/** Data the chart shows before any is set. */
public final class ChartDataProvider {
    private ChartDataProvider() {}

    public static ChartData initialData() {
        return ChartData.empty();
    }
}
