package d7;

import android.widget.LinearLayout;
import android.widget.TextView;

import rows.ComplaintBinding;

/** Views of activity_about_us: the click-to-call row and the support contact texts. */
public final class CustomerDialogBinding {
    public final LinearLayout root;
    public final ComplaintBinding rowAdminCall;
    public final TextView tvAddress, tvSupportCall, tvSupportEmail, tvVersion, tvWebsite;

    public CustomerDialogBinding(LinearLayout root, ComplaintBinding rowAdminCall, TextView tvAddress,
                                 TextView tvSupportCall, TextView tvSupportEmail, TextView tvVersion, TextView tvWebsite) {
        this.root = root;
        this.rowAdminCall = rowAdminCall;
        this.tvAddress = tvAddress;
        this.tvSupportCall = tvSupportCall;
        this.tvSupportEmail = tvSupportEmail;
        this.tvVersion = tvVersion;
        this.tvWebsite = tvWebsite;
    }

    /** The same name binds two row layouts: adapter_members (ReportAdapter2) and adapter_ledger (ReportAdapter), fields j..p. */
    public android.view.View j, k, l, m, n, o, p;
    public android.view.View rowLayout, balanceView, creditView, dateView, debitView, particularsView;

    private CustomerDialogBinding(android.view.View rowRoot) {
        this((LinearLayout) null, (ComplaintBinding) null, null, null, null, null, null);
        this.j = rowRoot;
    }

    /** adapter_members: k balance, l commission, m firm name, n member code, o member name, p mobile. */
    public CustomerDialogBinding(android.widget.RelativeLayout root, android.view.View tvBalance, android.view.View tvCommission,
                                 android.view.View tvFirmName, android.view.View tvMemCode, android.view.View tvMemName, android.view.View tvMobile) {
        this(root);
        k = tvBalance;
        l = tvCommission;
        m = tvFirmName;
        n = tvMemCode;
        o = tvMemName;
        p = tvMobile;
    }

    /** adapter_ledger: the row layout and its balance, credit, date, debit and particulars texts. */
    public CustomerDialogBinding(LinearLayout root, LinearLayout rowLayout, TextView tvBalance, TextView tvCredit,
                                 TextView tvDate, TextView tvDebit, TextView tvParticulars) {
        this((android.view.View) root);
        this.rowLayout = rowLayout;
        balanceView = tvBalance;
        creditView = tvCredit;
        dateView = tvDate;
        debitView = tvDebit;
        particularsView = tvParticulars;
    }
}
