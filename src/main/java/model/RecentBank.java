package model;

/** A bank the agent used lately (NPAeps' recent-bank chips). */
public final class RecentBank {
    public final String bankCode;
    public final String bankName;

    public RecentBank(String bankCode, String bankName) {
        this.bankCode = bankCode;
        this.bankName = bankName;
    }
}
