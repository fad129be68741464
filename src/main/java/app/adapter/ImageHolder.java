/*
 * RecyclerView row holder with a public ImageView field that the constructor leaves unset, so it
 * stays null until assigned.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
