package q0;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** androidx.core.view.OnApplyWindowInsetsListener under its shrunk name: w = onApplyWindowInsets. */
public interface p_2 extends androidx.core.view.OnApplyWindowInsetsListener {
    /** Implemented either on WindowInsetsCompat or (merged dispatchers) on the s1_2 wrapper; each default hands on to the other. */
    default WindowInsetsCompat w(View view, WindowInsetsCompat insets) { return w(view, insets instanceof s1_2 ? (s1_2) insets : new s1_2(insets)); }

    default s1_2 w(View view, s1_2 insets) { return new s1_2(w(view, (WindowInsetsCompat) insets)); }

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) { return w(view, insets); }
}
