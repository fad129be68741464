package model;

import java.util.ArrayList;
import java.util.List;

/** Entries of the transaction chart with the title, the footer line (date range) and the value prefix. */
public final class ChartData {
    public final List<ChartEntry> entries;
    public final String title;
    public final String footerText;
    public final String valuePrefix;

    public ChartData(List<ChartEntry> entries, String title, String footerText, String valuePrefix) {
        this.entries = entries;
        this.title = title;
        this.footerText = footerText;
        this.valuePrefix = valuePrefix;
    }

    /** Kotlin default-argument form: the value prefix defaults to the rupee sign. */
    public ChartData(List<ChartEntry> entries, String title, String footerText, int defaultsMask) {
        this(entries, title, footerText, "\u20b9");
    }

    public static ChartData empty() {
        return new ChartData(new ArrayList<>(), "Transactions", "", "\u20b9");
    }
}
