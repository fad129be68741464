package requests;

/** The parts of a library request (unidentified library class): holder and storage. */
public class RequestParts {
    public Object holder;
    public Object storage;
}
