package merchant.dmr.bene;

import app.adapter.ReportAdapter3;
import app.binding.BeneficiaryItemBinding;

import u1.g1_2;

/**
 * Uses the same card layout as the beneficiary rows, with a reference back to its ReportAdapter3.
 */
public final class ReportViewHolder extends g1_2 {
   public final BeneficiaryItemBinding binding;
   public final ReportAdapter3 presenter;

   public ReportViewHolder(ReportAdapter3 presenter, BeneficiaryItemBinding binding) {
      super(binding.cardView);
      this.presenter = presenter;
      this.binding = binding;
   }
}
