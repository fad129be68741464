package app.auth;

import android.view.View;

/**
 * Action 0 picks type 1 and action 1 picks type 2, each animating its option. Action 2 submits,
 * and any other action cancels.
 */
public final class OtpClickListener implements View.OnClickListener
{
    public final int action;
    public final ApiHelper owner;

    public OtpClickListener(ApiHelper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                ApiHelper owner = this.owner;
                ApiHelper.animateOption(owner.firstOption);
                owner.selectType(1);
                break;

            case 1:

                owner = this.owner;
                ApiHelper.animateOption(owner.secondOption);
                owner.selectType(2);
                break;

            case 2:
                owner = this.owner;
                int type = owner.selectedType;
                // A selectedType of 0 means nothing is picked, so the click submits nothing and d0
                // is not called.
                if (type != 0) {
                    OtpResultListener listener = owner.listener;
                    if (listener != null) {
                        // Type 2 sends "2", and any other nonzero type sends "1".
                        listener.onSubmit(type == 2 ? "2" : "1", false);
                    }
                    owner.d0();
                }
                break;

            default:
                owner = this.owner;
                OtpResultListener listener = owner.listener;
                // Here d0 runs only when a listener is set. In case 2 it runs either way.
                if (listener != null) {
                    listener.onSubmit("", true);
                    owner.d0();
                }
                break;
        }
    }
}
