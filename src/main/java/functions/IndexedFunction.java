package functions;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.elnolio.R;
import com.nornenix.NPAeps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.RecentBank;

/**
 * NPAeps' recent-bank lambdas: kind 1 a bank was chosen (becomes the transaction bank and is saved as
 * recent); kind 3 a recent-bank chip was tapped (fills the bank field, then kind 1); kind 4 "is the same bank
 * as the target" (used to drop the old entry before saving).
 */
public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        RecentBank bank = (RecentBank) value;
        switch (kind) {
            case 1: {
                NPAeps aeps = (NPAeps) target;
                try {
                    aeps.binNumber = Long.parseLong(bank.bankCode);
                } catch (NumberFormatException e) {
                    return Unit.INSTANCE;
                }
                aeps.bankName = bank.bankName;
                ((TextView) aeps.findViewCached(R.id.txnbank)).setText(bank.bankName);
                NPAeps.saveRecentBank(aeps, bank.bankCode, bank.bankName);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.lifecycle.x0_2 controller = (androidx.lifecycle.x0_2) target;
                ((AutoCompleteTextView) controller.k).setText(bank.bankName, false);
                ((Function1<Object, Object>) controller.l).invoke(bank);
                return Unit.INSTANCE;
            }
            default:
                return bank.bankCode.equals(((RecentBank) target).bankCode);
        }
    }
}
