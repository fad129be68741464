package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

/** Room's TableInfo reader under its shrunk (misplaced) name: a = TableInfo.read(connection, table). */
public final class sb_2 {
    public static androidx.room.util.TableInfo a(androidx.sqlite.SQLiteConnection connection, String tableName) {
        return androidx.room.util.TableInfo.read(connection, tableName);
    }
}
