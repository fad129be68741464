/*
 * Shows a list of OperatorInfo rows, each an icon and a label. onCreateViewHolder inflates the
 * operator row layout, finds its icon and text views and wraps them in a FilterListener held by an
 * OperatorViewHolder. onBindViewHolder takes the model at the position, sets the label from
 * serviceName and asks OperatorImageLoader to fill the icon from the model's oprID and oprImage
 * values. It also attaches a click listener carrying the model. The activity and tag given at
 * construction go to every image load.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;

import app.binding.FilterListener;
import app.database.ConfirmAction;
import app.functions.ActionCallback;
import app.functions.ItemCallback;
import images.OperatorImageLoader;
import app.menu.click.ClickListenerWrapper;
import models.OperatorInfo;
import app.recycler.BaseAdapter;
import app.recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OperatorListAdapter extends BaseAdapter {
    public final ActionCallback callback;
    public final ParentActivity activity;
    public final String tag;
    public final ItemCallback itemClickListener;
    /**
     * Stored as a raw list: getItemCount reads its size on every call and binding casts each
     * element to OperatorInfo, so an element of another type fails only when its row is bound.
     */
    public ArrayList operatorList;

    public OperatorListAdapter(ParentActivity parentActivity, String str, ArrayList<OperatorInfo> arrayList, ItemCallback itemCallback, ActionCallback callback) {
        // Rejects a null list before any field is assigned.
        Intrinsics.checkNotNullParameter(arrayList, "operatorList");
        this.activity = parentActivity;
        this.tag = str;
        this.operatorList = arrayList;
        this.itemClickListener = itemCallback;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.operatorList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns an OperatorViewHolder.
        OperatorViewHolder holder = (OperatorViewHolder) baseViewHolder;
        Object operatorModel = this.operatorList.get(i);
        Intrinsics.checkNotNullExpressionValue(operatorModel, "get(...)");
        OperatorInfo model = (OperatorInfo) operatorModel;
        FilterListener filterListener = holder.binding;
        ((TextView) filterListener.labelView).setText(model.serviceName);
        String primaryImageUrl = model.oprID;
        // Both image values must be non-null; a null oprID or oprImage makes the bind throw before
        // the loader is reached.
        Intrinsics.checkNotNull(primaryImageUrl);
        String fallbackImageUrl = model.oprImage;
        Intrinsics.checkNotNull(fallbackImageUrl);
        ImageView iconView = (ImageView) filterListener.iconView;
        OperatorImageLoader.load(activity, tag, primaryImageUrl, fallbackImageUrl, iconView, new ConfirmAction(10, this, holder));
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The listener is replaced on every bind, so a recycled row view reports the model it
        // shows now, not the one it showed before.
        itemView.setOnClickListener(new ClickListenerWrapper(1, new ConfirmAction(11, this, model)));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout parameters, and the RecyclerView
        // attaches the row itself.
        View viewInflate = LayoutInflater.from(this.activity).inflate(R.layout.adapter_operator_view, viewGroup, false);
        // i records the id being looked up, so the exception below names the missing view. It
        // stays R.id.imgIcon if the icon lookup fails and becomes R.id.txtMenu if the text lookup
        // fails.
        int i = R.id.imgIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgIcon);
        if (imageView != null) {
            // The inflated root itself serves as the row's LinearLayout.
            LinearLayout linearLayout = (LinearLayout) viewInflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtMenu);
            if (textView != null) {
                return new OperatorViewHolder(new FilterListener(linearLayout, imageView, textView, 13));
            }
            i = R.id.txtMenu;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
