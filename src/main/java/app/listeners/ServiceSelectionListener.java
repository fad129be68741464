/*
 * Turns a spinner selection into a stored service value on one of three host screens. The selected
 * item's text is looked up in options, and the mapped String goes to selectedService (type 0,
 * which is also saved to the activity's private preferences), rdServicePackage (type 1) or
 * selectedOption (any other type). Types other than 0 then pass the position on to
 * SpinnerHelper.onSelected. Position 0 counts as no choice: it clears the txnbank view for types 0
 * and 1 and does nothing for the rest.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;

import java.util.HashMap;
import java.util.Objects;

/**
 * Service spinner selection handler shared by NPAdharpay, NPAeps and
 * NPAepsFAAuthentication. The selected label is mapped through
 * {@code options} to the value stored on the host.
 */
public final class ServiceSelectionListener implements AdapterView.OnItemSelectedListener {

    public final MainActivity activity;
    /**
     * Raw map from each displayed spinner label to the value stored on the host; every label that
     * can be picked past position 0 needs an entry whose value is a String.
     */
    public final HashMap options;

    // 0 = Adharpay (NPAdharpay host), 1 = Aeps (NPAeps host),
    // 2 = FAAuthentication (NPAepsFAAuthentication host)
    public final int type;

    public ServiceSelectionListener(MainActivity activity, HashMap options, int type) {
        this.activity = activity;
        this.options = options;
        this.type = type;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        switch (type) {
            case 0:
                NPAdharpay adharpay = (NPAdharpay) activity;
                        // Position 0 is the placeholder row, so nothing is looked up or stored for
                        // it.
                        if (position > 0) {
                            // The label is read from the host's npserviceOption spinner rather
                            // than from parent or position.
                            String value = ((Spinner) adharpay.findViewCached(R.id.npserviceOption)).getSelectedItem().toString();
                            Object obj =options.get(value);
                            // A label missing from options throws NullPointerException here,
                            // before anything is stored on the host.
                            Objects.requireNonNull(obj);
                            adharpay.selectedService = ((String) obj);

                                // Saved under the np_selectedservies key in this activity's own
                                // preferences; apply writes it without waiting for the disk.
                                SharedPreferences sharedPref = adharpay.getPreferences(Context.MODE_PRIVATE);
                                if (sharedPref != null) {
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putString(adharpay.getString(R.string.np_selectedservies), adharpay.selectedService);
                                    editor.apply();
                                }

                        } else {
                            ((TextView) adharpay.findViewCached(R.id.txnbank)).setText("");
                        }
                  break;

            case 1:
                NPAeps aeps = (NPAeps) activity;
                        if (position > 0) {
                            String value = ((Spinner) aeps.findViewCached(R.id.npserviceOption)).getSelectedItem().toString();
                            Object obj =  options.get(value);
                            Objects.requireNonNull(obj);
                            aeps.rdServicePackage = ((String) obj);
                            // Called only after rdServicePackage is set, so the helper sees the
                            // new value.
                            SpinnerHelper.onSelected(aeps, position);
                        } else {
                            ((TextView) aeps.findViewCached(R.id.txnbank)).setText("");
                        }
                  break;

            default:
                NPAepsFAAuthentication faAuth = (NPAepsFAAuthentication) activity;
                        if (position > 0) {
                            // This host's label comes from its serviceSpinner field rather than
                            // from a view lookup.
                            String value = faAuth.serviceSpinner.getSelectedItem().toString();
                            Object obj = options.get(value);
                            Objects.requireNonNull(obj);
                            faAuth.selectedOption = ((String) obj);
                            // Unlike the other two branches, position 0 here leaves every view
                            // untouched.
                            SpinnerHelper.onSelected(faAuth, position);
                        }
                  break;
        }
    }

    /**
     * A cleared selection leaves every stored value and view as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Not called anywhere.
    private void resetSpinnerA(AdapterView<?> parent) {
    }

    // Not called anywhere.
    private void resetSpinnerB(AdapterView<?> parent) {
    }

    // Not called anywhere.
    private void resetSpinnerC(AdapterView<?> parent) {
    }
}
