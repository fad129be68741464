/*
 * Caches a row's checkbox and amount text views, found once by id when the holder is built, so
 * binding code can reuse them without searching the view tree on every bind.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnolio.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class AmountViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView amountView;

    public AmountViewHolder(View view) {
        super(view);
        View checkBoxView = view.findViewById(R.id.cbAmount);
        // Fails with a NullPointerException at holder creation if the inflated row lacks either
        // id.
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.checkBox = (CheckBox) checkBoxView;
        View textView = view.findViewById(R.id.txtAmount);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.amountView = (TextView) textView;
    }
}
