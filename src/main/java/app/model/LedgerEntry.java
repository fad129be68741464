package app.model;

/** One ledger line: TRNDATE, PARTICULARS, CRAMT, DRAMT, BALANCE. */
public final class LedgerEntry {
    public String date = "";
    public String particulars = "";
    public String credit = "";
    public String debit = "";
    public String balance = "";
}
