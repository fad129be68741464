package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.nornenix.NPIPCreditCardActivity;

/** Groups the credit-card number in blocks of four digits ("4111 1111 1111 1111") while it is typed. */
public final class CardNumberWatcher implements TextWatcher {
    public final NPIPCreditCardActivity activity;
    private boolean editing;

    public CardNumberWatcher(NPIPCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            editing = true;
            s.replace(0, s.length(), grouped);
            editing = false;
        }
    }
}
