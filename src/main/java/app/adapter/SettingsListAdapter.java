package app.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import models.AmountOption;

/**
 * Merged adapter class (R8); each constructor is one role. Role "amount options" (fetched bill):
 * a checkbox per optional amount (AMTOPT); every change passes the sum of the checked amounts
 * (Double) to the handler.
 */
public class SettingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AmountOption> amountOptions;
    public Function1 amountHandler;
    private final boolean[] checked;

    public SettingsListAdapter(ArrayList<AmountOption> amountOptions, Function1 amountHandler) {
        this.amountOptions = amountOptions;
        this.amountHandler = amountHandler;
        this.checked = new boolean[amountOptions.size()];
    }

    /** Role "banner" (login and home ViewPager2): one page with the app logo. */
    private boolean banner;

    public SettingsListAdapter(android.app.Activity activity) {
        this(new ArrayList<>(), null);
        this.banner = true;
    }

    /** Role "NP tiles" (NPSettingsList): title and icon per tile; a tap opens the page (MenuClickListener 15). */
    public Object host;
    private ArrayList<app.model.MenuItem3> tiles;

    public SettingsListAdapter(android.app.Activity host, ArrayList<app.model.MenuItem3> tiles) {
        this(new ArrayList<>(), null);
        this.host = host;
        this.tiles = tiles;
    }

    /** Role "recent banks" (NPAeps): one chip per recent bank; a tap hands the bank to onPick. */
    private Function1 onPick;
    private final ArrayList<model.RecentBank> recentBanks = new ArrayList<>();

    public SettingsListAdapter(Function1 onPick) {
        this(new ArrayList<>(), null);
        this.onPick = onPick;
    }

    public void submitList(java.util.List<model.RecentBank> banks) {
        recentBanks.clear();
        recentBanks.addAll(banks);
        notifyDataSetChanged();
    }

    /** Role "other-utility report" (NPOtherSerreport): a row per transaction; its receipt button prints it (MenuClickListener 4). */
    private ArrayList<?> reportRows;

    public SettingsListAdapter(com.nornenix.NPOtherSerreport host, ArrayList<?> reportRows) {
        this(new ArrayList<>(), null);
        this.host = host;
        this.reportRows = reportRows;
    }

    @Override
    public int getItemCount() {
        if (reportRows != null) return reportRows.size();
        if (tiles != null) return tiles.size();
        if (onPick != null) return recentBanks.size();
        return banner ? 1 : amountOptions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (reportRows != null) {
            return new RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(com.elnolio.R.layout.np_report_row, parent, false)) { };
        }
        if (tiles != null) {
            return new RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(com.elnolio.R.layout.np_service_row, parent, false)) { };
        }
        if (onPick != null) {
            android.widget.TextView chip = new android.widget.TextView(parent.getContext());
            chip.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(chip) { };
        }
        if (banner) {
            android.widget.ImageView image = new android.widget.ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
            image.setImageResource(com.elnolio.R.mipmap.ic_launcher_round);
            return new RecyclerView.ViewHolder(image) { };
        }
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (reportRows != null) {
            app.model.ReportTransaction txn = (app.model.ReportTransaction) reportRows.get(position);
            android.view.View row = holder.itemView;
            ((android.widget.TextView) row.findViewById(com.elnolio.R.id.txt_trnno)).setText(txn.transactionNo);
            ((android.widget.TextView) row.findViewById(com.elnolio.R.id.txt_sername)).setText(txn.getServiceName());
            ((android.widget.TextView) row.findViewById(com.elnolio.R.id.txt_custno)).setText(txn.customerNo);
            ((android.widget.TextView) row.findViewById(com.elnolio.R.id.txt_amt)).setText(txn.amount);
            ((android.widget.TextView) row.findViewById(com.elnolio.R.id.txt_status)).setText(txn.statusDescription);
            row.findViewById(com.elnolio.R.id.btn_receipt).setOnClickListener(new app.menu.click.MenuClickListener(4, this, txn));
            row.findViewById(com.elnolio.R.id.btn_complaint).setVisibility(android.view.View.GONE);
            return;
        }
        if (tiles != null) {
            app.model.MenuItem3 tile = tiles.get(position);
            ((android.widget.TextView) holder.itemView.findViewById(com.elnolio.R.id.txt_service)).setText(tile.title);
            ((android.widget.ImageView) holder.itemView.findViewById(com.elnolio.R.id.img_service)).setImageResource(tile.icon);
            holder.itemView.setOnClickListener(new app.menu.click.MenuClickListener(15, tile, this));
            return;
        }
        if (onPick != null) {
            model.RecentBank bank = recentBanks.get(position);
            ((android.widget.TextView) holder.itemView).setText(bank.bankName);
            holder.itemView.setOnClickListener(v -> onPick.invoke(bank));
            return;
        }
        if (banner) return;
        AmountOption option = amountOptions.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setOnCheckedChangeListener(null);
        box.setText(option.name + " (\u20b9" + option.amount + ")");
        box.setChecked(checked[position]);
        box.setOnCheckedChangeListener((button, isChecked) -> {
            checked[holder.getBindingAdapterPosition()] = isChecked;
            double sum = 0;
            for (int i = 0; i < checked.length; i++) {
                if (checked[i]) sum += amountOptions.get(i).amount;
            }
            amountHandler.invoke(sum);
        });
    }
}
