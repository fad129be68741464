/*
 * Serves as one callback type for several roles on the all-menu screen, with the role picked by
 * the mode passed to the constructor. Modes 0 to 3 expand or collapse one section of the screen:
 * the menu, recent, favourite or search list, together with its arrow icon. Mode 4 handles an API
 * response: it shows or hides the shared loading dialog and reports errors. Mode 7 checks some
 * navigation types for a location request or a UPI KYC status check, and modes 5, 6 and above open
 * the tapped item directly. Checked exceptions thrown inside invoke leave it unwrapped through
 * sneakyThrow.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.activity.AllMenuActivity;
import com.elnolio.activity.ParentActivity;

import app.auth.DialogUtils;
import app.model.ApiResponse;
import app.home.HomeItemModel;
import kotlin.jvm.internal.Intrinsics;
import views.DialogHelper;
import app.session.NavigationType;
import app.session.ServiceMenuHelper;

import org.json.JSONObject;

public final class AllMenuHandler implements app.functions.ItemCallback {
    /**
     * Picks the branch of invoke and never changes, so each instance keeps a single role for its
     * whole life.
     */
    public final int mode;
    /**
     * Supplies the view binding for the toggle modes and is the context and target for every
     * navigation call.
     */
    public final AllMenuActivity activity;

    public AllMenuHandler(AllMenuActivity allMenuActivity, int mode) {
        this.mode = mode;
        this.activity = allMenuActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (this.mode) {
                case 0: {
                    View it = (View) obj;
                    // Throws if the clicked view is null; the view is not used after this check.
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The list and its arrow are passed together, so the helper can change both
                    // the list and the icon that shows its state.
                    ServiceMenuHelper.toggleExpand((RecyclerView) this.activity.getActivityAllMenuBinding().menuRecycler, (ImageView) this.activity.getActivityAllMenuBinding().menuToggle);
                    return unit;
                }
                case 1: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ServiceMenuHelper.toggleExpand((RecyclerView) this.activity.getActivityAllMenuBinding().recentList, (ImageView) this.activity.getActivityAllMenuBinding().recentToggle);
                    return unit;
                }
                case 2: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ServiceMenuHelper.toggleExpand((RecyclerView) this.activity.getActivityAllMenuBinding().favouriteList, (ImageView) this.activity.getActivityAllMenuBinding().favouriteToggle);
                    return unit;
                }
                case 3: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ServiceMenuHelper.toggleExpand((RecyclerView) this.activity.getActivityAllMenuBinding().searchList, this.activity.getActivityAllMenuBinding().searchToggle);
                    return unit;
                }
                case 4: {
                    // The response is read without a null check, so a null obj fails on the first
                    // field access.
                    ApiResponse it = (ApiResponse) obj;
                    // When the request is no longer loading, the loading dialog is dismissed only if
                    // it exists and is showing.
                    if (it.isLoading) {
                        DialogHelper.show(this.activity);
                    } else {
                        // The dialog is a static shared by every screen that uses DialogHelper, so
                        // it is null-checked here and read again before it is dismissed.
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog loadingDialog = DialogHelper.dialog;
                            Intrinsics.checkNotNull(loadingDialog);
                            loadingDialog.dismiss();
                        }
                    }
                    // The error and the data are checked separately, so a response that carries
                    // both shows the error dialog and still reads the data.
                    String error = it.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        DialogUtils.showStatusDialog(2, this.activity, "Error!", error);
                    }
                    JSONObject data = it.data;
                    if (data != null) {
                        // Throws JSONException if MRRESP or STCODE is missing; the outer catch
                        // rethrows it unchanged.
                        String status = data.getJSONObject("MRRESP").getString("STCODE");
                        if (!status.equals("0")) {
                            status.equals("1");
                        }
                    }
                    return unit;
                }
                case 5: {
                    HomeItemModel item = (HomeItemModel) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    String title = item.title;
                    NavigationType type = item.type;
                    // Passes the item's title and navigation type, with null for the two optional
                    // arguments.
                    ParentActivity.openNavigation(this.activity, this.activity, title, type, null, null, 24);
                    return unit;
                }
                case 6: {
                    HomeItemModel item = (HomeItemModel) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    String title = item.title;
                    NavigationType type = item.type;
                    ParentActivity.openNavigation(this.activity, this.activity, title, type, null, null, 24);
                    return unit;
                }
                case 7: {
                    HomeItemModel item = (HomeItemModel) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    NavigationType type = item.type;
                    // Branches on the enum's declaration position, so reordering NavigationType
                    // changes which items take the location or KYC path.
                    int ordinal = type.ordinal();
                    ParentActivity parentActivity = this.activity;
                    switch (ordinal) {
                        // These navigation types request the location before opening.
                        case 56:
                        case 57:
                        case 58:
                        case 59:
                            // Stored on the activity before the request, because the ParentAction
                            // callback is given only the activity and a mode, not the item.
                            parentActivity.navigationType = type;
                            parentActivity.requestLocation(new ParentAction(parentActivity, 4));
                            break;
                        case 60:
                            // Cleared before the KYC status request starts.
                            parentActivity.biometricSheet = null;
                            parentActivity.requestUpiKycStatus();
                            break;
                        default:
                            ParentActivity.openNavigation(parentActivity, parentActivity, item.title, item.type, null, null, 24);
                            break;
                    }
                    return unit;
                }
                // Also covers mode 8 and above; it behaves the same as modes 5 and 6.
                default: {
                    HomeItemModel item = (HomeItemModel) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    String title = item.title;
                    NavigationType type = item.type;
                    ParentActivity.openNavigation(this.activity, this.activity, title, type, null, null, 24);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only satisfies the compiler's return
            // check.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as is, with its stack
        // trace.
        throw (T) thrown;
    }
}
