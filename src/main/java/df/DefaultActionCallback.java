package df;

import java.util.HashMap;

import app.session.ApiCallType;
import oe.ActionCallback;

/** The callback used when a caller gives none: the request is dropped. */
public final class DefaultActionCallback implements ActionCallback {
    public final int kind;

    public DefaultActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(ApiCallType type, HashMap params) {
    }
}
