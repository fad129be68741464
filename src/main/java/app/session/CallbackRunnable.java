package app.session;

import app.dispatch3.AppStorage;

/**
 * Both branches call refresh, so mode does not change what runs. A null target throws on run.
 */
public final class CallbackRunnable implements Runnable {

    public final int mode;
    public final AppStorage target;

    public CallbackRunnable(AppStorage target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        AppStorage presenter = this.target;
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
