package dd;

/** RecyclerView ItemAnimator.ItemHolderInfo under its shrunk name. */
public class i {
}
