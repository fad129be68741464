package p3;

import java.net.HttpURLConnection;

/** Lottie DefaultLottieFetchResult (a fetch result over an open connection) under its shrunk name. */
public class a_2 {
    public final HttpURLConnection a;

    public a_2(HttpURLConnection a) {
        this.a = a;
    }
}
