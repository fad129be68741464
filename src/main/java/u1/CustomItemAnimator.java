package u1;

/** androidx.recyclerview.widget.DefaultItemAnimator. */
public class CustomItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
