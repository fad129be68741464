package dd

/** androidx.sqlite SupportSQLiteOpenHelper.Callback under its shrunk name. */
typealias m_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
