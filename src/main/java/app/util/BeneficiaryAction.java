package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.adapter.ReportAdapter3;
import app.model.NppBeneficiaryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import merchant.dmr.bene.ReportViewHolder;

/** NPP beneficiary picker row: 0 copies the account number, 1 hands the chosen beneficiary to the adapter's callback. */
public final class BeneficiaryAction implements Function1<Object, Object> {
    public final ReportAdapter3 adapter;
    public final Object target;
    public final int kind;

    public BeneficiaryAction(ReportAdapter3 adapter, Object target, int kind) {
        this.adapter = adapter;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 0) {
            copyAccount((ReportViewHolder) target);
        } else if (adapter.getHost() instanceof Function1) {
            ((Function1) adapter.getHost()).invoke((NppBeneficiaryItem) target);
        }
        return Unit.INSTANCE;
    }

    /** Copies the row's account number to the clipboard. */
    public static void copyAccount(ReportViewHolder holder) {
        Context context = holder.itemView.getContext();
        String account = holder.binding.accountNumberText.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("account", account));
        Toast.makeText(context, account, Toast.LENGTH_SHORT).show();
    }
}
