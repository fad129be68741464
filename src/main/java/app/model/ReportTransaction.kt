package app.model

/**
 * One row of the NP module's lists: a service type (id, name), a biller (service id, category, operator
 * name, info, status) or an "other utility" operator (id, name, code, label, enabled / category, icon), or a
 * utility transaction of a report. status and enabled are 1 for rows that may be shown.
 */
class ReportTransaction {
    /** The service type; a biller row carries it as categoryId. */
    var serviceTypeId: String? = null
        get() = field ?: categoryId
    @JvmField var serviceTypeName: String? = null
    @JvmField var serviceId: String? = null
    @JvmField var categoryId: String? = null
    @JvmField var operatorName: String? = null
    @JvmField var info: String? = null
    @JvmField var status = 0
    @JvmField var id: String? = null
    @JvmField var name: String? = null
    @JvmField var code: String? = null
    /** The operator's type column of a cached "other utility" row. */
    @JvmField var type: String? = null
    @JvmField var label: String? = null
    @JvmField var enabled = 0
    @JvmField var category: String? = null
    @JvmField var icon: String? = null

    // a transaction report row (NPWA_UBTransactionRep: TRNNO, TRNDATE, PROID, SERTYPE, CUSTNO, AMT, STTDSC, STTMSG)
    @JvmField var transactionNo: String? = null
    @JvmField var transactionDate: String? = null
    @JvmField var providerId: String? = null
    @JvmField var serviceType: String? = null
    @JvmField var customerNo: String? = null
    @JvmField var amount: String? = null
    @JvmField var statusDescription: String? = null
    @JvmField var statusMessage: String? = null

    /** The transaction number as the receipt request sends it (TNO). */
    val tno: String? get() = transactionNo
    val transactionId: String? get() = transactionNo
    val customerId: String? get() = customerNo

    /** The operator a report row stands for (its code when read from the cache). */
    var operatorId: String? = null
        get() = field ?: code

    /** The service's name: the operator name of biller rows, the name of cached report rows. */
    var serviceName: String? = null
        get() = field ?: name ?: operatorName

    /** Category rows show the service-type name, with the drawable "img_st" + service-type id. */
    val title: String? get() = serviceTypeName
    val imageSuffix: String? get() = serviceTypeId
}
