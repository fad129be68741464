package companion;

import android.content.Context;

import androidx.room.Room;

import com.elnolio.preference.AppDatabase;

/** AppDatabase's companion: the one database instance (file "elnolio_db"), built on first use. */
public final class DatabaseCompanion {
    public final int kind;

    public DatabaseCompanion(int kind) {
        this.kind = kind;
    }

    public AppDatabase getInstance(Context context) {
        AppDatabase db = AppDatabase.INSTANCE;
        if (db != null) return db;
        synchronized (this) {
            if (AppDatabase.INSTANCE == null) {
                AppDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "elnolio_db").build();
            }
            return AppDatabase.INSTANCE;
        }
    }

    public AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
