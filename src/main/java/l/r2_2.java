package l;

/** androidx.appcompat.widget.SearchView.OnQueryTextListener under its shrunk name: n = onQueryTextChange, s = onQueryTextSubmit. */
public interface r2_2 extends androidx.appcompat.widget.SearchView.OnQueryTextListener {
    void n(String newText);

    void s(String query);

    @Override
    default boolean onQueryTextChange(String newText) { n(newText); return true; }

    @Override
    default boolean onQueryTextSubmit(String query) { s(query); return false; }
}
