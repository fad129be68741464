package d;

/** androidx.activity.result.ActivityResult under its shrunk name: j = resultCode, k = data. */
public final class a_2 {
    public int j;
    public android.content.Intent k;
}
