/*
 * Function1 click callback for a beneficiary row. On click it calls the adapter's
 * ActionListener.onAction with three Boolean flags and the item. type 0 sets only the first flag,
 * 1 only the third, and any other value only the second.
 */
package merchant.dmr.bene;

import kotlin.Unit;

import android.view.View;

import app.listener.ActionListener;
import app.model.BeneficiaryItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ReportActionClickListener implements Function1 {
   // 0 verifies, 1 sends, any other value deletes
   public final int type;
   public final BeneficiaryItem item;
   public final BeneListAdapter adapter;

   public ReportActionClickListener(BeneListAdapter adapter, BeneficiaryItem item, int type) {
      this.type = type;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.type) {
         case 0:
            // Each branch checks that the clicked View is non-null before notifying the listener.
            Intrinsics.checkNotNullParameter((View)arg, "it");
            ActionListener verifyListener = this.adapter.listener;
            Boolean verify = true;
            Boolean unset = false;
            verifyListener.onAction(verify, unset, unset, this.item);
            break;
         case 1:
            Intrinsics.checkNotNullParameter((View)arg, "it");
            ActionListener sendListener = this.adapter.listener;
            Boolean unsetFlag = false;
            sendListener.onAction(unsetFlag, unsetFlag, true, this.item);
            break;
         default:
            Intrinsics.checkNotNullParameter((View)arg, "it");
            ActionListener deleteListener = this.adapter.listener;
            Boolean noFlag = false;
            deleteListener.onAction(noFlag, true, noFlag, this.item);
      }

      return Unit.INSTANCE;
   }
}
