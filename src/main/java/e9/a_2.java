package e9;

import android.content.Context;

/** androidx.sqlite SupportSQLiteOpenHelper.Configuration under its shrunk name: c = context, d = name, e = callback,
 * a = useNoBackupDirectory, b = allowDataLossOnRecovery. */
public final class a_2 {
    public final Context c;
    public final String d;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback e;
    public final boolean a;
    public final boolean b;

    public a_2(Context c, String d, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback e, boolean a, boolean b) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.a = a;
        this.b = b;
    }
}
