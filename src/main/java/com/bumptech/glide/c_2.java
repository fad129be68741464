package com.bumptech.glide;

/** Room's SQLiteStatementUtil under its shrunk (misplaced) name: c = getColumnIndexOrThrow. */
public final class c_2 {
    public static int c(androidx.sqlite.SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
