/*
 * Row holder that keeps the inflated beneficiary binding and the adapter that created it. Its item
 * view is the binding's card view, and onBindViewHolder reads the adapter's activity and report
 * type through it.
 */
package merchant.dmr.bene;

import app.binding.BeneficiaryItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BeneViewHolder extends RecyclerView.ViewHolder {
   public final BeneficiaryItemBinding binding;
   public final BeneListAdapter adapter;

   public BeneViewHolder(BeneListAdapter adapter, BeneficiaryItemBinding binding) {
      super(binding.cardView);
      this.adapter = adapter;
      this.binding = binding;
   }
}
