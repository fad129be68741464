package model;

/** An entry of NPHomePage's service-id map: the tile's label and icon. */
public final class MenuItem2 {
    public String label;
    public int iconResId;
}
