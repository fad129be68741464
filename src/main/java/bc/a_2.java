package bc;

/** An unidentified library map registry under its shrunk name. */
public class a_2 {
}
