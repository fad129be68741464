/*
 * Runs the follow-up step after a profile or settings dialog, chosen by the index given at
 * construction. Index 0 writes the values staged in the activity's fields into SessionPrefs,
 * refreshes the screen and then blanks those fields; index 1 opens logout navigation; the
 * remaining indexes switch off one of the two biometric toggles. ProfileActionHandler builds
 * indexes 0 and 1 as the callbacks of its success dialogs, so these steps run only after the user
 * closes the dialog.
 */
package app.handlers;

import android.widget.Switch;

import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.ProfileActivity;

import delegate.PropertyDelegate;
import app.session.NavigationType;
import app.session.SessionPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileAction implements Function0 {
    public final int index;
    public final ProfileActivity activity;

    public ProfileAction(ProfileActivity profileActivity, int index) {
        this.index = index;
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // getClass dereferences the session singleton, so a null instance throws
                // NullPointerException before any property is written.
                SessionPrefs userSession = SessionPrefs.instance;
                userSession.getClass();
                ProfileActivity profileActivity = this.activity;
                String firstName = profileActivity.userName;
                // Each staged value must be non-null or checkNotNullParameter throws, leaving the
                // properties written before it already stored.
                Intrinsics.checkNotNullParameter(firstName, "<set-?>");
                PropertyDelegate firstNameDelegate = SessionPrefs.fNameProperty;
                KProperty[] properties = SessionPrefs.properties;
                // The code pairs them as follows: userName to first name, userEmail to last name,
                // userPhone to Aadhaar, userLocation to PAN, memberCode to address, firmName to
                // city, balanceText2 to state ID and memberId to pin code.
                firstNameDelegate.setValue(firstName, properties[3]);
                String lastName = profileActivity.userEmail;
                Intrinsics.checkNotNullParameter(lastName, "<set-?>");
                SessionPrefs.lNameProperty.setValue(lastName, properties[4]);
                String aadhaarNo = profileActivity.userPhone;
                Intrinsics.checkNotNullParameter(aadhaarNo, "<set-?>");
                SessionPrefs.aadhaarNoProperty.setValue(aadhaarNo, properties[38]);
                String panNo = profileActivity.userLocation;
                Intrinsics.checkNotNullParameter(panNo, "<set-?>");
                SessionPrefs.panCarNoProperty.setValue(panNo, properties[39]);
                String firmAddress = profileActivity.memberCode;
                Intrinsics.checkNotNullParameter(firmAddress, "<set-?>");
                SessionPrefs.firmAddressProperty.setValue(firmAddress, properties[10]);
                String firmCity = profileActivity.firmName;
                Intrinsics.checkNotNullParameter(firmCity, "<set-?>");
                SessionPrefs.firmCityProperty.setValue(firmCity, properties[6]);
                // balanceText2 must hold a decimal integer, e.g. "27" stores 27; otherwise
                // parseInt throws NumberFormatException, so the pin code is not saved and the
                // fields are not cleared.
                SessionPrefs.stateIDProperty.setValue(Integer.parseInt(profileActivity.balanceText2), properties[40]);
                String pinCode = profileActivity.memberId;
                Intrinsics.checkNotNullParameter(pinCode, "<set-?>");
                SessionPrefs.pinCodeProperty.setValue(pinCode, properties[41]);
                // populateViews runs before the fields are blanked, so the screen shows the values
                // just stored; after clearing, a repeat call would fail at parseInt("") with
                // NumberFormatException.
                profileActivity.populateViews();
                profileActivity.userName = "";
                profileActivity.userEmail = "";
                profileActivity.userPhone = "";
                profileActivity.userLocation = "";
                profileActivity.memberCode = "";
                profileActivity.firmName = "";
                profileActivity.balanceText2 = "";
                profileActivity.memberId = "";
                break;
            }
            case 1: {
                ProfileActivity profileActivity = this.activity;
                ParentActivity.openNavigation(profileActivity, profileActivity, "Logout", NavigationType.LOGOUT, null, null, 24);
                break;
            }
            // Index 2 unchecks the biometric-lock row's switch.
            case 2:
                ((Switch) this.activity.getBinding().rowBiometricLock.toggle).setChecked(false);
                break;
            // Index 3 and every other unmatched value, negative included, uncheck the
            // biometric-transaction switch.
            default:
                ((Switch) this.activity.getBinding().rowBiometricTransaction.toggle).setChecked(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
