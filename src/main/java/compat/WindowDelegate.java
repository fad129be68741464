package compat;

import android.view.Menu;
import android.view.Window;

/** androidx.appcompat AppCompatDelegateImpl (package-private in the library): its window and checkCloseActionMenu. */
public class WindowDelegate {
    public Window window;

    public void closeActionMenu(Menu menu) {
        menu.close();
    }
}
