package value;

/** javax.inject.Provider-style value source under its shrunk name. */
public interface ValueProvider {
    Object get();
}
