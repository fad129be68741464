package m7;

/** GMS Api.Client under its shrunk name: a = getMinApkVersion. */
public interface c_2 {
    int a();
}
