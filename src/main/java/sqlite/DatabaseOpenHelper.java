package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** androidx.sqlite FrameworkSQLiteOpenHelper.OpenHelper (package-private there): opens the file at the callback's version. */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public DatabaseOpenHelper(Context context, String name, Object dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
    }

    @Override public void onCreate(SQLiteDatabase db) {}

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
