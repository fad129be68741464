package app.callbacks;

import app.base.Callback;
import app.callback.ResultCallback;

/** Row listener of the NPP report list. */
public interface RowFunction extends Callback, ResultCallback {
}
