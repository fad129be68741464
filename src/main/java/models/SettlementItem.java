package models;

/** One settlement of the NP settlement report (STLID, TRNDATE, ACNO, AMT, BKNM, STATUS, STATUSMSG, TRNMODE, CHG, IFSC). */
public final class SettlementItem {
    public String settlementId;
    public String date;
    public String accountNo;
    public String amount;
    public String bankName;
    public String status;
    public String statusMessage;
    public String mode;
    public String charge;
    public String ifsc;

    /** The row text of the settlement list. */
    @Override
    public String toString() {
        return settlementId + " | " + date + "\n" + bankName + " " + accountNo + " (" + ifsc + ")\n" + mode + " ₹" + amount
                + " + ₹" + charge + "\n" + status + " " + statusMessage;
    }
}
