package binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import rows.ComplaintBinding;

/** Binding of activity_profile. */
public final class ProfileBinding {
    public final RelativeLayout root;
    public final CardView cvEdit;
    public final ComplaintBinding rowBiometricLock;
    public final ComplaintBinding rowBiometricTransaction;
    public final ComplaintBinding rowChangePass;
    public final ComplaintBinding rowChangeSMSPass;
    public final ComplaintBinding rowKYC;
    public final ComplaintBinding rowLogout;
    public final ComplaintBinding rowSelfBank;
    public final TextView tvBalance;
    public final TextView tvFirmName;
    public final TextView tvMemCode;
    public final TextView tvMemberID;
    public final TextView tvName;
    public final TextView tvUserEmail;
    public final TextView tvUserLocation;
    public final TextView tvUserPhone;

    public ProfileBinding(RelativeLayout root, CardView cvEdit, ComplaintBinding rowBiometricLock,
                          ComplaintBinding rowBiometricTransaction, ComplaintBinding rowChangePass,
                          ComplaintBinding rowChangeSMSPass, ComplaintBinding rowKYC, ComplaintBinding rowLogout,
                          ComplaintBinding rowSelfBank, TextView tvBalance, TextView tvFirmName, TextView tvMemCode,
                          TextView tvMemberID, TextView tvName, TextView tvUserEmail, TextView tvUserLocation,
                          TextView tvUserPhone) {
        this.root = root;
        this.cvEdit = cvEdit;
        this.rowBiometricLock = rowBiometricLock;
        this.rowBiometricTransaction = rowBiometricTransaction;
        this.rowChangePass = rowChangePass;
        this.rowChangeSMSPass = rowChangeSMSPass;
        this.rowKYC = rowKYC;
        this.rowLogout = rowLogout;
        this.rowSelfBank = rowSelfBank;
        this.tvBalance = tvBalance;
        this.tvFirmName = tvFirmName;
        this.tvMemCode = tvMemCode;
        this.tvMemberID = tvMemberID;
        this.tvName = tvName;
        this.tvUserEmail = tvUserEmail;
        this.tvUserLocation = tvUserLocation;
        this.tvUserPhone = tvUserPhone;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
