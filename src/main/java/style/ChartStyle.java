package style;

/** How the chart draws its values. */
public enum ChartStyle {
    BAR, LINE, CURVED_LINE, LINE_AREA
}
