package models;

/** One operator row of the NP service database: code, name, detail, extra and flag columns. */
public class OperatorItem {
    public String code, name, detail, extra;
    public int flag;
}
