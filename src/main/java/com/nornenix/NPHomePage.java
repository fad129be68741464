/*
 * Hosts the home screen that an outside app launches with a session and location, reads the
 * server's menu rights, and then either forwards to the page for the requested service or shows a
 * grid of the services those rights allow. onCreate copies the launch extras into the shared
 * AppConfig fields, checks them in a fixed order, themes the container and sends the menu request.
 * The reply lands in setmenuright, which stores the split rights in AppConfig.rights, opens the
 * matching service page and calls buildMenu to fill the RecyclerView. Each onResume runs a root
 * check, and a rooted device ends the page through finishWithMessage, which hands exitMessage back
 * to the caller.
 */
package com.nornenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;
import app.callback.ActionDispatcher;
import app.callback.CallbackHandler;
import app.dispatch4.CallbackDispatcher;
import app.dispatch3.TypedDelegate;
import listeners.ApiCallback;

import app.dialog.ExitClickListener;

import f8.AppConfig;
import config.NewsState;

import com.elnolio.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import model.MenuItem2;
import app.model.MenuItem3;

public final class NPHomePage extends MainActivity {
    /**
     * Maps each service id from serviceIds to its label and icon, rebuilt whenever buildMenu runs
     * with an empty menuItems.
     */
    public HashMap<String, MenuItem2> menuMap;
    public MenuItem2 menuEntry;
    /**
     * Entries shown in the grid; an empty list is what makes buildMenu rebuild them, so callers
     * reset it to a new list first.
     */
    public ArrayList<MenuItem3> menuItems;
    public TextView newsTextView;

    public StringBuilder newsBuilder;
    public String newsText;

    /**
     * Raw comma-separated MRIGHTS string from the last successful menu reply, and empty until one
     * arrives.
     */
    public String rightsText = "";

    /**
     * Looks a view up once and keeps it in viewCache; a null result is not stored, so a later call
     * for the same id searches the layout again.
     */
    public final View findCachedView(int layoutId) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        Integer viewId = Integer.valueOf(layoutId);
        View cachedView = map.get(viewId);
        if (cachedView == null) {
            View foundView = findViewById(layoutId);
            if (foundView != null) {
                map.put(viewId, foundView);
                cachedView = foundView;
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }

    /**
     * Field initializers run before any method, so the cache exists before findCachedView is first
     * called even though it is declared below that method.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Icon ids for the allowed services, packed from index 0 in serviceIds order and kept parallel
     * to the labels buildMenu collects.
     */
    public int[] drawableFetch;
    public String pendingText;
    /**
     * True shows an exit confirmation on back; false closes the session at once. onCreate
     * overwrites it from the IsBackDialog extra.
     */
    public boolean isBackDialog = true;

    // Handles the app menu response: stores the rights and opens the page for the requested service.
    public static final void setmenuright(NPHomePage page, JSONObject response) {
        try {
            // STCODE 0 is the success path; any other code shows the server's STMSG text and
            // leaves the page as it is.
            if (response.getInt("STCODE") == 0) {
                String menuRights = response.getString("MRIGHTS");
                page.rightsText = menuRights;
                // Splits with no limit on the parts, so "101,501" becomes ["101", "501"] and an
                // empty string becomes one empty entry.
                String[] rights = StringsKt.split(menuRights, new String[]{","}, false, 0).toArray(new String[0]);
                page.currentItem = new MenuItem3();
                AppConfig.rights = rights;
                Log.e("MENU_RIGHT->", "setmenuright: " + page.rightsText);

                // The electricity check stands on its own, not as part of the else-if chain, so
                // the chain below is still evaluated after it matches.
                if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npelectricityserviceid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                }
                if (AppConfig.serviceType.equals(page.getResources().getString(R.string.billpaysertype))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.nplandserviceid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npgasserviceid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npinsuranceid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.nploanser))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npwaterid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.nppostpaid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npaeps))) {
                    // AEPS does not open a page here; it asks for the agent's 2FA status, and the
                    // reply goes to TypedDelegate with code 28.
                    page.sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, new TypedDelegate(28, page));
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npaadharsertpe))) {
                    // Same status request as the AEPS branch, but the reply goes to an ApiCallback
                    // with code 1 instead.
                    page.sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, new ApiCallback(page, 1));
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npkyc))) {
                    Intent intent = new Intent(page, NPEditeProfile.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npfastag))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.nplpggas))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npbillcreditcard))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.npotherutilitysertype))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", page.getResources().getString(R.string.otherutility));
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.settingsertype))) {
                    Intent intent = new Intent(page, NPSettingsList.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.live_credit_card))) {
                    Intent intent = new Intent(page, NPIPCreditCardActivity.class);
                    intent.putExtra("isSerType", true);
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.txt_npkyc))) {
                    Intent intent = new Intent(page, NPEditeProfile.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.reportsertype))) {
                    Intent intent = new Intent(page, NPReportList.class);
                    intent.putExtra("pagenm", "Home");
                    intent.putExtra("isSerType", true);
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serviceType.equals(page.getResources().getString(R.string.default_code))) {
                    // The default code closes this page without opening another.
                    page.finish();
                }
                // Runs on every successful reply, after any branch that has already called finish,
                // because finish does not end this method.
                page.menuItems = new ArrayList<>();
                page.buildMenu();
                return;
            }
            // Any missing key or wrong type in the JSON throws and falls to the generic message
            // below.
            MainActivity.showMessage(R.drawable.nperror, page, response.getString("STMSG"));
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showMessage(R.drawable.nperror, page, "Something goes wrong");
        }
    }

    // Handles the agent 2FA status: asks for authentication first, or opens the requested service.
    public static final void handleAgent2FAStatus(NPHomePage page, JSONObject response, String serviceName) {
        try {
            if (response.getInt("STCODE") == 0) {
                int authStatus = response.getInt("TFAS");
                String aadhaarNo = response.getString("AANO");
                String mobileNo = response.getString("AMNO");
                // TFAS 1 and 2 both open the authentication page, passing the target service as
                // nextpagenm; they differ only in Method, "10" or "11". A TFAS value other than 0,
                // 1 or 2 does nothing.
                if (authStatus != 0) {
                    if (authStatus == 1) {
                        Intent intent = new Intent(page, NPAepsFAAuthentication.class);
                        intent.putExtra("pagenm", "Home");
                        intent.putExtra("nextpagenm", serviceName);
                        intent.putExtra("AANO", aadhaarNo);
                        intent.putExtra("Mob", mobileNo);
                        intent.putExtra("Method", "10");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        page.finish();
                        return;
                    }
                    if (authStatus == 2) {
                        Intent intent = new Intent(page, NPAepsFAAuthentication.class);
                        intent.putExtra("pagenm", "Home");
                        intent.putExtra("nextpagenm", serviceName);
                        intent.putExtra("AANO", aadhaarNo);
                        intent.putExtra("Mob", mobileNo);
                        intent.putExtra("Method", "11");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        page.finish();
                        return;
                    }
                } else {
                    // With TFAS 0 the service name is matched against the AEPS and Aadhaar pay
                    // labels; the AEPS page also receives isBack.
                    if (serviceName.equals(page.getResources().getString(R.string.aeps))) {
                        Intent intent = new Intent(page, NPAeps.class);
                        intent.putExtra("pagenm", "Home");
                        intent.putExtra("isBack", true);
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        page.finish();
                        return;
                    }
                    if (serviceName.equals(page.getResources().getString(R.string.aadharpay))) {
                        Intent intent = new Intent(page, NPAdharpay.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        page.finish();
                    }
                }
                // Reached when TFAS 0 names neither service, so the home page stays open.
                return;
            }
            MainActivity.showMessage(R.drawable.nperror, page, response.getString("STMSG"));
        } catch (Exception e) {
            // As in setmenuright, a parse failure shows a generic message.
            e.printStackTrace();
            MainActivity.showMessage(R.drawable.nperror, page, "Something goes wrong");
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {

            super.onCreate(bundle);
            setContentView(R.layout.np_home_page);


            Intent intent = getIntent();
            // Read before any check, so the back behaviour applies even when the launch is
            // rejected.
            isBackDialog = intent.getBooleanExtra("IsBackDialog", true);

            // The session key extra is what marks a fresh launch; without it the values already
            // held in AppConfig stay in use.
            if (intent.hasExtra("sesionkey")) {
                // An absent checked extra becomes "", so the empty checks below catch extras that
                // are missing as well as those passed as empty strings. Sertype is sent only for
                // the live AEPS and Aadhaar services; absent, it stays "null" and passes.
                AppConfig.sessionId = extraOrEmpty(intent, "sesionkey");
                AppConfig.accessKey = extraOrEmpty(intent, "accesskey");
                AppConfig.appName = extraOrEmpty(intent, "app_name");
                AppConfig.latitude = extraOrEmpty(intent, "Latitude");
                AppConfig.longitude = extraOrEmpty(intent, "Longitude");
                AppConfig.accuracy = extraOrEmpty(intent, "Accuracy");
                // String.valueOf turns a missing URL into the text "null", so the URL is never
                // rejected by the checks below.
                AppConfig.url = String.valueOf(intent.getStringExtra("URL"));
                AppConfig.themeColor = extraOrEmpty(intent, "Colour");
                AppConfig.serviceType = String.valueOf(intent.getStringExtra("Sertype"));
                intent.getBooleanExtra("isUAT", false);
                intent.getStringExtra("env");

                // ATstatus defaults to false when absent, which sends the menu request to the
                // ActionDispatcher reply handler below.
                if (intent.hasExtra("ATstatus")) {
                    AppConfig.atStatus = intent.getBooleanExtra("ATstatus", false);
                } else {
                    AppConfig.atStatus = false;
                }
                AppConfig.channelId = 6;

                // Only the first empty value is reported. Its message goes into exitMessage before
                // the session-close request is sent, and the return skips theming and the menu
                // request.
                if (AppConfig.sessionId.equals("")) {

                    exitMessage = "Please provide sessionId";
                    logoutSession();
                    return;

                } else if (AppConfig.accessKey.equals("")) {

                    exitMessage = "Please provide accessKey";
                    logoutSession();
                    return;

                } else if (AppConfig.appName.equals("")) {

                    exitMessage = "Please provide app name";
                    logoutSession();
                    return;

                } else if (AppConfig.latitude.equals("")) {

                    exitMessage = "Please provide latitude";
                    logoutSession();
                    return;

                } else if (AppConfig.longitude.equals("")) {

                    exitMessage = "Please provide longitude";
                    logoutSession();
                    return;

                } else if (AppConfig.accuracy.equals("")) {

                    exitMessage = "Please provide geo location";
                    logoutSession();
                    return;

                } else if (AppConfig.themeColor.equals("")) {
                    exitMessage = "Please provide Colour";
                    logoutSession();
                    return;

                } else if (AppConfig.serviceType.equals("")) {
                    exitMessage = "Please select service";
                    logoutSession();
                    return;
                }
            } else {
                // No session extras: the page still loads from the stored AppConfig values, but
                // the exit reason is set for when it is closed.
                exitMessage = "User exit from services";
            }

            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.npllcontainer);
            String colour = AppConfig.themeColor;
            // Color.parseColor throws IllegalArgumentException for text it cannot read, so Colour
            // must be a form such as "#RRGGBB".
            linearLayout.setBackgroundColor(Color.parseColor(colour));

            // Three cases: ATstatus with a service sends the menu request to CallbackHandler code
            // 26, no ATstatus sends it to ActionDispatcher code 27, and ATstatus with an empty
            // service rebuilds the grid from rights already stored.
            if (AppConfig.atStatus && !AppConfig.serviceType.equals("")) {
                sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, new CallbackHandler(26, this));
            } else if (!AppConfig.atStatus) {
                sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, new ActionDispatcher(27, this));
            } else {
                String[] rights = AppConfig.rights;
                if (rights.length != 0) {
                    menuItems = new ArrayList<>();
                    buildMenu();
                }
            }

            newsTextView = (TextView) findViewById(R.id.tv_npnewslist);
            // The news list is fetched only while NewsState.needsLoad is set; clearing it here
            // means later launches reuse the stored news.
            boolean isNewData = NewsState.needsLoad;
            if (isNewData) {

                newsBuilder = new StringBuilder();

                NewsState.newsList = new ArrayList<>();
                sendRequest("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, new CallbackDispatcher(25, this));
                NewsState.needsLoad = false;
            }

            // Visibility follows whatever NewsState.newsText holds when this line runs.
            if (NewsState.newsText.equals("")) {
                initCommonViews();
                View newsTextView = this.newsTextView;
                // Gone, so an empty news bar takes no space.
                newsTextView.setVisibility(View.GONE);
            } else {
                initCommonViews();
                View newsTextView2 = this.newsTextView;
                newsTextView2.setVisibility(View.VISIBLE);

                TextView newsTextView3 = this.newsTextView;
                // A single-line, selected TextView is what lets marquee scrolling run when the
                // layout sets that ellipsize mode.
                newsTextView3.setSelected(true);
                TextView newsTextView4 = this.newsTextView;
                newsTextView4.setSingleLine(true);
                TextView newsTextView5 = this.newsTextView;
                newsTextView5.setText(NewsState.newsText);
            }
        }


    @Override
    public final void onResume() {
        super.onResume();
        // Three checks are tried in turn, and the first hit marks the device rooted: test-keys in
        // the build tags, a su file at a known path, then the output of which su.
        String tag = Build.TAGS;
        boolean isRooted = false;

        if (tag != null && StringsKt.contains(tag, "test-keys", false)) {
            // A test-keys build counts as rooted.
            isRooted = true;
        } else {

            String[] SU_BINARY_PATHS = new String[]{
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
            };


            String[] strArr = SU_BINARY_PATHS;

            int i = 0;

            // The loop stops at the first path that exists; only when none exists does the else
            // branch run the which lookup, once, and then break.
            while (true) {
                if (i < strArr.length) {

                    String it = strArr[i];

                    if ((new File(it)).exists()) {

                    isRooted = true;
                        break;
                    }

                    i++;
                } else {

                    Process process = null;

                    try {

                        // Runs which to search the PATH for a su binary, catching installs outside
                        // the fixed paths.
                        process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});

                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                        // which prints a line only when it finds su, so any output counts as
                        // rooted.
                        if (bufferedReader.readLine() != null) {
                            isRooted = true;
                        }


                    } catch (Throwable th) {
                        // A failed lookup counts as not rooted.
                    } finally {

                        // The child process is destroyed whether the lookup succeeded, found
                        // nothing or threw.
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    break;
                }
            }
        }

        // The rooted case sets the same text as exitMessage, so the caller receives it through
        // finishWithMessage as well as seeing the toast.
        if (isRooted) {
            exitMessage = "This device is rooted. You can't use this app.";


            Toast.makeText(this, "This device is rooted. You can't use this app.", Toast.LENGTH_LONG).show();
            finishWithMessage();
        }


    }

    /**
     * Returns exitMessage to the launching activity under the key "msg", then closes this page.
     */
    public final void finishWithMessage() {

        Intent intent = new Intent();
        intent.putExtra("msg", exitMessage);
        // -1 is Activity.RESULT_OK, so the result counts as success even when it carries an error
        // message.
        setResult(-1, intent);
        finish();

    }


    /**
     * Asks the server to close the session; what happens after the reply is left to the
     * ApiCallback with code 0.
     */
    public final void logoutSession() {
        sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ApiCallback(this,0));
    }

    /**
     * Turns a missing string extra into "", so a single empty check in onCreate covers both absent
     * and empty values.
     */
    private static String extraOrEmpty(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }


    @Override
    public final void onBackPressed() {
        // When IsBackDialog was false, back closes the session without asking.
        boolean isBack = isBackDialog;
        if (!isBack) {
            logoutSession();
            return;
        }
        // The negative button has no listener and only dismisses; the positive button hands off to
        // ExitClickListener with code 2.
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("Do you want to exit?").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new ExitClickListener(2, this)).create().show();
    }

    // Helper: Default service IDs array helper.
    public final String[] serviceIds() {
        // Position i here matches position i in loadMenuLabels and in the icon table in buildMenu,
        // so "181" gets the CMS label and icon and "171" gets Paytm UPI. A new array is built on
        // each call.
        return new String[]{"101", "111", "121", "131", "141", "151", "161", "181", "171", "901", "501", "502", "503"};
    }

    // Helper: Load all menu labels.
    public final String[] loadMenuLabels() {
        // Reads the 13 menu labels from string resources and also stores the first twelve in label
        // fields.
        String utility = getResources().getString(R.string.utility);
        utilityLabel = utility;

        String npotherutility = getResources().getString(R.string.npotherutility);
        otherUtilityLabel = npotherutility;

        String wallet = getResources().getString(R.string.wallet);
        walletLabel = wallet;

        String creditCard = getResources().getString(R.string.txt_npipcreditcard);
        creditCardLabel = creditCard;

        String aeps = getResources().getString(R.string.aeps);
        aepsLabel = aeps;

        String aadharpay = getResources().getString(R.string.aadharpay);
        aadharPayLabel = aadharpay;

        String miniatm = getResources().getString(R.string.miniatm);
        miniAtmLabel = miniatm;

        String cms = getResources().getString(R.string.cms);
        cmsLabel = cms;

        String paytm = getResources().getString(R.string.paytmupi);
        paytmUpiLabel = paytm;

        String nperport = getResources().getString(R.string.report);
        reportLabel = nperport;

        String npkyc = getResources().getString(R.string.txt_npkyc);
        kycLabel = npkyc;

        String npBankInfo = getResources().getString(R.string.txt_npmybank);
        myBankLabel = npBankInfo;

        // The settlement label is only returned, not stored in a field like the others.
        String npsettlement = getResources().getString(R.string.txt_npsettlemnet);



        return new String[]{utilityLabel, otherUtilityLabel, walletLabel, creditCardLabel, aepsLabel, aadharPayLabel, miniAtmLabel, cmsLabel, paytmUpiLabel, reportLabel, kycLabel, myBankLabel, npsettlement};
    }

    /**
     * Rebuilds the entries only when menuItems is empty; otherwise it just reattaches the current
     * list to the grid.
     */
    public final void buildMenu() {
        // Build the menu entries only while the list is empty.
        if (menuItems.size() == 0) {
            menuMap = new HashMap<>();
            String[] labels = loadMenuLabels();

            // Build menuMap entries.
            for (int i = 0; i < 13; i++) {
                MenuItem2 item = new MenuItem2();
                menuEntry = item;
                item.label = labels[i];
                // The icon table follows the same positions as the labels and service ids, so
                // index i gets icon i.
                int[] iconIds = {
                        R.drawable.icnp_utilityservice,  // index 0
                        R.drawable.icnp_other,         // index 1
                        R.drawable.icnp_wallet,        // index 2
                        R.drawable.icnp_creditcard,     // index 3
                        R.drawable.icnp_aeps,          // index 4
                        R.drawable.np_adhar,           // index 5
                        R.drawable.icnp_atm,           // index 6
                        R.drawable.icnp_cms,           // index 7
                        R.drawable.icnp_paytmupi,      // index 8
                        R.drawable.icnp_report,        // index 9
                        R.drawable.icnp_kyc,           // index 10
                        R.drawable.icnp_bank,          // index 11
                        R.drawable.icnp_fund           // index 12
                };
                item.iconResId = iconIds[i];

                // Each id maps to the item just built, so the map ends with 13 entries.
                menuMap.put(serviceIds()[i], menuEntry);
            }

            // Reload the labels.
            labels = loadMenuLabels();

            // Match rights to drawable resources.
            String[] rightFetch = new String[13];
            // Both arrays are filled from index 0 with no gaps, so their order follows serviceIds,
            // not the order of the rights.
            drawableFetch = new int[13];
            int counter = 0;

            // Only the 13 known ids are tested. For rights "501,101,999", counter 0 gets the
            // utility entry and counter 1 the report entry; "999" is ignored, and a right listed
            // twice still yields one entry.
            for (int j = 0; j < 13; j++) {
                Object[] rights = AppConfig.rights;
                // A fresh copy of the rights is taken for each id before the containment test.
                String[] rightsArray = Arrays.copyOf((String[]) rights, ((String[]) rights).length);
                if (Arrays.asList(rightsArray).contains(serviceIds()[j])) {
                    MenuItem2 item = null;
                    if (menuMap != null) {
                        item = menuMap.get(serviceIds()[j]);
                    }
                    rightFetch[counter] = item.label;
                    drawableFetch[counter] = item.iconResId;
                    counter++;

                }
            }



            menuItems = new ArrayList<>();
            for (int k = 0; k < 13; k++) {
                String label = rightFetch[k];
                // Slots past the last match keep a null label and a zero icon, so only the first
                // counter entries become menu items.
                if (label != null && drawableFetch[k] != 0) {
                    MenuItem3 menuItem = currentItem = new MenuItem3();
                    menuItem.title = label;

                    MenuItem3 item = currentItem;
                    int[] drawableids = drawableFetch;


                    item.icon = drawableids[k];
                    List<MenuItem3> menuItemsList = menuItems;
                    MenuItem3 currentLvlItem = currentItem;
                    menuItemsList.add(currentLvlItem);
                }
            }

            // Always add Settings option.
            MenuItem3 settings = currentItem = new MenuItem3();
            // Settings is added after the rights-based entries, so it is always the last tile,
            // even when no rights match.
            String settingsLabel = getResources().getString(R.string.npsettings);
            settings.title = settingsLabel;
            currentItem.icon = R.drawable.npsettings;
            ArrayList<MenuItem3> menuItemsList = menuItems;
            MenuItem3 menuItem = currentItem;

            menuItemsList.add(menuItem);
        }

        Log.e("MENU_RIGHT->", "setmenuright: " + AppConfig.rights);

        // Create adapter
        ArrayList<MenuItem3> menuItemsList = menuItems;
        // The adapter is built only for a non-null list; a null list leaves the grid with no
        // adapter.
        ReportAdapter3 adapter = (menuItemsList != null) ? new ReportAdapter3(this, (ArrayList) menuItemsList) : null;

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.other_recycler_view);
        // Two columns, so entries fill the grid in pairs, left to right.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    // The names the module's reply dispatchers use for setmenuright and handleAgent2FAStatus.
    public static void handleResponse(NPHomePage page, JSONObject response) {
        setmenuright(page, response);
    }

    public static void handleServiceResponse(NPHomePage page, JSONObject response, String serviceName) {
        handleAgent2FAStatus(page, response, serviceName);
    }
}
