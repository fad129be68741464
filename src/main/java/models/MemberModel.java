package models;

/** One row of the Room table "MemberModel" (filled from GetMemberList): a downline member. */
public class MemberModel {
    public Integer id;
    public String firmName;
    public String memberName;
    public String mobileNo;
    public String commission;
    public String balance;
    public String memberID;
    public String memberCode;
    public String dmrBal;
}
