package merchant.dmr.bene;

import app.binding.BeneficiaryItemBinding;

import u1.g1_2;

/**
 * The card is the row view. The adapter reference lets binding reach its activity, listener and
 * report type.
 */
public final class BeneViewHolder extends g1_2 {
   public final BeneficiaryItemBinding binding;
   public final BeneListAdapter adapter;

   public BeneViewHolder(BeneListAdapter adapter, BeneficiaryItemBinding binding) {
      super(binding.cardView);
      this.adapter = adapter;
      this.binding = binding;
   }
}
