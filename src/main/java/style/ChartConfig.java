package style;

import java.util.Objects;

/** Chart theme: style, colours, sizes and animation. A colour of 0 in the short constructor takes the light theme's. */
public final class ChartConfig {
    public final ChartStyle style;
    public final int backgroundColor, gradientStartColor, gradientEndColor, barTrackColor, gridColor, axisLabelColor,
            titleColor, selectedColor, tooltipBackgroundColor, tooltipTextColor, headerColor, footerColor;
    public final float axisTextSize = 28f, valueTextSize = 32f, lineWidth = 3f, barWidthRatio = 0.6f,
            cornerRadius = 12f, dotRadius = 6f, gridLineCount = 4f;
    public final long animationDuration = 700L;
    public final boolean showGrid = true;

    /** Kotlin default-argument form (style, ten colours, defaults mask). */
    public ChartConfig(ChartStyle style, int backgroundColor, int gradientStartColor, int gradientEndColor,
                       int barTrackColor, int gridColor, int axisLabelColor, int titleColor, int selectedColor,
                       int tooltipBackgroundColor, int tooltipTextColor, int defaultsMask) {
        this.style = style;
        this.backgroundColor = or(backgroundColor, 0xFFFFFFFF);
        this.gradientStartColor = or(gradientStartColor, 0xFF6C5CE7);
        this.gradientEndColor = or(gradientEndColor, 0xFFA29BFE);
        this.barTrackColor = or(barTrackColor, 0xFFF1F2F6);
        this.gridColor = or(gridColor, 0x22000000);
        this.axisLabelColor = or(axisLabelColor, 0xFF636E72);
        this.titleColor = or(titleColor, 0xFF2D3436);
        this.selectedColor = or(selectedColor, 0xFFFF7675);
        this.tooltipBackgroundColor = or(tooltipBackgroundColor, 0xFF2D3436);
        this.tooltipTextColor = or(tooltipTextColor, 0xFFFFFFFF);
        this.headerColor = this.titleColor;
        this.footerColor = this.axisLabelColor;
    }

    private static int or(int value, int fallback) {
        return value != 0 ? value : fallback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChartConfig)) return false;
        ChartConfig c = (ChartConfig) o;
        return style == c.style && backgroundColor == c.backgroundColor && gradientStartColor == c.gradientStartColor
                && gradientEndColor == c.gradientEndColor && barTrackColor == c.barTrackColor && gridColor == c.gridColor
                && axisLabelColor == c.axisLabelColor && titleColor == c.titleColor && selectedColor == c.selectedColor
                && tooltipBackgroundColor == c.tooltipBackgroundColor && tooltipTextColor == c.tooltipTextColor;
    }

    @Override
    public int hashCode() {
        return Objects.hash(style, backgroundColor, gradientStartColor, gradientEndColor, selectedColor);
    }
}
