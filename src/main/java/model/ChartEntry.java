package model;

/** One chart point: its axis label (date), value and name (service). */
public final class ChartEntry {
    public final String label;
    public final float value;
    public final String name;

    public ChartEntry(String label, float value, String name) {
        this.label = label;
        this.value = value;
        this.name = name;
    }
}
