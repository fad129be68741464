package merchant.dmr.bene;

import androidx.cardview.widget.CardView;

import app.adapter.ReportListAdapter;
import app.binding.ExpandedFormBinding;

import u1.g1_2;

public final class CardViewHolder extends g1_2 {
   public final ExpandedFormBinding binding;
   public final ReportListAdapter presenter;

   public CardViewHolder(ReportListAdapter presenter, ExpandedFormBinding binding) {
      // The binding root must be a CardView, or construction throws ClassCastException.
      super((CardView)binding.root);
      this.presenter = presenter;
      this.binding = binding;
   }
}
