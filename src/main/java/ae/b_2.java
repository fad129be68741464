package ae;

/** kotlin.NoWhenBranchMatchedException; also retrofit2.HttpException(response) where an HTTP reply is not a success. */
public final class b_2 extends RuntimeException {
    public b_2() { }

    public b_2(retrofit2.Response response) { super("HTTP " + response.code() + " " + response.message()); }
}
