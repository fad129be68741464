package spinner;

import com.elnolio.nppDMR.activities.NPPSendActivity;

import customer.CustomerDialogBinding;
import android.view.View;
import android.widget.AdapterView;

/** Gateway choice of the NPP customer sheet; the choice is read when the sheet is submitted. */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final NPPSendActivity activity;
    public final CustomerDialogBinding binding;
    public final int kind;

    public SpinnerItemListener(NPPSendActivity activity, CustomerDialogBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
