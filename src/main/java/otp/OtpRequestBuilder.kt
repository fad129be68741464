package otp

import app.session.BeneficiaryFieldKeys

private fun geo() = "<LT>${BeneficiaryFieldKeys.latitude}</LT><LG>${BeneficiaryFieldKeys.longitude}</LG><GAC>${BeneficiaryFieldKeys.accuracy}</GAC>"

/**
 * Request bodies that carry only the customer fields; the server tells the operations apart by the
 * method name they are sent with (customer login, generate OTP, verify).
 */
object OtpRequestBuilder {
    /** NPP: customer mobile and bank gateway. */
    @JvmStatic
    fun build(mobile: String, bank: String): String = "<BNKPP>$bank</BNKPP><CM>$mobile</CM>" + geo()

    @JvmStatic
    fun buildCustomerRequest(mobile: String, bank: String): String = build(mobile, bank)

    /** Common DMR: customer mobile, service provider type, bank. */
    @JvmStatic
    fun build(mobile: String, sptp: String, bank: String): String =
        "<SPTP>$sptp</SPTP><BNKPP>$bank</BNKPP><CM>$mobile</CM>" + geo()

    /** NPP customer verification (NPP_VerifyCustomer): gateway, customer mobile and the OTP typed. */
    @JvmStatic
    fun buildVerify(gateway: String, mobile: String, otp: String): String =
        "<BNKPP>$gateway</BNKPP><CM>$mobile</CM><OTP>$otp</OTP>" + geo()

    /** Common DMR customer OTP submit: provider type, bank, customer mobile and the OTP typed. */
    @JvmStatic
    fun build(sptp: String, bank: String, mobile: String, otp: String): String =
        "<SPTP>$sptp</SPTP><BNKPP>$bank</BNKPP><CM>$mobile</CM><OTP>$otp</OTP>" + geo()
}

/** Common DMR customer login body (DMRCMN_CustomerLogin). */
fun buildOTPCustomerApi(mobile: String, sptp: String, bank: String): String = OtpRequestBuilder.build(mobile, sptp, bank)
