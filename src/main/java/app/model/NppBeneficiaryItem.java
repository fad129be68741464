package app.model;

/** One recipient of an NPP sender; the same fields as BeneficiaryItem (rno = beneficiaryId). */
public final class NppBeneficiaryItem extends BeneficiaryItem {
    public NppBeneficiaryItem(String rno, String rid, String rnm, String rmno, String bkid, String rbnm,
                              String rifsc, String racno, boolean verified) {
        super(rno, rid, rnm, rmno, bkid, rbnm, rifsc, racno, verified);
    }
}
