package app.model;

/** One voucher of the voucher summary: VOUCHERNO, MEMBERCODE, FIRMNAME, VOUCHERDATE, REFNO, AMOUNT, REMARKS. */
public final class VoucherInfo {
    public final String voucherNo, memberCode, firmName, voucherDate, refNo, amount, remarks;
    /** ReportAdapter3's names: name = voucher date, remark = remarks, rtCode/rtName = member code/firm. */
    public final String name, remark, rtCode, rtName;

    public VoucherInfo(String voucherNo, String memberCode, String firmName, String voucherDate, String refNo,
                       String amount, String remarks) {
        this.voucherNo = voucherNo;
        this.memberCode = memberCode;
        this.firmName = firmName;
        this.voucherDate = voucherDate;
        this.refNo = refNo;
        this.amount = amount;
        this.remarks = remarks;
        this.name = voucherDate;
        this.remark = remarks;
        this.rtCode = memberCode;
        this.rtName = firmName;
    }
}
