package handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.customViews.CommonSpinnerView;

/** Member picked on the top-up transfer / debit screen: its details are shown, nothing picked hides them. */
public final class MemberSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final TopTransMemDebActivity activity;

    public MemberSelectionListener(int kind, TopTransMemDebActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CommonSpinnerView spinner = (CommonSpinnerView) activity.binding.ninthView;
        boolean picked = position > 0 && !spinner.getSelectedValue().isEmpty();
        ((TextView) activity.binding.eighthView).setText(picked ? "Firm Name : " + spinner.getSelectedItem() + "\nMember Code : " + spinner.getSelectedValue() : "");
        activity.binding.fifthView.setVisibility(picked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.binding.fifthView.setVisibility(View.GONE);
    }
}
