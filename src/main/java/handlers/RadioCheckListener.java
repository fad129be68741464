package handlers;

import android.view.View;
import android.widget.CompoundButton;

import com.elnolio.activity.KYCActivity;

/** KYC "upload for" choice (kind 0): "Self" hides the member spinner, the retailer choice shows it. */
public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final KYCActivity activity;
    public final int kind;

    public RadioCheckListener(KYCActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.getBinding().spMember.setVisibility(checked ? View.GONE : View.VISIBLE);
        if (checked) activity.getBinding().spMember.reset();
    }
}
