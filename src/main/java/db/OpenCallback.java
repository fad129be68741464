package db;

/** androidx.sqlite.db.SupportSQLiteOpenHelper.Callback under its shrunk name. */
public abstract class OpenCallback extends androidx.sqlite.db.SupportSQLiteOpenHelper.Callback {
    protected OpenCallback(int version) { super(version); }
}
