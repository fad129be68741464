package app.model

/** One AEPS / micro-ATM report row, shown as a printable receipt (MenuClickListener action 11). */
class AepsTransaction {
    @JvmField var member: String? = null
    @JvmField var transactionId: String? = null
    @JvmField var transactionType: String? = null
    @JvmField var transactionDate: String? = null
    @JvmField var bankName: String? = null
    @JvmField var customerNo: String? = null
    @JvmField var aadhaarNo: String? = null
    @JvmField var bankRrn: String? = null
    @JvmField var status: String? = null
    @JvmField var amount: String? = null
    @JvmField var serviceCharge: String? = null
    @JvmField var balance: String? = null
}
