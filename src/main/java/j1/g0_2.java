package j1;

/** androidx.fragment FragmentManager.LaunchedFragmentInfo: j = who, k = requestCode. */
public final class g0_2 {
    public String j;
    public int k;
}
