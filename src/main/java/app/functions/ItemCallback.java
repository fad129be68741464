package app.functions;

import app.base.Callback;
import kotlin.jvm.functions.Function1;

/** Row click of the operator and menu lists: receives the row's item. */
public interface ItemCallback extends Callback, Function1<Object, Object> {
}
