/*
 * Exposes one shared set of stored account and settings values as typed getters and setters over
 * preference-backed delegates. Each delegate field is paired with an entry of the properties array
 * by position: getters pass this and that entry to getValue, and setters pass the new value and
 * the entry to setValue. The static initializer reads the stored balance string from
 * AppHolder.storage when the class is first touched, so storage must be ready before any access,
 * including access to instance. Several getters only forward to a primary getter, and getUserRole
 * reads the store directly instead of going through its delegate.
 */
package app.session;

import app.database.BoolPrefDelegate;
import app.database.IntPreference;
import app.dispatch3.AppStorage;
import delegate.PropertyDelegate;
import flow.BalanceFactory;
import flow.BalanceFlow;
import flow.BalanceValue;
import app.util.AppHolder;
import app.prefs.PrefsStore;
import kotlin.reflect.KProperty;
import runtime.PropertyRef;

/**
 * Persisted session state, read and written through preference delegates
 * keyed by property name.
 */
public final class SessionPrefs {

    /**
     * Shared instance used as the receiver for getter calls. It is created before the static block
     * runs, which is harmless because the class has only the implicit constructor.
     */
    public static final SessionPrefs instance = new SessionPrefs();

    /**
     * Each string delegate's key matches the name of its properties entry. For example,
     * "menuRights" pairs with properties[0] and "memberCode" with properties[2].
     */
    public static final PropertyDelegate menuRightsProperty              = new PropertyDelegate(1, "menuRights");
    public static final PropertyDelegate menuNamesListProperty           = new PropertyDelegate(1, "menuNamesList");
    public static final PropertyDelegate memberCodeProperty              = new PropertyDelegate(1, "memberCode");
    public static final PropertyDelegate fNameProperty                   = new PropertyDelegate(1, "fName");
    public static final PropertyDelegate lNameProperty                   = new PropertyDelegate(1, "lName");
    public static final PropertyDelegate birthDateProperty               = new PropertyDelegate(1, "birthDate");
    public static final PropertyDelegate firmCityProperty                = new PropertyDelegate(1, "firmCity");
    public static final PropertyDelegate firmEmailProperty               = new PropertyDelegate(1, "firmEmail");
    public static final PropertyDelegate patternProperty                 = new PropertyDelegate(1, "pattern");
    public static final PropertyDelegate firmNameProperty                = new PropertyDelegate(1, "firmName");
    public static final PropertyDelegate firmAddressProperty             = new PropertyDelegate(1, "firmAddress");
    public static final PropertyDelegate mobNoProperty                   = new PropertyDelegate(1, "mobNo");
    public static final PropertyDelegate smsPassProperty                 = new PropertyDelegate(1, "smsPass");
    public static final PropertyDelegate smsToProperty                   = new PropertyDelegate(1, "smsTo");
    /**
     * This field has its own delegate type, yet getUserRole below never calls it and instead reads
     * the "userRole" key from the store itself.
     */
    public static final UserRoleDelegate userRoleProperty                = new UserRoleDelegate();
    public static final PropertyDelegate memIDProperty                   = new PropertyDelegate(1, "memID");
    public static final PropertyDelegate loginLogIdProperty              = new PropertyDelegate(1, "loginLogId");
    /**
     * Flag delegates take a key and a boolean. Their getters cast the result to Boolean and unbox
     * it, so a null result would throw NullPointerException at the call site.
     */
    public static final BoolPrefDelegate isSmsPinReqProperty             = new BoolPrefDelegate("isSmsPinReq", true);
    public static final BoolPrefDelegate isThemeReqProperty              = new BoolPrefDelegate("isThemeReq", true);
    public static final PropertyDelegate cuNoProperty                    = new PropertyDelegate(1, "cuNo");
    public static final PropertyDelegate cuEmailProperty                 = new PropertyDelegate(1, "cuEmail");
    public static final PropertyDelegate cuSiteProperty                  = new PropertyDelegate(1, "cuSite");
    public static final PropertyDelegate cuAdd1Property                  = new PropertyDelegate(1, "cuAdd1");
    public static final PropertyDelegate cuAdd2Property                  = new PropertyDelegate(1, "cuAdd2");
    public static final PropertyDelegate cuAdd3Property                  = new PropertyDelegate(1, "cuAdd3");
    public static final PropertyDelegate cuCityProperty                  = new PropertyDelegate(1, "cuCity");
    public static final PropertyDelegate cuStateProperty                 = new PropertyDelegate(1, "cuState");
    public static final PropertyDelegate parentIDProperty                = new PropertyDelegate(1, "parentID");
    public static final PropertyDelegate parentFirmProperty              = new PropertyDelegate(1, "parentFirm");
    public static final PropertyDelegate memberTypeProperty              = new PropertyDelegate(1, "memberType");
    public static final PropertyDelegate rtLevelProperty                 = new PropertyDelegate(1, "rtLevel");
    public static final PropertyDelegate chatTitleProperty               = new PropertyDelegate(1, "chatTitle");
    public static final PropertyDelegate chatIntervalProperty            = new PropertyDelegate(1, "chatInterval");
    /**
     * The version and setMVersion delegates sit at properties indices 33 and 34, but this class
     * has no getters for them.
     */
    public static final PropertyDelegate versionProperty                 = new PropertyDelegate(1, "version");
    public static final PropertyDelegate setMVersionProperty             = new PropertyDelegate(1, "setMVersion");
    public static final PropertyDelegate playStoreUrlProperty            = new PropertyDelegate(1, "playStoreUrl");
    public static final PropertyDelegate pgAvailableProperty             = new PropertyDelegate(1, "pgAvailable");
    public static final PropertyDelegate outstandingProperty             = new PropertyDelegate(1, "outstanding");
    public static final PropertyDelegate aadhaarNoProperty               = new PropertyDelegate(1, "aadhaarNo");
    public static final PropertyDelegate panCarNoProperty                = new PropertyDelegate(1, "panCarNo");
    /**
     * Int-backed values are read through Number.intValue(), so the delegate may return any boxed
     * numeric type.
     */
    public static final IntPreference stateIDProperty                    = new IntPreference(0, "stateID");
    public static final PropertyDelegate pinCodeProperty                 = new PropertyDelegate(1, "pinCode");
    public static final PropertyDelegate kycStatusProperty               = new PropertyDelegate(1, "kycStatus");
    public static final PropertyDelegate kycMessageProperty              = new PropertyDelegate(1, "kycMessage");
    public static final PropertyDelegate cuccnProperty                   = new PropertyDelegate(1, "cuccn");
    /**
     * isATSStatus and isCtcStatus have properties slots 45 and 46, but this class has no getters
     * for them.
     */
    public static final BoolPrefDelegate isATSStatusProperty             = new BoolPrefDelegate("isATSStatus", true);
    public static final BoolPrefDelegate isCtcStatusProperty             = new BoolPrefDelegate("isCtcStatus", true);
    /**
     * respLocation, otpStatus and channelID map to indices 47, 48 and 49, in the same order as
     * these declarations.
     */
    public static final IntPreference respLocationProperty               = new IntPreference(0, "respLocation");
    public static final IntPreference otpStatusProperty                  = new IntPreference(0, "otpStatus");
    public static final IntPreference channelIDProperty                  = new IntPreference(0, "channelID");
    public static final PropertyDelegate deviceIDProperty                = new PropertyDelegate(1, "deviceID");
    public static final BoolPrefDelegate isConfirmFieldsProperty         = new BoolPrefDelegate("isConfirmFields", false);
    public static final BoolPrefDelegate isKycMandatoryProperty          = new BoolPrefDelegate("isKycMandatory", false);
    /**
     * isPassExpired is at index 53 and is read by isPassExpired() below; passExpireMsg follows it
     * at 54.
     */
    public static final BoolPrefDelegate isPassExpiredProperty           = new BoolPrefDelegate("isPassExpired", false);
    public static final PropertyDelegate passExpireMsgProperty           = new PropertyDelegate(1, "passExpireMsg");
    public static final BoolPrefDelegate isDMRWalletProperty             = new BoolPrefDelegate("isDMRWallet", true);
    public static final BoolPrefDelegate isMPlanProperty                 = new BoolPrefDelegate("isMPlan", false);
    public static final BoolPrefDelegate isEZTMPlanProperty              = new BoolPrefDelegate("isEZTMPlan", false);
    public static final BoolPrefDelegate isMobikwikProperty              = new BoolPrefDelegate("isMobikwik", false);
    public static final BoolPrefDelegate isLoginBioProperty              = new BoolPrefDelegate("isLoginBio", false);
    public static final BoolPrefDelegate isTransactionBioProperty        = new BoolPrefDelegate("isTransactionBio", false);
    /**
     * isOperatorCheck is the last flag in the properties array, at index 61. The next entry,
     * commission at 62, is a string.
     */
    public static final BoolPrefDelegate isOperatorCheckProperty         = new BoolPrefDelegate("isOperatorCheck", false);
    /** DTH verify button flag; no stored-property slot of its own, so it is read without one. */
    public static final BoolPrefDelegate isVerificationEnabledProperty   = new BoolPrefDelegate("isVerificationEnabled", false);

    /**
     * Balance does not use a delegate. It is built once from the string stored under "balance"
     * while the class initializes, and that string is not read again in this class.
     */
    public static final BalanceValue balanceProperty;
    /**
     * Wraps the same BalanceValue object that balanceProperty and balance refer to, so all three
     * refer to one value.
     */
    public static final BalanceFlow balanceHolder;
    /** balanceProperty under the name the screens use (UserSession.balance). */
    public static final BalanceValue balance;

    static {
        // Static initialization runs in textual order, so every delegate declared above already
        // exists here, while commissionProperty, newsTicketProperty and properties are still null.
        AppStorage storage = AppHolder.storage;
        if (storage == null) {
            // Throwing here fails class initialization. The first access raises
            // ExceptionInInitializerError, and later accesses through the same class loader raise
            // NoClassDefFoundError, so storage must be set before SessionPrefs is first touched.
            throw new IllegalStateException("Call init() first");
        }
        // On a store with no "balance" entry, BalanceFactory.create receives the empty string
        // passed as the fallback.
        balanceProperty = BalanceFactory.create(((PrefsStore) storage.store).getString("balance", ""));
        balanceHolder = new BalanceFlow(balanceProperty);
        balance = balanceProperty;
    }

    /**
     * These two are initialized after the balance has been read. Their properties slots are 62 and
     * 63, at the very end of the array, after all the flag entries.
     */
    public static final PropertyDelegate commissionProperty              = new PropertyDelegate(1, "commission");
    public static final PropertyDelegate newsTicketProperty              = new PropertyDelegate(1, "newsTicket");

    /**
     * Getters and setters index this table by hard-coded number. Inserting, removing or reordering
     * an entry therefore shifts every later index, and delegates would receive another property's
     * reference. Its 64 entries run from menuRights at 0 to newsTicket at 63. balance and
     * isVerificationEnabled have no entry.
     */
    public static final KProperty[] properties = new KProperty[]{
            new PropertyRef("menuRights", "getMenuRights()Ljava/lang/String;"),
            new PropertyRef("menuNamesList", "getMenuNamesList()Ljava/lang/String;"),
            new PropertyRef("memberCode", "getMemberCode()Ljava/lang/String;"),
            new PropertyRef("fName", "getFName()Ljava/lang/String;"),
            new PropertyRef("lName", "getLName()Ljava/lang/String;"),
            new PropertyRef("birthDate", "getBirthDate()Ljava/lang/String;"),
            new PropertyRef("firmCity", "getFirmCity()Ljava/lang/String;"),
            new PropertyRef("firmEmail", "getFirmEmail()Ljava/lang/String;"),
            new PropertyRef("pattern", "getPattern()Ljava/lang/String;"),
            new PropertyRef("firmName", "getFirmName()Ljava/lang/String;"),
            new PropertyRef("firmAddress", "getFirmAddress()Ljava/lang/String;"),
            new PropertyRef("mobNo", "getMobNo()Ljava/lang/String;"),
            new PropertyRef("smsPass", "getSmsPass()Ljava/lang/String;"),
            new PropertyRef("smsTo", "getSmsTo()Ljava/lang/String;"),
            new PropertyRef("userRole", "getUserRole()Lcom/elnolio/utils/EnumUtils$UserRole;"),
            new PropertyRef("memID", "getMemID()Ljava/lang/String;"),
            new PropertyRef("loginLogId", "getLoginLogId()Ljava/lang/String;"),
            new PropertyRef("isSmsPinReq", "isSmsPinReq()Z"),
            new PropertyRef("isThemeReq", "isThemeReq()Z"),
            new PropertyRef("cuNo", "getCuNo()Ljava/lang/String;"),
            new PropertyRef("cuEmail", "getCuEmail()Ljava/lang/String;"),
            new PropertyRef("cuSite", "getCuSite()Ljava/lang/String;"),
            new PropertyRef("cuAdd1", "getCuAdd1()Ljava/lang/String;"),
            new PropertyRef("cuAdd2", "getCuAdd2()Ljava/lang/String;"),
            new PropertyRef("cuAdd3", "getCuAdd3()Ljava/lang/String;"),
            new PropertyRef("cuCity", "getCuCity()Ljava/lang/String;"),
            new PropertyRef("cuState", "getCuState()Ljava/lang/String;"),
            new PropertyRef("parentID", "getParentID()Ljava/lang/String;"),
            new PropertyRef("parentFirm", "getParentFirm()Ljava/lang/String;"),
            new PropertyRef("memberType", "getMemberType()Ljava/lang/String;"),
            new PropertyRef("rtLevel", "getRtLevel()Ljava/lang/String;"),
            new PropertyRef("chatTitle", "getChatTitle()Ljava/lang/String;"),
            new PropertyRef("chatInterval", "getChatInterval()Ljava/lang/String;"),
            new PropertyRef("version", "getVersion()Ljava/lang/String;"),
            new PropertyRef("setMVersion", "getSetMVersion()Ljava/lang/String;"),
            new PropertyRef("playStoreUrl", "getPlayStoreUrl()Ljava/lang/String;"),
            new PropertyRef("pgAvailable", "getPgAvailable()Ljava/lang/String;"),
            new PropertyRef("outstanding", "getOutstanding()Ljava/lang/String;"),
            new PropertyRef("aadhaarNo", "getAadhaarNo()Ljava/lang/String;"),
            new PropertyRef("panCarNo", "getPanCarNo()Ljava/lang/String;"),
            new PropertyRef("stateID", "getStateID()I"),
            new PropertyRef("pinCode", "getPinCode()Ljava/lang/String;"),
            new PropertyRef("kycStatus", "getKycStatus()Ljava/lang/String;"),
            new PropertyRef("kycMessage", "getKycMessage()Ljava/lang/String;"),
            new PropertyRef("cuccn", "getCuccn()Ljava/lang/String;"),
            new PropertyRef("isATSStatus", "isATSStatus()Z"),
            new PropertyRef("isCtcStatus", "isCtcStatus()Z"),
            new PropertyRef("respLocation", "getRespLocation()I"),
            new PropertyRef("otpStatus", "getOtpStatus()I"),
            new PropertyRef("channelID", "getChannelID()I"),
            new PropertyRef("deviceID", "getDeviceID()Ljava/lang/String;"),
            new PropertyRef("isConfirmFields", "isConfirmFields()Z"),
            new PropertyRef("isKycMandatory", "isKycMandatory()Z"),
            new PropertyRef("isPassExpired", "isPassExpired()Z"),
            new PropertyRef("passExpireMsg", "getPassExpireMsg()Ljava/lang/String;"),
            new PropertyRef("isDMRWallet", "isDMRWallet()Z"),
            new PropertyRef("isMPlan", "isMPlan()Z"),
            new PropertyRef("isEZTMPlan", "isEZTMPlan()Z"),
            new PropertyRef("isMobikwik", "isMobikwik()Z"),
            new PropertyRef("isLoginBio", "isLoginBio()Z"),
            new PropertyRef("isTransactionBio", "isTransactionBio()Z"),
            new PropertyRef("isOperatorCheck", "isOperatorCheck()Z"),
            new PropertyRef("commission", "getCommission()Ljava/lang/String;"),
            new PropertyRef("newsTicket", "getNewsTicket()Ljava/lang/String;")
    };

    /** The "2" names of the firm address, city, PIN code and role getters (DMR screens, adapters). */
    public final String getFirmAddress2() { return getFirmAddress(); }
    /**
     * Each alias calls its primary getter, so it returns whatever that getter returns and picks up
     * any change made there.
     */
    public final String getFirmCity2() { return getFirmCity(); }
    public final String getPinCode2() { return getPinCode(); }
    public final String getMemberCode2() { return getMemberCode(); }
    public final UserRole getUserRole2() { return getUserRole(); }
    /** The names the profile and registration screens use. */
    public final String getAddress() { return getFirmAddress(); }
    public final String getCity() { return getFirmCity(); }
    /**
     * getFirmName2 and getMobNo2 forward the same way, and getRole goes through getUserRole, so it
     * shares its storage check and empty-value rule.
     */
    public final String getFirmName2() { return getFirmName(); }
    public final String getMobNo2() { return getMobNo(); }
    public final UserRole getRole() { return getUserRole(); }
    /** Menu rights (CSV of menu codes) and menu title overrides, read by ServiceMenuHelper. */
    public final String getMenuRights() { return (String) menuRightsProperty.getValue(this, properties[0]); }
    /**
     * Index 1 pairs with menuNamesListProperty, directly after menuRights at 0.
     */
    public final String getMenuNamesList() { return (String) menuNamesListProperty.getValue(this, properties[1]); }

    /**
     * Commission is at 62 because its entry follows the flags in properties, even though it is a
     * string like the entries that come first.
     */
    public final String getCommission() {
        return (String) commissionProperty.getValue(this, properties[62]);
    }

    /**
     * String getters cast the delegate's Object result to String, so a stored value of another
     * type raises ClassCastException here rather than in the caller.
     */
    public final String getFirmAddress() {
        return (String) firmAddressProperty.getValue(this, properties[10]);
    }

    /**
     * firmCity is at 6 and firmAddress at 10; the array follows declaration order, not the order
     * of these getters.
     */
    public final String getFirmCity() {
        return (String) firmCityProperty.getValue(this, properties[6]);
    }

    public final String getFirmName() {
        return (String) firmNameProperty.getValue(this, properties[9]);
    }

    /**
     * memberCode at index 2 also backs getMemberCode2 through forwarding.
     */
    public final String getMemberCode() {
        return (String) memberCodeProperty.getValue(this, properties[2]);
    }

    public final String getMobNo() {
        return (String) mobNoProperty.getValue(this, properties[11]);
    }

    /**
     * pinCode is at 41, directly after stateID at 40, which matches its declaration position among
     * the fields.
     */
    public final String getPinCode() {
        return (String) pinCodeProperty.getValue(this, properties[41]);
    }

    public final String getSmsPass() {
        return (String) smsPassProperty.getValue(this, properties[12]);
    }

    /** The names the login OTP request reads (UserSession's getters). */
    public final String getMobileNo() { return getMobNo(); }

    /**
     * Reads properties[12] through smsPassProperty by way of getSmsPass.
     */
    public final String getSmsPassword() { return getSmsPass(); }

    /**
     * For example, a delegate result of Long 5 yields 5. intValue narrows any value outside the
     * int range instead of rejecting it.
     */
    public final int getStateID() {
        return ((Number) stateIDProperty.getValue(this, properties[40])).intValue();
    }

    /**
     * Because it bypasses userRoleProperty, it repeats the static block's storage check and throws
     * IllegalStateException if storage is missing.
     */
    public final UserRole getUserRole() {
        AppStorage storage = AppHolder.storage;
        if (storage == null) throw new IllegalStateException("Call init() first");
        // Any non-empty value is passed unchanged to UserRole.valueOf, with no trimming or case
        // change, so it has to match a constant name exactly.
        String raw = ((PrefsStore) storage.store).getString("userRole", "");
        // An empty stored role means retailer.
        return raw.length() == 0 ? UserRole.RETAILER : UserRole.valueOf(raw);
    }

    /**
     * The index is the flag's position in properties; for example, isConfirmFields is at 51 and
     * isKycMandatory, next to it at 52, has no getter here.
     */
    public final boolean isConfirmFields() {
        return (Boolean) isConfirmFieldsProperty.getValue(this, properties[51]);
    }

    public final boolean isSmsPinReq() {
        return (Boolean) isSmsPinReqProperty.getValue(this, properties[17]);
    }

    /**
     * isDMRWallet at 55 is followed by isMPlan at 56 and isEZTMPlan at 57, which the next two
     * getters use.
     */
    public final boolean isDMRWallet() {
        return (Boolean) isDMRWalletProperty.getValue(this, properties[55]);
    }

    public final boolean isEZTMPlan() {
        return (Boolean) isEZTMPlanProperty.getValue(this, properties[57]);
    }

    public final boolean isMPlan() {
        return (Boolean) isMPlanProperty.getValue(this, properties[56]);
    }

    /**
     * isMobikwik at 58 comes before isLoginBio and isTransactionBio at 59 and 60, neither of which
     * has a getter in this class.
     */
    public final boolean isMobikwik() {
        return (Boolean) isMobikwikProperty.getValue(this, properties[58]);
    }

    public final boolean isOperatorCheck() {
        return (Boolean) isOperatorCheckProperty.getValue(this, properties[61]);
    }

    public final boolean isVerificationEnabled() {
        // This is the only getter that passes null in place of a properties entry, so its delegate
        // receives no reference at all.
        return (Boolean) isVerificationEnabledProperty.getValue(this, null);
    }

    public final boolean isPassExpired() {
        return (Boolean) isPassExpiredProperty.getValue(this, properties[53]);
    }

    /**
     * Setters pass the value and the matching reference but no receiver, unlike getters, which
     * also pass this.
     */
    public final void setCommission(String commission) {
        commissionProperty.setValue(commission, properties[62]);
    }

    public final void setDeviceID(String deviceID) {
        // deviceID is written through index 50, and this class has no matching getter for it.
        deviceIDProperty.setValue(deviceID, properties[50]);
    }

    public final void setOutstanding(String outstanding) {
        // outstanding is written through index 37, and this class has no getter for it.
        outstandingProperty.setValue(outstanding, properties[37]);
    }
}
