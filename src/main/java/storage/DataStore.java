package storage;

/** androidx.datastore DataStore (getData, wrapRequest) under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface DataStore {
    flow.DataFlow getData();

    Object wrapRequest(functions.Transform transform, coroutines.Continuation continuation);
}
