package jf;

/** okhttp3.Response under its shrunk name. */
public class g0_2 {
}
