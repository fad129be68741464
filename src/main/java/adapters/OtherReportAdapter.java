package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;
import com.nornenix.MainActivity;

import java.io.File;
import java.util.ArrayList;

import app.menu.click.MenuClickListener;
import app.model.ReportTransaction;

/**
 * Rows of billers / operators (name and stored logo). A tap picks the operator on a "Report" page, and
 * otherwise opens the biller's bill form (MenuClickListener kind 13).
 */
public final class OtherReportAdapter extends RecyclerView.Adapter<OtherReportAdapter.Row> {
    public final MainActivity context;
    public final MainActivity activity;
    public final ArrayList<ReportTransaction> items;
    public final String pageName;

    public OtherReportAdapter(MainActivity context, ArrayList<ReportTransaction> items, String pageName) {
        this.context = context;
        this.activity = context;
        this.items = items;
        this.pageName = pageName;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.np_service_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ReportTransaction item = items.get(position);
        row.name.setText(item.getServiceName());
        File logo = MainActivity.logoDir == null ? null : new File(MainActivity.logoDir, item.serviceId + ".jpg");
        if (logo != null && logo.exists()) row.icon.setImageBitmap(BitmapFactory.decodeFile(logo.getPath()));
        else row.icon.setImageResource(R.drawable.npic_imagenotavailable);
        row.itemView.setOnClickListener(new MenuClickListener(13, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Row(View view) {
            super(view);
            icon = view.findViewById(R.id.img_service);
            name = view.findViewById(R.id.txt_service);
        }
    }
}
