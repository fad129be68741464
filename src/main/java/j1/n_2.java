package j1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/** androidx.fragment.app.DialogFragment under its shrunk name. The shrunk lifecycle methods run from the real ones:
 * A onCreate, B onCreateView, L onViewCreated, J onStart, H onResume, D onDestroyView; q0_3 = the dialog. */
public abstract class n_2 extends androidx.fragment.app.DialogFragment {
    public Dialog q0_3;
    /** Fragment.mCalled as the shrunk code sets it; the real flag is set by the real callbacks. */
    public boolean M;

    public void A(Bundle savedInstanceState) { }

    public View B(LayoutInflater inflater, ViewGroup container) { return null; }

    public void L(View view) { }

    public void J() { }

    public void H() { }

    public void D() { }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); A(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = B(inflater, container);
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); L(view); }

    @Override
    public void onStart() { super.onStart(); q0_3 = getDialog(); J(); }

    @Override
    public void onResume() { super.onResume(); H(); }

    @Override
    public void onDestroyView() { super.onDestroyView(); D(); }

    public final Context Q() { return requireContext(); }

    public final FragmentManager n() { return getChildFragmentManager(); }

    public final void T(Bundle arguments) { setArguments(arguments); }

    public final String r(int resId) { return getString(resId); }

    public final void a0(int theme) { setStyle(STYLE_NORMAL, theme); }

    public final void c0(FragmentManager manager, String tag) { show(manager, tag); }

    public final void d0() { dismiss(); }

    public final void W(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }
}
