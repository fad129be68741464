package com.nornenix.customEditTextView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The NP module's text field (layouts and handlers use it as a plain EditText). */
public class NPCustomEditText extends AppCompatEditText {
    public NPCustomEditText(Context context) {
        super(context);
    }

    public NPCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
