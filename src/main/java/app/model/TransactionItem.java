package app.model;

import java.io.Serializable;

/** One row of the transaction report (TRNREP), fields in the order of the server's JSON keys. */
public final class TransactionItem implements Serializable {
    public final String serviceId, serviceName, serviceType, trnNo, trnDate, customerMobile, amount, statusText,
            statusMsg, oprId, opri, rtdp, rtdr, customerName, pid, memberCode, firmName, trnId;
    /** The transaction number, as shown on a receipt. */
    public final String receiptNumber;
    /** Names the report adapter reads: title = service, date, status text, operator image, retailer discount
     * percent/amount; rtName fills the row's number view (tvMob) and rtCode its Trn No (tvTrnNo), so they hold the
     * customer number and the transaction number; member code/firm are the first/second info of the retailer details. */
    public final String title, date, status, serType, firstInfo, secondInfo, oprImage, discountPercent, discountAmount,
            rtCode, rtName;
    /** AEPS report row (ReportAdapter3 type 6): customer mobile, transaction type, balance, Aadhaar, bank RRN and bank. */
    public String mobNo, trnType, balance, uid, bankRefNo, bankName;

    public TransactionItem(String serviceId, String serviceName, String serviceType, String trnNo, String trnDate,
                           String customerMobile, String amount, String statusText, String statusMsg, String oprId,
                           String opri, String rtdp, String rtdr, String customerName, String pid, String memberCode,
                           String firmName, String trnId) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceType = serviceType;
        this.trnNo = trnNo;
        this.trnDate = trnDate;
        this.customerMobile = customerMobile;
        this.amount = amount;
        this.statusText = statusText;
        this.statusMsg = statusMsg;
        this.oprId = oprId;
        this.opri = opri;
        this.rtdp = rtdp;
        this.rtdr = rtdr;
        this.customerName = customerName;
        this.pid = pid;
        this.memberCode = memberCode;
        this.firmName = firmName;
        this.trnId = trnId;
        this.receiptNumber = trnNo;
        this.title = serviceName;
        this.date = trnDate;
        this.status = statusText;
        this.serType = serviceType;
        this.firstInfo = memberCode;
        this.secondInfo = firmName;
        this.oprImage = opri;
        this.discountPercent = rtdp;
        this.discountAmount = rtdr;
        this.rtCode = trnNo;
        this.rtName = customerMobile;
    }
}
