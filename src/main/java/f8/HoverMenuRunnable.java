package f8;

import androidx.appcompat.view.menu.MenuBuilder;

/** androidx.appcompat CascadingMenuPopup's delayed hover step: closes the next cascaded menu (library). */
public final class HoverMenuRunnable implements Runnable {
    public final Object owner;
    public final k.e next;
    public final k.n_2 item;
    public final MenuBuilder menu;

    public HoverMenuRunnable(Object owner, k.e next, k.n_2 item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) next.b.close(false);
    }
}
