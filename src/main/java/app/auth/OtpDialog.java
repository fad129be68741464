package app.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.x0_2;
import androidx.viewbinding.ViewBindings;

import com.elnolio.R;
import com.elnolio.customViews.SmartInputField;

import app.util.ClickBinder;
import kotlin.jvm.internal.Intrinsics;
import u8.BaseBottomSheetFragment;

/**
 * OTP dialog with paste and verify buttons, an input field, a close icon and a resend text.
 * binding holds these views between B and D.
 */
public final class OtpDialog extends BaseBottomSheetFragment {

    public OtpListener listener;

    public x0_2 binding;

    public boolean resending;

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_otp, container, false);

        // i always holds the id being looked up. When a lookup returns null the chain stops, and
        // the exception names that id's resource.
        int i = R.id.btnPaste;
        Button btnPaste = (Button) ViewBindings.findChildViewById(view, i);

        if (btnPaste != null) {
            i = R.id.btnVerify;
            Button btnVerify = (Button) ViewBindings.findChildViewById(view, i);

            if (btnVerify != null) {
                i = R.id.etOTP;
                SmartInputField etOTP = (SmartInputField) ViewBindings.findChildViewById(view, i);

                if (etOTP != null) {
                    i = R.id.ivClose;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, i);

                    if (ivClose != null) {
                        i = R.id.tvResend;
                        TextView tvResend = (TextView) ViewBindings.findChildViewById(view, i);

                        if (tvResend != null) {

                            // The layout's top element must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout) view;

                            // The slots are j paste, k verify, l input, m close and n resend. L
                            // reads the views from these same slots.
                            x0_2 binding = new x0_2(btnPaste, btnVerify, etOTP, ivClose, tvResend);
                            binding.j = btnPaste;
                            binding.k = btnVerify;
                            binding.l = etOTP;
                            binding.m = ivClose;
                            binding.n = tvResend;

                            this.binding = binding;

                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Clears the error shown on the OTP field (verify and close actions). */
    public final void resetErrors() {
        if (binding != null) ((SmartInputField) binding.l).inputView.setError(null);
    }

    @Override
    public final void D() {
        super.D();

        // binding stays null from here until B runs again. L reads it, so L must run after B and
        // before D.
        binding = null;
    }

    @Override
    public final void L(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // resending is read only here, so changing it later does not show or hide tvResend until L
        // runs again.
        if (resending){
            x0_2 binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((TextView) binding.n).setVisibility(View.VISIBLE);
        } else{
            x0_2 binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((TextView) binding.n).setVisibility(View.GONE);
        }
        x0_2 binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The action codes are 0 verify, 1 paste, 2 close and 3 resend.
        ClickBinder.bind((Button) binding.k, new OnEntryClickListener(this, 0));

        x0_2 binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ClickBinder.bind((Button) binding2.j, new OnEntryClickListener(this, 1));

        x0_2 binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ClickBinder.bind((ImageView) binding3.m, new OnEntryClickListener(this, 2));

        x0_2 binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ClickBinder.bind((TextView) binding4.n, new OnEntryClickListener(this, 3));


    }
}
