package app.callbacks;

import app.base.Callback;
import app.callback.ItemListener;

/** Row listener of the common DMR report list. */
public interface ClickFunction extends Callback, ItemListener {
}
