package u1;

/** androidx.recyclerview.widget.DefaultItemAnimator. */
public class l_2 extends androidx.recyclerview.widget.DefaultItemAnimator {
}
