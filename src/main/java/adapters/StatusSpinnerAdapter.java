package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** A spinner of plain option texts (status, state, type). */
public final class StatusSpinnerAdapter extends ArrayAdapter<String> {
    public StatusSpinnerAdapter(Context context, ArrayList<String> options) {
        super(context, android.R.layout.simple_spinner_item, options);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
