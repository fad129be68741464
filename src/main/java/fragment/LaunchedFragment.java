package fragment;

/** androidx.fragment FragmentManager.LaunchedFragmentInfo: the who of the fragment that asked, and its request code. */
public class LaunchedFragment {
    public String fragmentWho;
    public int requestCode;
}
