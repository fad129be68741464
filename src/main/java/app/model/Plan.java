package app.model;

/** A recharge plan or offer row of the plans sheet; title is the plan description. */
public class Plan {
    public final String amount;
    public final String title;
    public final String validity;
    public final String lastUpdated;
    public final String specialTag;
    public final int popular;

    public Plan(String amount, String title, String validity, String lastUpdated, String specialTag, int popular) {
        this.amount = amount;
        this.title = title;
        this.validity = validity;
        this.lastUpdated = lastUpdated;
        this.specialTag = specialTag;
        this.popular = popular;
    }
}
