package models;

/** A bank of the AEPS / settlement bank master list: its IIN or bank id and its name. */
public final class BankEntry {
    public long id;
    public String name;
}
