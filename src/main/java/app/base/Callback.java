package app.base;

/** Marker of the row listeners ReportListAdapter keeps (one field for all its modes). */
public interface Callback {
}
