package pd;

/** One input of a biller's bill form (NPWA_UBGetFieldData: FLDID, FLDNAME, FLDTYPE, ISPF, ISAF, ISMND). */
public final class FieldInfo {
    public String fieldId;
    public String fieldName;
    public String fieldType;
    public int isPf;
    public int isAf;
    public boolean mandatory;

    /** The field's name as the confirm text shows it. */
    public String getLabel() {
        return fieldName;
    }
}
