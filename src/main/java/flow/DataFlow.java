package flow;

/** kotlinx.coroutines.flow.Flow of a DataStore's data. */
public interface DataFlow extends kotlinx.coroutines.flow.Flow<Object> {
}
