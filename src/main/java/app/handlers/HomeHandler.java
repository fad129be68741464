/*
 * Single callback for HomeActivity whose behaviour is chosen by the kind given at construction, so
 * the argument passed to invoke must have the type that kind expects. Kinds 0 and 4 expect an
 * ApiResponse, kinds 5 and 6 a HomeItemModel, and every other kind a View. API responses are read
 * from their MRRESP object, and each non-empty STMSG entry is handed to its own SyncCoroutine in
 * the activity's lifecycle scope. View clicks open reports, support contacts or navigation
 * targets, or toggle masked amounts. Checked exceptions from JSON parsing escape unwrapped through
 * sneakyThrow.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elnolio.R;
import com.elnolio.activity.AllReportActivity;
import com.elnolio.activity.HomeActivity;
import com.elnolio.activity.ParentActivity;

import app.auth.DialogUtils;
import app.model.ApiResponse;
import app.home.HomeItemModel;
import models.PaymentMode;
import models.OperatorInfo;
import app.nav.NavCallback;
import app.session.NavigationType;
import app.session.SessionPrefs;
import app.util.CoroutineUtils;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.util.SyncCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeHandler implements app.functions.ItemCallback {
    /**
     * Selects the branch that invoke runs; it is final, so one instance always behaves the same
     * way.
     */
    public final int kind;

    public final HomeActivity activity;

    public HomeHandler(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Throwable, including a JSONException from getJSONObject or getString, is rethrown as
        // it is, so callers see the original exception rather than a wrapper.
        try {
            HomeActivity homeActivity = this.activity;
            switch (this.kind) {
                case 0: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    JSONObject json = apiResponse.data;
                    // A response without a data object is skipped silently, and the call still
                    // returns Unit.
                    if (json != null) {
                        // getJSONObject and getString throw if MRRESP or STCODE is missing. The
                        // optString reads below instead fall back to an empty string.
                        JSONObject response = json.getJSONObject("MRRESP");
                        // Only a status code of exactly "0" leads to parsing; any other code is
                        // ignored without a message.
                        if (response.getString("STCODE").equals("0")) {
                            JSONArray jsonArray = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                // Empty objects are skipped, so an STMSG array like [{},
                                // {"SERVICEID":"5"}] launches a single coroutine.
                                if (item.length() != 0) {
                                    OperatorInfo operatorInfo = new OperatorInfo();
                                    operatorInfo.serviceID = item.optString("SERVICEID");
                                    operatorInfo.serviceName = item.optString("SERVICENAME");
                                    operatorInfo.smsCode = item.optString("SMSCODE");
                                    operatorInfo.serviceType = item.optString("SERVICETYPE");
                                    operatorInfo.serviceMode = item.optString("SERVICEMODE");
                                    operatorInfo.oprID = item.optString("OPERATORID");
                                    operatorInfo.plansLink = item.optString("LINK");
                                    operatorInfo.ubTag = item.optString("UB");
                                    // oprImage is set to an empty string rather than read from the
                                    // response.
                                    operatorInfo.oprImage = "";
                                    // Each operator gets its own launch in the activity's
                                    // lifecycle scope, so the work is tied to that activity's
                                    // lifecycle.
                                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), null, new SyncCoroutine(homeActivity, operatorInfo, null, 7), 3);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    homeActivity.startActivity(new Intent(homeActivity, AllReportActivity.class));
                    return Unit.INSTANCE;
                }
                case 2: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    SessionPrefs userSession = SessionPrefs.instance;
                    userSession.getClass();
                    // Reads the cuNoProperty value from the shared SessionPrefs instance through
                    // its delegated property entry.
                    String contactNumber = (String) SessionPrefs.cuNoProperty.getValue(userSession, SessionPrefs.properties[19]);
                    String message = "Hello Admin,\n\nI need support regarding my account/service.\n\nMember Code: "
                            + userSession.getMemberCode() + "\nMobile Number: " + userSession.getMobNo() + "\n\nPlease assist me. Thank you.";
                    // Strips spaces, hyphens and parentheses: "+91 (98) 765-43210" becomes
                    // "+919876543210".
                    String phone = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(contactNumber, " ", ""), "-", ""), "(", ""), ")", "");
                    // The +91 prefix is dropped and a bare 91 is added back below. For example,
                    // both "+919876543210" and "9876543210" end up as "919876543210", the form the
                    // wa.me link uses.
                    if (StringUtils.startsWith(phone, "+91", false)) {
                        phone = phone.substring(3);
                        Intrinsics.checkNotNullExpressionValue(phone, "substring(...)");
                    }
                    String whatsAppNumber = !StringUtils.startsWith(phone, "91", false) ? "91".concat(phone) : phone;
                    try {
                        // Uri.encode escapes the line breaks and spaces of the message, so it
                        // survives as the text query parameter.
                        Uri uri = Uri.parse("https://wa.me/" + whatsAppNumber + "?text=" + Uri.encode(message));
                        // The chooser lets the user pick which app opens the link. The catch shows
                        // a toast when no app can handle it.
                        homeActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), "Open with"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(homeActivity, "No application found to open WhatsApp.", Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    SessionPrefs userSession = SessionPrefs.instance;
                    userSession.getClass();
                    // Same cleanup as kind 2, but any +91 prefix is kept, because the number goes
                    // straight into a tel: URI.
                    String replace = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace((String) SessionPrefs.cuNoProperty.getValue(userSession, SessionPrefs.properties[19]), " ", ""), "-", ""), "(", ""), ")", "");
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:".concat(replace)));
                    homeActivity.startActivity(intent);
                    return Unit.INSTANCE;
                }
                case 4: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    JSONObject json = apiResponse.data;
                    if (json != null) {
                        JSONObject response = json.getJSONObject("MRRESP");
                        if (response.getString("STCODE").equals("0")) {
                            JSONArray jsonArray = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                if (item.length() != 0) {
                                    // Same response shape and filtering as kind 0, but each entry
                                    // becomes a PaymentMode holding only ID and NAME.
                                    PaymentMode memberItem = new PaymentMode();
                                    String id = item.optString("ID");
                                    Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                                    memberItem.id = id;
                                    String name = item.optString("NAME");
                                    Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                                    memberItem.name = name;
                                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), null, new SyncCoroutine(homeActivity, memberItem, null, 8), 3);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    HomeItemModel homeItemModel = (HomeItemModel) obj;
                    Intrinsics.checkNotNullParameter(homeItemModel, "it");
                    // Opens the navigation target of the tapped home item under its title.
                    ParentActivity.openNavigation(homeActivity, homeActivity, homeItemModel.title, homeItemModel.navigationType, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 6: {
                    HomeItemModel homeItemModel = (HomeItemModel) obj;
                    Intrinsics.checkNotNullParameter(homeItemModel, "it");
                    // Differs from kind 5 only in passing a NavCallback bound to this activity and
                    // a different final argument.
                    ParentActivity.openNavigation(homeActivity, homeActivity, homeItemModel.title, homeItemModel.navigationType, null, new NavCallback(2, homeActivity), 8);
                    return Unit.INSTANCE;
                }
                case 7: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The boolean returned by toggleMaskedText picks the eye icon (true gives
                    // ic_eye_on, false gives ic_eye_off), keeping the icon in step with the
                    // balance text.
                    if (ParentActivity.toggleMaskedText((TextView) homeActivity.getBinding().balanceText)) {
                        ((ImageView) homeActivity.getBinding().balanceEye).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_on));
                    } else {
                        ((ImageView) homeActivity.getBinding().balanceEye).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_off));
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // A visibility of 0 is View.VISIBLE, so the News dialog opens only while the
                    // news text is shown; otherwise the tap does nothing.
                    if (((TextView) homeActivity.getBinding().newsText).getVisibility() == 0) {
                        DialogUtils.showStatusDialog(5, homeActivity, "News!", ((TextView) homeActivity.getBinding().newsText).getText().toString());
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Same toggle as kind 7, applied to the commission text and its eye icon.
                    if (ParentActivity.toggleMaskedText((TextView) homeActivity.getBinding().commissionText)) {
                        ((ImageView) homeActivity.getBinding().commissionEye).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_on));
                    } else {
                        ((ImageView) homeActivity.getBinding().commissionEye).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_off));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Every kind not matched above, including kinds above 9 and negative kinds,
                    // opens the Earning Report screen.
                    ParentActivity.openNavigation(homeActivity, homeActivity, "Earning Report", NavigationType.EARNING_REP, null, null, 24);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
