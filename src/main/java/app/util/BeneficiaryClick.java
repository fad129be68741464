package app.util;

import app.adapter.ReportAdapter3;
import app.model.NppBeneficiaryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Row buttons of the NPP beneficiary list: 0 verify, 1 send, 2 delete, handed to the adapter's NppCallbacks. */
public final class BeneficiaryClick implements Function1<Object, Object> {
    public final ReportAdapter3 adapter;
    public final NppBeneficiaryItem item;
    public final int kind;

    public BeneficiaryClick(ReportAdapter3 adapter, NppBeneficiaryItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        ((NppCallbacks) adapter.getExtra()).onAction(kind == 0, kind == 2, kind == 1, item);
        return Unit.INSTANCE;
    }
}
