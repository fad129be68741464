/*
 * Shows a list of report items in one of two row layouts, fixed at construction by viewType rather
 * than by RecyclerView's per-item view type. onCreateViewHolder() inflates the layout, looks up
 * each required child view and wraps them in a holder, throwing NullPointerException that names
 * the first missing ID. onBindViewHolder() then reads the item at the holder's position and fills
 * the text views, prefixing money amounts with the app_rupees string. Both the row count and the
 * bound rows come from the live reportList.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.elnolio.R;
import com.elnolio.customViews.SmartTextView;

import d7.CustomerDialogBinding;
import ld.FilterListener;
import androidx.recyclerview.widget.RecyclerView;
import u5.DiscountModel;
import models.MemberModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter serving one list as two row kinds chosen by viewType: 0 binds DiscountModel rows, any
 * other value binds MemberModel rows. Every item must match that kind, or the casts in onBindViewHolder() throw
 * ClassCastException.
 */
public final class ReportAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used for inflating rows and resolving string resources; holders reach it through
     * their adapter field.
     */
    public final AppCompatActivity context;
    /**
     * Live list read by getItemCount() and onBindViewHolder(). Its elements must be DiscountModel
     * when viewType is 0 and MemberModel otherwise.
     */
    public final ArrayList reportList;
    /**
     * Snapshot of reportList taken once in the constructor; later adds or removes on reportList do
     * not change it.
     */
    public final ArrayList reportCopy;
    // 0 shows discount matrix rows, any other value shows member rows
    public final int viewType;

    public ReportAdapter2(AppCompatActivity context, ArrayList reportList, int viewType) {
        this.viewType = viewType;
        // Both branches assign the same fields, so viewType 1 and every other value build the
        // adapter identically.
        switch (viewType) {
            default:
                this.context = context;
                this.reportList = reportList;
                this.reportCopy = new ArrayList(reportList);
                return;
            case 1:
                this.context = context;
                this.reportList = reportList;
                this.reportCopy = new ArrayList(reportList);
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Either branch returns the live list's size, so an empty reportList shows no rows.
        switch (this.viewType) {
            case 0:
                return this.reportList.size();
            default:
                return this.reportList.size();
        }
    }

    /**
     * The item index comes from the holder's getBindingAdapterPosition(), not from the position argument.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;
                // If the holder is not currently bound to this adapter,
                // getBindingAdapterPosition() returns RecyclerView.NO_POSITION (-1), and get()
                // then throws IndexOutOfBoundsException.
                Object item = this.reportList.get(layoutViewHolder.getBindingAdapterPosition());
                DiscountModel discountModel = (DiscountModel) item;
                String amount = discountModel.b;
                TextView tvSerName = (TextView) layoutViewHolder.binding.m;
                TextView tvDiscount = (TextView) layoutViewHolder.binding.l;
                tvSerName.setText(discountModel.a);
                String type = discountModel.c;
                // The unit in field c picks the format. "%" must match exactly and is appended, so
                // amount "10" shows "10%". Field c must not be null, or equals() throws.
                if (type.equals("%")) {
                    tvDiscount.setText(amount.concat(type));
                    return;
                }
                // Lowercasing with Locale.ROOT lets "Rs", "RS" or "rs" all match, so "RS" with
                // amount "50" shows the app_rupees string followed by "50". Any other unit shows
                // the bare amount.
                String lowerCase = type.toLowerCase(Locale.ROOT);
                if (lowerCase.equals("rs")) {
                    tvDiscount.setText(layoutViewHolder.adapter.context.getString(R.string.app_rupees) + amount);
                    return;
                }
                tvDiscount.setText(amount);
                return;

            default:
                // Any viewType other than 0 lands here, so the holder must be a MemberHolder built
                // by onCreateViewHolder().
                MemberHolder memberHolder = (MemberHolder) holder;
                // Member rows read their item the same way as discount rows, so the same position
                // rule applies here.
                Object memberItem = this.reportList.get(memberHolder.getBindingAdapterPosition());
                MemberModel memberModel = (MemberModel) memberItem;
                CustomerDialogBinding binding = memberHolder.binding;
                ((TextView) binding.m).setText(memberModel.firmName);
                SmartTextView smartTextView = (SmartTextView) binding.k;
                ReportAdapter2 reportAdapter2 = memberHolder.adapter;
                Context context = reportAdapter2.context;
                // Balance and commission both take the app_rupees string as a prefix, so a balance
                // of "250" reads as that string followed by "250".
                smartTextView.setText(context.getString(R.string.app_rupees) + memberModel.balance);
                ((SmartTextView) binding.l).setText(context.getString(R.string.app_rupees) + memberModel.commission);
                ((TextView) binding.n).setText(memberModel.memberCode);
                ((SmartTextView) binding.o).setText(memberModel.memberName);
                ((SmartTextView) binding.p).setText(memberModel.mobileNo);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // The switch is on the adapter's own viewType, so the itemViewType argument has no effect
        // on which layout is inflated.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_discount_matrix, viewGroup, false);
                LinearLayout linearLayout = (LinearLayout) view;
                // missingId is updated before each lookup, so the exception below names the first
                // view that was not found. With tvDiscount present and tvSerName absent, it names
                // tvSerName.
                int missingId = R.id.tvDiscount;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscount);
                if (textView != null) {
                    missingId = R.id.tvSerName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSerName);
                    if (textView2 != null) {
                        LayoutViewHolder layoutViewHolder = new LayoutViewHolder(this, new FilterListener(linearLayout, textView, textView2, 12));
                        return layoutViewHolder;
                    }
                }
                // Reached only when a lookup returned null. The row cannot be built, so this fails
                // at once instead of returning a holder with null views.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

            default:
                View memberView = LayoutInflater.from(this.context).inflate(R.layout.adapter_members, viewGroup, false);
                // Same fail-fast pattern as the discount branch, checking seven child IDs in a
                // fixed order.
                int memberMissingId = R.id.tvBalance;
                SmartTextView smartTextView = (SmartTextView) ViewBindings.findChildViewById(memberView, R.id.tvBalance);
                if (smartTextView != null) {
                    memberMissingId = R.id.tvCommission;
                    SmartTextView smartTextView2 = (SmartTextView) ViewBindings.findChildViewById(memberView, R.id.tvCommission);
                    if (smartTextView2 != null) {
                        memberMissingId = R.id.tvFirmName;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(memberView, R.id.tvFirmName);
                        if (textView3 != null) {
                            memberMissingId = R.id.tvMemCode;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(memberView, R.id.tvMemCode);
                            if (textView4 != null) {
                                memberMissingId = R.id.tvMemName;
                                SmartTextView smartTextView3 = (SmartTextView) ViewBindings.findChildViewById(memberView, R.id.tvMemName);
                                if (smartTextView3 != null) {
                                    memberMissingId = R.id.tvMobile;
                                    SmartTextView smartTextView4 = (SmartTextView) ViewBindings.findChildViewById(memberView, R.id.tvMobile);
                                    if (smartTextView4 != null) {
                                        memberMissingId = R.id.tvTopupTrans;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(memberView, R.id.tvTopupTrans);
                                        if (textView5 != null) {
                                            // tvTopupTrans must be present for the row to be
                                            // built, but only the root and the six views found
                                            // before it are passed into the binding.
                                            MemberHolder memberHolder = new MemberHolder(this, new CustomerDialogBinding((RelativeLayout) memberView, smartTextView, smartTextView2, textView3, textView4, smartTextView3, smartTextView4));
                                            return memberHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // memberMissingId holds the ID set just before the failing lookup; for example, it
                // is tvMobile when that view alone is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(memberView.getResources().getResourceName(memberMissingId)));
        }
    }
}
