package models;

/** One optional amount (AMTOPT entry: AMTVAL, AMTNM) of a fetched bill. */
public class AmountOption {
    public final double amount;
    public final String name;

    public AmountOption(double amount, String name) {
        this.amount = amount;
        this.name = name;
    }
}
