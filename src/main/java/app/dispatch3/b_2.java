package app.dispatch3;

/** WorkManager helper over the WorkDatabase (kind 3) built by dispatch3.TypedDelegate's WorkDatabase role. */
public final class b_2 {
    public final Object database;
    public final int kind;

    public b_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
