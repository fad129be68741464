/*
 * Holder for a beneficiary-binding row used by ReportAdapter3. Its item view is the binding's card
 * view, and presenter and adapter are the same adapter instance.
 */
package merchant.dmr.bene;

import app.adapter.ReportAdapter3;
import app.binding.BeneficiaryItemBinding;

import app.ui.ItemHolder;

public final class ReportViewHolder extends ItemHolder {
   public final BeneficiaryItemBinding binding;
   public final ReportAdapter3 presenter;
   public final ReportAdapter3 adapter;

   public ReportViewHolder(ReportAdapter3 presenter, BeneficiaryItemBinding binding) {
      super(binding.cardView);
      this.presenter = presenter;
      this.adapter = presenter;
      this.binding = binding;
   }
}
