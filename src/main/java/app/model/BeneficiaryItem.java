package app.model;

/**
 * One recipient of a DMR sender (RECP entry of the customer-login reply). referenceNo (RNO) is what
 * requests send as RNO; recipientNo and beneficiaryId are the same value.
 */
public class BeneficiaryItem {
    public final String referenceNo;
    public final String recipientNo;
    public final String beneficiaryId;
    public final String rno;
    public final String recipientId;
    public final String name;
    public final String beneficiaryName;
    public final String mobile;
    public final String bankId;
    public final String bankName;
    public final String ifsc;
    public final String accountNumber;
    public final String accountNo;
    public final boolean verified;
    public final boolean active;

    public BeneficiaryItem(String referenceNo, String recipientId, String name, String mobile, String bankId,
                           String bankName, String ifsc, String accountNo, boolean active) {
        this.referenceNo = this.recipientNo = this.beneficiaryId = this.rno = referenceNo;
        this.recipientId = recipientId;
        this.name = this.beneficiaryName = name;
        this.mobile = mobile;
        this.bankId = bankId;
        this.bankName = bankName;
        this.ifsc = ifsc;
        this.accountNumber = this.accountNo = accountNo;
        this.verified = this.active = active;
    }
}
