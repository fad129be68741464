/*
 * RecyclerView adapter for a list of beneficiaries. onCreateViewHolder inflates a row binding and
 * wraps it in a BeneViewHolder that keeps a reference back to this adapter. onBindViewHolder fills
 * in bank name, account number and beneficiary name, and picks a success or error icon from the
 * verified flag. It also attaches click handlers: verify, send and delete go through
 * ReportActionClickListener to the ActionListener passed at construction, while the copy icon gets
 * a ConfirmAction.
 */
package merchant.dmr.bene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BeneficiaryItemBinding;
import app.database.ConfirmAction;
import app.listener.ActionListener;
import app.model.BeneficiaryItem;
import app.util.ClickBinder;

import com.elnolio.R;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class BeneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final DMRCMNBeneListActivity activity;
   public final ActionListener listener;
   /**
    * Entries are cast to BeneficiaryItem when bound, and getItemCount follows this list's size.
    */
   public final ArrayList reportList;
   public final String reportType;

   /**
    * activity is not null-checked, yet it is later used as the Context for inflating rows and
    * loading drawables.
    */
   public BeneListAdapter(DMRCMNBeneListActivity activity, ArrayList reportList, String sptp, ActionListener listener) {
      super();
      Intrinsics.checkNotNullParameter(reportList, "reportList");
      Intrinsics.checkNotNullParameter(sptp, "sptp");
      this.activity = activity;
      this.reportList = reportList;
      this.reportType = sptp;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.reportList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BeneViewHolder beneHolder = (BeneViewHolder)holder;
      // The entry is looked up through the holder's getBindingAdapterPosition(), not the position argument.
      Object entry = this.reportList.get(beneHolder.getBindingAdapterPosition());
      Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
      BeneficiaryItem item = (BeneficiaryItem)entry;
      BeneListAdapter adapter = beneHolder.adapter;
      DMRCMNBeneListActivity activity = adapter.activity;
      Context context = activity;
      BeneficiaryItemBinding binding = beneHolder.binding;
      TextView bankNameText = binding.bankNameText;
      ImageView verifiedImage = binding.verifiedImage;
      bankNameText.setText(item.bankName);
      binding.accountNumberText.setText(item.accountNumber);
      binding.beneficiaryNameText.setText(item.beneficiaryName);
      View verifyButton = binding.verifyButton;
      // Reset on every bind because holders are recycled. Without it, a row last bound to an
      // unverified item of type "25" would keep its verify button visible.
      verifyButton.setVisibility(View.GONE);
      if (item.verified) {
         verifyButton.setVisibility(View.GONE);
         verifiedImage.setImageDrawable(context.getDrawable(R.drawable.ic_success));
      } else {
         String type = adapter.reportType;
         // Only report type "25" offers verification of unverified beneficiaries
         if (Intrinsics.areEqual(type, "25")) {
            verifyButton.setVisibility(View.VISIBLE);
         }

         verifiedImage.setImageDrawable(context.getDrawable(R.drawable.ic_error));
      }

      // Listeners are replaced on each bind, so every click handler captures the item currently
      // shown in that row.
      ClickBinder.setOnClick(binding.copyImage, new ConfirmAction(20, adapter, beneHolder));
      ClickBinder.setOnClick(verifyButton, new ReportActionClickListener(adapter, item, 0));
      ClickBinder.setOnClick(binding.sendButton, new ReportActionClickListener(adapter, item, 1));
      ClickBinder.setOnClick(binding.deleteLayout, new ReportActionClickListener(adapter, item, 2));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
      DMRCMNBeneListActivity activity = this.activity;
      LayoutInflater inflater = LayoutInflater.from(activity);
      return new BeneViewHolder(
         this, BeneficiaryItemBinding.inflateDmrBeneficiary(inflater, parent)
      );
   }
}
