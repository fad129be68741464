package model;

/** One AEPS / Aadhaar-pay report row as the NP report reply gives it (TRNID, TRNDATE, TRNTYP, UIDVID, CMOBNO,
 * BKNM, AMT, BRNO, STATUS, FRNM, CCF, ABL). */
public class ReportTransaction {
    public String transactionId, transactionDate, transactionType, aadhaarNo, customerMobile, bankName, amount, bankRrn,
            status, firmName, charge, balance;
}
