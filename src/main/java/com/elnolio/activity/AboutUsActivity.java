/*
 * Shows the about screen: it inflates the layout, checks that each required view exists, wraps
 * them in a CustomerDialogBinding and fills the texts from the saved session. The toolbar title
 * comes from a NavData extra that the launching intent must carry. Support email, phone and
 * website fall back to N/A when empty, and the address is built from five session fields. The call
 * row gets its icon, texts and a click listener. A missing view or missing NavData ends onCreate
 * with a NullPointerException.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch2.IntentCompat;

import be.ActionCallback;

import com.elnolio.R;

import d7.CustomerDialogBinding;

import f8.ViewFinder;

import rows.ComplaintBinding;

import java.io.Serializable;

import jb.MessageFormatter;

import app.menu.click.ClickListenerWrapper;

import app.session.SessionPrefs;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavData;

public final class AboutUsActivity extends ParentActivity {
    public static final int NO_FLAGS;
    /**
     * Set once in onCreate after every lookup succeeds, and read through getBinding.
     */
    public CustomerDialogBinding binding;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has stored the
     * binding, instead of returning null.
     */
    public final CustomerDialogBinding getBinding() {
        CustomerDialogBinding customerDialogBinding = this.binding;
        if (customerDialogBinding != null) {
            return customerDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; setContentView attaches the tree once all views are confirmed.
        View view = layoutInflater.inflate(R.layout.activity_about_us, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = R.id.app_logo;
        // The logo only has to exist; it is not stored in the binding.
        if ((ImageView) ViewFinder.find(view, R.id.app_logo) != null) {
            missingId = R.id.rowAdminCall;
            View rowAdminCallView = ViewFinder.find(view, R.id.rowAdminCall);
            if (rowAdminCallView != null) {
                // The call row is an included layout, so it gets its own ComplaintBinding, whose
                // icon, title, description and root are used further down.
                ComplaintBinding rowAdminCall = ComplaintBinding.bind(rowAdminCallView);
                missingId = R.id.tvAddress;
                TextView tvAddress = (TextView) ViewFinder.find(view, R.id.tvAddress);
                if (tvAddress != null) {
                    missingId = R.id.tvSupportCall;
                    TextView tvSupportCall = (TextView) ViewFinder.find(view, R.id.tvSupportCall);
                    if (tvSupportCall != null) {
                        missingId = R.id.tvSupportEmail;
                        TextView tvSupportEmail = (TextView) ViewFinder.find(view, R.id.tvSupportEmail);
                        if (tvSupportEmail != null) {
                            missingId = R.id.tvVersion;
                            TextView tvVersion = (TextView) ViewFinder.find(view, R.id.tvVersion);
                            if (tvVersion != null) {
                                missingId = R.id.tvWebsite;
                                TextView tvWebsite = (TextView) ViewFinder.find(view, R.id.tvWebsite);
                                if (tvWebsite != null) {
                                    // The root is cast to LinearLayout, so the layout's top view
                                    // must be one or a ClassCastException follows.
                                    binding = new CustomerDialogBinding((LinearLayout) view, rowAdminCall, tvAddress,
                                            tvSupportCall, tvSupportEmail, tvVersion, tvWebsite);
                                    setContentView((LinearLayout) getBinding().root);

                                    Intent intent = getIntent();
                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                    Serializable navExtra;
                                    // From API 33 the extra is read through IntentCompat. Older
                                    // versions read the raw NAV_DATA extra and treat a value of
                                    // any other type as absent.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        navExtra = IntentCompat.getNavData(intent);
                                    } else {
                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                        navExtra = (NavData) (serializableExtra instanceof NavData ? serializableExtra
                                                : null);
                                    }

                                    NavData navData = (NavData) navExtra;
                                    // Throws NullPointerException when the intent carried no
                                    // NavData, after the content view is already set.
                                    Intrinsics.checkNotNull(navData);
                                    setToolbarTitle("" + navData.title);

                                    TextView textView = (TextView) getBinding().tvSupportEmail;
                                    // One shared session object supplies every value read below.
                                    SessionPrefs userSession = SessionPrefs.instance;
                                    userSession.getClass();
                                    // Each value is read through its property delegate together
                                    // with its matching descriptor from the properties array.
                                    String cuEmail = (String) SessionPrefs.cuEmailProperty.getValue(userSession,
                                            SessionPrefs.properties[20]);

                                    // An empty value is shown as N/A, e.g. with no saved email the
                                    // field reads N/A instead of being blank.
                                    if (cuEmail.length() == 0) {
                                        cuEmail = "N/A";
                                    }
                                    textView.setText(cuEmail);

                                    TextView textView2 = (TextView) getBinding().tvSupportCall;
                                    String cuNo = (String) SessionPrefs.cuNoProperty.getValue(userSession,
                                            SessionPrefs.properties[19]);

                                    if (cuNo.length() == 0) {
                                        cuNo = "N/A";
                                    }
                                    textView2.setText(cuNo);

                                    TextView textView3 = (TextView) getBinding().tvWebsite;
                                    String cuSite = (String) SessionPrefs.cuSiteProperty.getValue(userSession,
                                            SessionPrefs.properties[21]);

                                    if (cuSite.length() == 0) {
                                        cuSite = "N/A";
                                    }
                                    textView3.setText(cuSite);

                                    TextView textView4 = (TextView) getBinding().tvAddress;
                                    String stringBuilderAppend = MessageFormatter.format(new StringBuilder().append((String) SessionPrefs.cuAdd1Property
                                            .getValue(userSession, SessionPrefs.properties[22])).append(" ").append((String) SessionPrefs.cuAdd2Property
                                            .getValue(userSession, SessionPrefs.properties[23])).append(" ").append((String) SessionPrefs.cuAdd3Property
                                            .getValue(userSession, SessionPrefs.properties[24])), " ", (String) SessionPrefs.cuCityProperty
                                            .getValue(userSession, SessionPrefs.properties[25]), " ",
                                            (String) SessionPrefs.cuStateProperty.getValue(userSession, SessionPrefs.properties[26]));
                                    textView4.setText(stringBuilderAppend);
                                    ((TextView) getBinding().tvVersion).setText("v1.0 (1)");

                                    // The call row's default icon is replaced with the landline
                                    // drawable, and its title and description come from string
                                    // resources.
                                    ImageView imageView = (ImageView) ((ComplaintBinding) getBinding().rowAdminCall).icon;
                                    Drawable IconCall = getDrawable(R.drawable.ic_landline);
                                    imageView.setImageDrawable(IconCall);

                                    ((TextView) ((ComplaintBinding) getBinding().rowAdminCall).title).setText(getString(R.string.click_to_call));
                                    ((TextView) ((ComplaintBinding) getBinding().rowAdminCall).description).setText(getString(R.string.call_req_desc));

                                    View linearLayout = (LinearLayout) ((ComplaintBinding) getBinding().rowAdminCall).root;
                                    // The whole call row is clickable; taps go to a
                                    // ClickListenerWrapper built with 1 around an ActionCallback
                                    // built with 2 and this activity.
                                    ActionCallback valueCallback = new ActionCallback(2, this);

                                    linearLayout.setOnClickListener(new ClickListenerWrapper(1, valueCallback));
                                    // This is the only exit without an exception; every failed
                                    // lookup falls through to the throw below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name, e.g. com.elnolio:id/tvWebsite, so the message
        // names the first view that was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
