/*
 * On every layout change of the observed view, posts a fresh CallbackRunnable to that view, so the
 * helper's refresh() runs after the current layout callback returns and not inside it.
 */
package app.session;

import android.view.View;

import data.ScrollHintHelper;

public final class PostOnLayoutListener implements View.OnLayoutChangeListener {

    public final View view;
    public final ScrollHintHelper presenter;

    public PostOnLayoutListener(View view, ScrollHintHelper presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        // Mode 1 takes the default branch of CallbackRunnable, which also calls refresh(); none of
        // the layout bounds are used.
        final CallbackRunnable runnable = new CallbackRunnable(this.presenter, 1);
        this.view.post(runnable);
    }
}
