package j4;

/** Glide's merged model loader (ByteArrayLoader / DirectResourceLoader) under its shrunk name. */
public class c_2 implements s_2 {
    public final int kind;
    public final b0_2 opener;

    public c_2(int kind, b0_2 opener) {
        this.kind = kind;
        this.opener = opener;
    }
}
