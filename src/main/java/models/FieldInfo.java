package models;

/** One biller form field of UB_GetFieldList (FLDID, FLDNAME, FLDTYPE, MAXLEN, ISPF, ISAF, ISMND). */
public class FieldInfo {
    public final String id;
    public final String label;
    public final String type;
    public final int maxLength;
    /** ISPF: the field is needed to fetch (verify) the bill. */
    public final boolean verifyRequired;
    public final boolean isAmount;
    public final boolean required;

    public FieldInfo(String id, String label, String type, int maxLength, boolean verifyRequired, boolean isAmount, boolean required) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.maxLength = maxLength;
        this.verifyRequired = verifyRequired;
        this.isAmount = isAmount;
        this.required = required;
    }
}
