package f8

/**
 * Static settings of the NP module, filled by NPHomePage from its launch extras ("sesionkey", "accesskey",
 * "URL", "Colour", "app_name", "Sertype", "ATstatus", "Latitude", "Longitude", "Accuracy") and the report
 * lists that a report search hands to its result screen. The module's screens read the same values under
 * other names; those are the Kotlin aliases below.
 */
object AppConfig {
    @JvmField var sessionId = ""
    @JvmField var accessKey = ""
    @JvmField var appName = ""
    @JvmField var url = ""
    @JvmField var themeColor = "#4D954D"
    @JvmField var serviceType = ""
    @JvmField var atStatus = false
    @JvmField var latitude = ""
    @JvmField var longitude = ""
    @JvmField var accuracy = ""
    @JvmField var channelId = 0
    @JvmField var rights: Array<String> = arrayOf()
    @JvmField var dbVersion = 1
    @JvmField var merchantCode = "Services"
    @JvmField var walletReport = ArrayList<Any?>()
    @JvmField var paytmReportList = ArrayList<Any?>()
    @JvmField var utilityTransactionReport = ArrayList<Any?>()
    @JvmField var reportList = ArrayList<Any?>()
    /** Set when the menu rights must be fetched again. */
    @JvmField var refreshRights = false

    var actionBarColor: String get() = themeColor; set(v) { themeColor = v }
    var primaryColor: String get() = themeColor; set(v) { themeColor = v }
    var sessionServiceType: String get() = serviceType; set(v) { serviceType = v }
    var selectedServiceId: String get() = serviceType; set(v) { serviceType = v }
    var sessionOpen: Boolean get() = atStatus; set(v) { atStatus = v }
    var isSessionActive: Boolean get() = atStatus; set(v) { atStatus = v }
    var isLoggedIn: Boolean get() = atStatus; set(v) { atStatus = v }
    var databaseVersion: Int get() = dbVersion; set(v) { dbVersion = v }
    var providerId: Int get() = dbVersion; set(v) { dbVersion = v }
    var dbName: String get() = merchantCode; set(v) { merchantCode = v }
    var companyCode: String get() = merchantCode; set(v) { merchantCode = v }
    var dbNameSuffix: String get() = merchantCode; set(v) { merchantCode = v }
    var suffix: String get() = merchantCode; set(v) { merchantCode = v }

    fun getNplatitude(): String = latitude
    fun getNplongitue(): String = longitude
}
