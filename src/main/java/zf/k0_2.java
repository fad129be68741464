package zf;

/** retrofit2.Response under its shrunk name. */
public class k0_2 {
}
