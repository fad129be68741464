package app.util;

import kotlin.jvm.functions.Function1;

/** Click callback of a report-menu row (ReportAdapter3 type 1): receives the HomeItemModel. */
public interface ValueCallback extends Function1<Object, Object> {
}
