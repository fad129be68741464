package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** androidx.sqlite FrameworkSQLiteOpenHelper's settings (its lazy helper is ActionCallable(12)); fields only. */
public final class OpenHelperFactory {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public boolean useNoBackupDirectory, allowDataLossOnRecovery, writeAheadLoggingEnabled;
}
