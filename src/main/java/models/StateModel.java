package models;

/** One row of the Room table "StateModel" (filled from GetStateList): STID and STNM of a state. */
public class StateModel {
    public Integer pID;
    public String id;
    public String name;
}
