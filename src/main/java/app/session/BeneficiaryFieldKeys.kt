package app.session

/**
 * Values shared by the DMR requests: the last known location (sent as LT/LG/GAC, under every name
 * the callers use) and the option lists of the customer-registration sheets.
 */
object BeneficiaryFieldKeys {
    @JvmField var latitude = ""
    @JvmField var longitude = ""
    @JvmField var accuracy = ""
    @JvmField var LAT = ""
    @JvmField var LNG = ""
    @JvmField var GAC = ""
    @JvmField var gac = ""
    @JvmField var geoCode = ""
    @JvmField var la = ""
    @JvmField var lo = ""
    @JvmField var ga = ""
    @JvmField var latitudeKey = ""
    @JvmField var longitudeKey = ""
    @JvmField var accuracyKey = ""

    /** Stores one location fix under all names. */
    @JvmStatic
    fun setLocation(lat: String, lng: String, acc: String) {
        latitude = lat; LAT = lat; la = lat; latitudeKey = lat
        longitude = lng; LNG = lng; lo = lng; longitudeKey = lng
        accuracy = acc; GAC = acc; gac = acc; geoCode = acc; ga = acc; accuracyKey = acc
    }

    /** Customer mode (NPP: gateway) and account type (NPP: bank) choices, names parallel to values. */
    @JvmField val modeNames = arrayOf("Non-KYC", "KYC")
    @JvmField val modeValues = arrayOf("1", "2")
    @JvmField val typeNames = arrayOf("Savings", "Current")
    @JvmField val typeValues = arrayOf("1", "2")
    @JvmField val gatewayNames: List<String> = modeNames.toList()
    @JvmField val gatewayCodes: List<String> = modeValues.toList()
    @JvmField val bankNames: List<String> = typeNames.toList()
    @JvmField val bankCodes: List<String> = typeValues.toList()
}
