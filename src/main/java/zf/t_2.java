package zf;

/** retrofit2.OkHttpCall under its shrunk name: c = parseResponse. */
public interface t_2 {
    k0_2 c(jf.g0_2 rawResponse) throws Exception;
}
