/*
 * Click callback, built as a Kotlin Function1, that receives the clicked View and forwards a
 * report item with its position to the owning ReportListAdapter's listener. type decides the
 * casts: 0 uses an ItemListener with a ReportItem, and any other value uses a ResultCallback with
 * an NppReportItem. It always returns Unit.
 */
package merchant.dmr.bene;

import kotlin.Unit;

import android.view.View;

import app.adapter.ReportListAdapter;
import app.callback.ItemListener;
import app.callback.ResultCallback;
import app.model.ReportItem;
import app.report.NppReportItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


public final class ClickDispatcher implements Function1 {
   // 0 handles report items, any other value NPP report items
   public final int type;
   public final Object owner;
   public final Object target;
   public final int position;

   public ClickDispatcher(Object owner, Object target, int position, int type) {
      this.type = type;
      this.owner = owner;
      this.target = target;
      this.position = position;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.type) {
         case 0: {
            ReportListAdapter adapter = (ReportListAdapter)this.owner;
            ReportItem item = (ReportItem)this.target;
            // The argument must be a non-null View; null fails this check and a non-View fails the
            // cast.
            Intrinsics.checkNotNullParameter((View)arg, "it");
            // For type 0 the adapter's listener must implement ItemListener, otherwise
            // ClassCastException; the default branch needs a ResultCallback in the same way.
            ItemListener listener = (ItemListener)adapter.listener;
            // This is the position captured when the dispatcher was built, not one looked up at
            // click time.
            int itemPosition = this.position;
            listener.onItemClick(item, itemPosition);
            break;
         }
         default: {
            ReportListAdapter adapter = (ReportListAdapter)this.owner;
            NppReportItem item = (NppReportItem)this.target;
            Intrinsics.checkNotNullParameter((View)arg, "it");
            ResultCallback callback = (ResultCallback)adapter.listener;
            int itemPosition = this.position;
            callback.onItemClick(item, itemPosition);
         }
      }

      return Unit.INSTANCE;
   }
}
