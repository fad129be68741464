/*
 * Holds the views of a beneficiary list screen: an add-beneficiary image and layout, the list
 * itself and three text rows. A static inflate fills them by id lookup. Several fields are second
 * names for the same objects, so text set through textTwo, mobileInput or senderMobile all lands
 * in one TextView.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailListBinding {

    public final LinearLayout root;
    public final TextView textOne;
    public final TextView textTwo;
    public final LinearLayout layout;
    public final ImageView imageView;
    public final TextView textThree;
    public final RecyclerView recyclerView;
    /** Names other code uses: rootView = root, textView = textOne, mobileInput/senderMobile = textTwo. */
    public final LinearLayout rootView;
    public final TextView textView;
    public final TextView mobileInput;
    public final TextView senderMobile;

    public DetailListBinding (
            LinearLayout root,
            ImageView imageView,
            LinearLayout layout,
            RecyclerView recyclerView,
            TextView textOne,
            TextView textTwo,
            TextView textThree
    ) {
        this.root = root;
        this.imageView = imageView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        // Aliases are assigned from the same parameters as the primary fields, so each pair stays
        // identical for the life of the instance.
        this.rootView = root;
        this.textView = textOne;
        this.mobileInput = textTwo;
        this.senderMobile = textTwo;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_dmrcmnbene_list (the DMR and NPP beneficiary lists). */
    public static DetailListBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View v = inflater.inflate(com.elnolio.R.layout.activity_dmrcmnbene_list, null, false);
        // Each findViewById result is cast to its parameter's type at the call, so a missing id
        // gives a null field rather than an exception, while a wrong widget type throws
        // ClassCastException. tvLimit becomes textOne, tvSenderMobNo textTwo and tvSenderName
        // textThree.
        return new DetailListBinding((LinearLayout) v, v.findViewById(com.elnolio.R.id.ivAddBene), v.findViewById(com.elnolio.R.id.llAddBene),
                v.findViewById(com.elnolio.R.id.rvList), v.findViewById(com.elnolio.R.id.tvLimit),
                v.findViewById(com.elnolio.R.id.tvSenderMobNo), v.findViewById(com.elnolio.R.id.tvSenderName));
    }
}
