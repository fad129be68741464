package common;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elnolio.activity.RegistrationActivity;

import java.util.Calendar;

/** Date picked for the registration date of birth (kind 7): written as dd/MM/yyyy. */
public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final RegistrationActivity activity;

    public DateSetHandler(int kind, RegistrationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        activity.getBinding().etDate.setText(activity.getDateFormat().format(calendar.getTime()));
    }
}
