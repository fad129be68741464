package k;

/** androidx.appcompat MenuItemImpl under its shrunk name (only passed along). */
public final class n_2 {
}
