/*
 * Holder for an expanded-form row. The binding root is cast to CardView, so any other root type
 * throws ClassCastException on construction. presenter and adapter both point to the same
 * ReportListAdapter.
 */
package merchant.dmr.bene;

import androidx.cardview.widget.CardView;

import app.adapter.ReportListAdapter;
import app.binding.ExpandedFormBinding;

import app.recycler.BaseViewHolder;

public final class CardViewHolder extends BaseViewHolder {
   public final ExpandedFormBinding binding;
   public final ReportListAdapter presenter;
   public final ReportListAdapter adapter;

   public CardViewHolder(ReportListAdapter presenter, ExpandedFormBinding binding) {
      super((CardView)binding.root);
      this.presenter = presenter;
      this.adapter = presenter;
      this.binding = binding;
   }
}
