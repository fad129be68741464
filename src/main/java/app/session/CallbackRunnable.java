/*
 * Runnable that calls refresh() on its ScrollHintHelper when run, such as when it is posted to a
 * view.
 */
package app.session;

import data.ScrollHintHelper;

public final class CallbackRunnable implements Runnable {

    public final int mode;
    public final ScrollHintHelper target;

    public CallbackRunnable(ScrollHintHelper target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        ScrollHintHelper presenter = this.target;
        // Both branches call refresh(), so the value of mode never changes what run() does.
        switch (this.mode) {
            case 0:
                presenter.refresh();
                break;
            default:
                presenter.refresh();
                break;
        }
    }
}
