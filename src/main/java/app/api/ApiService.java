package app.api;

/** Merged helper object held by the request view model (field api); only its kind is known. */
public final class ApiService {
    public final int kind;

    public ApiService(int kind) {
        this.kind = kind;
    }
}
