package theme;

import style.ChartConfig;
import style.ChartStyle;

/** The chart's default ("Light") theme. */
public final class ThemeProvider {
    private ThemeProvider() {}

    public static ChartConfig lightTheme() {
        return new ChartConfig(ChartStyle.BAR, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }
}
