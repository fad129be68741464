package f8;

/** androidx.appcompat CascadingMenuPopup's delayed hover step: closes the next cascaded menu (library). */
public final class HoverMenuRunnable implements Runnable {
    public final Object owner;
    public final k.e next;
    public final k.n_2 item;
    public final k.l_2 menu;

    public HoverMenuRunnable(Object owner, k.e next, k.n_2 item, k.l_2 menu) {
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
