package app.adapter;

import android.view.View;

import app.dispatch3.DialogAction;
import androidx.recyclerview.widget.RecyclerView;

/** Row of adapter_string_view (one text line); the binding is DialogAction kind 18 (layout, txtString). */
public final class StringViewHolder extends RecyclerView.ViewHolder {
    public final DialogAction action;

    public StringViewHolder(DialogAction action) {
        super((View) action.textView.getParent());
        this.action = action;
    }
}
