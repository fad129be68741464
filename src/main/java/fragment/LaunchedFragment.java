package fragment;

/** androidx.fragment FragmentManager.LaunchedFragmentInfo: the who of the fragment that asked. */
public class LaunchedFragment {
    public String fragmentWho;
}
