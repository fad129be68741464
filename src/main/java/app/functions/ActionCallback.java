package app.functions;

import kotlin.jvm.functions.Function1;

/** Called by the operator list when a row's icon has been loaded (receives the row holder). */
public interface ActionCallback extends Function1<Object, Object> {
}
