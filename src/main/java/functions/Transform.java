package functions;

/** The suspend transform (current data -> new data) passed to androidx.datastore updateData. */
public interface Transform extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
