package app.security

/** Wraps an MRREQ request into the SOAP 1.2 call of the named AppService.asmx method. */
object Crypto {
    @JvmStatic
    fun encrypt(request: String, method: String): String {
        val text = request.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
            " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">" +
            "<soap12:Body><$method xmlns=\"http://tempuri.org/\"><strRequest>$text</strRequest></$method></soap12:Body></soap12:Envelope>"
    }
}
