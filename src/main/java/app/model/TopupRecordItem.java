package app.model;

/** One received top-up (GTRR row). */
public final class TopupRecordItem {
    public final String orderAmount, orderDate, payMode, payer, remarks, status, topupAmount, topupBy, topupDate, walletName;

    public TopupRecordItem(String orderAmount, String orderDate, String payMode, String payer, String remarks, String status,
                           String topupAmount, String topupBy, String topupDate, String walletName) {
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.payMode = payMode;
        this.payer = payer;
        this.remarks = remarks;
        this.status = status;
        this.topupAmount = topupAmount;
        this.topupBy = topupBy;
        this.topupDate = topupDate;
        this.walletName = walletName;
    }
}
