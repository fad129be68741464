package f2

/** androidx.sqlite SupportSQLiteOpenHelper under its shrunk name. */
typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
