package app.listeners;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A report form's date field (kind 0 from, 1 to): picks a date starting from today and writes it as
 * day/month/year without zero padding, the form the report requests send.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final Activity activity;
    public final TextView field;
    public final int kind;

    public DatePickerClickListener(Activity activity, TextView field, int kind) {
        this.activity = activity;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, (picker, year, month, day) -> field.setText(day + "/" + (month + 1) + "/" + year),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
