package sqlite;

import android.content.Context;

import db.OpenCallback;

/** androidx.sqlite FrameworkSQLiteOpenHelper's settings (its lazy helper is ActionCallable(12)); fields only. */
public final class OpenHelperFactory {
    public Context context;
    public String name;
    public OpenCallback callback;
    public boolean useNoBackupDirectory, allowDataLossOnRecovery, writeAheadLoggingEnabled;
}
