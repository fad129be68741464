/*
 * Applies a changed OTP flag, delivered through a lifecycle Observer, to the host screen. For type
 * 0 it stores the flag on NPAdharpay, swaps the OTP entry view with the capture layout, and wipes
 * the OTP value, reference, session, binNumber and the typed OTP. Any other type stores the flag
 * on NPAeps and hands it to setOtpVisible.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;

/**
 * Observer for the OTP-mode flag, shared by NPAdharpay and NPAeps.
 */
public final class OtpModeObserver implements Observer<Boolean> {

    public final MainActivity activity;

    // 0 = Adharpay (NPAdharpay host), 1 = Aeps (NPAeps host)
    public final int type;

    public OtpModeObserver(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean isOtp) {
        switch (type) {
            case 0:
                NPAdharpay adharpay = (NPAdharpay) activity;
                adharpay.otpRequired = isOtp;
                        // The OTP fields are blanked before the view swap and again after it, so a
                        // switch in either direction starts with no OTP state.
                        adharpay.otpValue = "";
                        adharpay.otpReference = "";
                        adharpay.otpSession = "";
                        // True shows the OTP input and hides the capture layout, false does the
                        // reverse, so only one of the two is visible after each change.
                        if (adharpay.otpRequired) {
                            adharpay.llOTPView.setVisibility(View.VISIBLE);
                            adharpay.getCaptureLayout().setVisibility(View.GONE);
                        } else {
                            adharpay.llOTPView.setVisibility(View.GONE);
                            adharpay.getCaptureLayout().setVisibility(View.VISIBLE);
                        }
                        adharpay.getOtpField().getText().clear();
                        adharpay.otpValue = "";
                        adharpay.otpReference = "";
                        adharpay.otpSession = "";
                        // binNumber is cleared along with the OTP state on every flag change,
                        // whichever way it goes.
                        adharpay.binNumber = "";
                        ((TextView) adharpay.findViewCached(R.id.buttoncustcap)).setBackground(adharpay.getDrawable(R.drawable.np_edittext_background));
                  break;

            default:
                NPAeps aeps = (NPAeps) activity;
                        // The Aeps host keeps its own flag and decides through setOtpVisible which
                        // views to show.
                        aeps.useOtp = isOtp;
                        aeps.setOtpVisible(isOtp);
                  break;
        }
    }
}
