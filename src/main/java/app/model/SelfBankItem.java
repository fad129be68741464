package app.model;

/** One bank account of the member (self-bank list, ReportAdapter3 type 2). */
public final class SelfBankItem {
    public final String name, bankName, accountNumber, ifsc, accountType, branch;
    public final boolean isDefault;

    public SelfBankItem(String name, String bankName, String accountNumber, String ifsc, String accountType, String branch, boolean isDefault) {
        this.name = name;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.ifsc = ifsc;
        this.accountType = accountType;
        this.branch = branch;
        this.isDefault = isDefault;
    }
}
