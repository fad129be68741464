package app.model;

/**
 * One pending top-up request (GTRL). amount is the top-up amount the approval sends; requestType is the wallet
 * type (WT) and requestId the order id.
 */
public final class TopReqItem {
    public final String firmName, orderId, orderAmount, memberCode, topupAmount, bankName, paymentMode, discountPercent,
            discountAmount, orderDate, remark, status, walletType, walletName;
    public final String amount, requestType, requestId, topupDate;

    public TopReqItem(String firmName, String orderId, String orderAmount, String memberCode, String topupAmount,
                      String bankName, String paymentMode, String discountPercent, String discountAmount,
                      String orderDate, String remark, String status, String walletType, String walletName) {
        this.firmName = firmName;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.memberCode = memberCode;
        this.topupAmount = topupAmount;
        this.bankName = bankName;
        this.paymentMode = paymentMode;
        this.discountPercent = discountPercent;
        this.discountAmount = discountAmount;
        this.orderDate = orderDate;
        this.remark = remark;
        this.status = status;
        this.walletType = walletType;
        this.walletName = walletName;
        this.amount = topupAmount;
        this.requestType = walletType;
        this.requestId = orderId;
        this.topupDate = orderDate;
    }
}
