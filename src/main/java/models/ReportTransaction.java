package models;

/** One AEPS report row as the NP AEPS report reply gives it (TRNID, TRNDATE, TRNTYP, UIDVID, CMOBNO, BKNM, AMT,
 * BRNO, STATUS, FRNM, CCF, ABL). */
public class ReportTransaction {
    public String transactionId, transactionDate, transactionType, aadhaarNumber, customerMobile, bankName, amount,
            bankRrn, status, fromName, convenienceFee, availableBalance;
}
