package zf;

/** retrofit2.Callback under its shrunk name: e = onResponse, j = onFailure. */
public interface f_2 {
    void e(t_2 call, k0_2 response);

    void j(t_2 call, Throwable t);
}
