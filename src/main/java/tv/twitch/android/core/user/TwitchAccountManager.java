/*
 * Reads and writes the logged-in user's account data and some per-user settings, each as one key
 * of the private "user" SharedPreferences file. Every getter opens the file again and each setter
 * writes one key, so instances built with any Context of the same app see the same values. Login
 * is derived, not stored: a non-empty auth token plus a positive user id. The OS notification
 * settings are kept as one JSON string, and the under-age sign-up lock is a stored unlock time
 * compared with the clock. clear() wipes the whole file, the settings along with the account.
 */
package tv.twitch.android.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import tv.twitch.android.app.core.ApplicationContext;
import tv.twitch.android.models.UserModel;

/**
 * The logged-in account, kept in the "user" shared preferences so that every instance reads the
 * same values. A Java class, so Kotlin callers may write both {@code isLoggedIn} and
 * {@code isLoggedIn()}.
 */
public class TwitchAccountManager implements UserAccountProvider {
    /**
     * Every key below lives in this one file, so renaming any of them loses the value already
     * stored under the old name.
     */
    static final String PREFERENCES_NAME = "user";
    static final String KEY_USER_ID = "userId";
    static final String KEY_USERNAME = "username";
    static final String KEY_DISPLAY_NAME = "displayName";
    static final String KEY_EMAIL = "email";
    static final String KEY_EMAIL_VERIFIED = "emailVerified";
    static final String KEY_EMAIL_REUSABLE = "emailReusable";
    static final String KEY_PHONE_NUMBER = "phoneNumber";
    static final String KEY_AUTH_TOKEN = "authToken";
    static final String KEY_HAS_TURBO = "hasTurbo";
    static final String KEY_IS_STAFF = "isStaff";
    static final String KEY_LOGO = "logo";
    static final String KEY_BIO = "bio";
    static final String KEY_REFERRAL_LINK = "referralLink";
    static final String KEY_BANNER = "banner";
    static final String KEY_IS_PARTNER = "isPartner";
    static final String KEY_IS_AFFILIATE = "isAffiliate";
    static final String KEY_PREDICTIONS_TOS = "hasAcceptedPredictionsTermsOfService";
    static final String KEY_TWO_FACTOR = "twoFactorAuthenticationEnabled";
    static final String KEY_CREATED_AT = "accountCreationDateInMillis";
    static final String KEY_PUSH_NOTIFICATIONS = "pushNotificationsEnabled";
    static final String KEY_READABLE_CHAT_COLORS = "readableChatColorsEnabled";
    static final String KEY_OS_NOTIFICATION_SETTINGS = "osNotificationSettings";
    static final String KEY_HAS_SKIPPED_LOGIN = "hasSkippedLogin";
    static final String KEY_UNDER_AGE_LOCK_OUT = "underAgeSignupLockOutDurationSeconds";
    static final String KEY_UNDER_AGE_UNLOCK_TIME = "underAgeSignupUnlockTimeMillis";
    static final String KEY_SHOW_EMAIL_VERIFICATION_BANNER = "shouldShowEmailVerificationBanner";

    private final Context context;

    /**
     * The injected constructor takes the app-wide context from ApplicationContext, so the object
     * never holds an Activity.
     */
    @Inject
    public TwitchAccountManager() {
        this(ApplicationContext.getInstance().getContext());
    }

    public TwitchAccountManager(Context context) {
        this.context = context;
    }

    /**
     * getSharedPreferences hands back the same cached instance for a name within a process, so
     * calling this on each access does not reread the disk.
     */
    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Logged in when an auth token and a user id are stored.
     */
    public boolean isLoggedIn() {
        String token = getAuthToken();
        // Both parts are needed: a stored token with user id 0 still counts as logged out.
        return token.length() > 0 && getUserId() > 0;
    }

    public boolean isLoggedInUserId(int userId) {
        // Stored ids are only matched while logged in, so 0 never matches because isLoggedIn needs
        // an id above 0.
        return isLoggedIn() && getUserId() == userId;
    }

    public int getUserId() {
        // 0 when no id is stored.
        return preferences().getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        // apply() makes the new value visible to the next read at once and writes to disk in the
        // background; the setters below work the same way.
        preferences().edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getUsername() {
        // Null when none is stored.
        return preferences().getString(KEY_USERNAME, null);
    }

    public void setUsername(String username) {
        preferences().edit().putString(KEY_USERNAME, username).apply();
    }

    /**
     * Falls back to the username when no display name is stored.
     */
    public String getDisplayName() {
        String displayName = preferences().getString(KEY_DISPLAY_NAME, null);
        // With no display name stored and username "abc" this gives "abc"; with neither stored it
        // gives null.
        return displayName != null ? displayName : getUsername();
    }

    public void setDisplayName(String displayName) {
        preferences().edit().putString(KEY_DISPLAY_NAME, displayName).apply();
    }

    public String getEmail() {
        // Unlike most strings here, a missing email reads as the empty string rather than null.
        return preferences().getString(KEY_EMAIL, "");
    }

    public void setEmail(String email) {
        preferences().edit().putString(KEY_EMAIL, email).apply();
    }

    public boolean isEmailVerified() {
        return preferences().getBoolean(KEY_EMAIL_VERIFIED, false);
    }

    public void setEmailVerified(boolean emailVerified) {
        preferences().edit().putBoolean(KEY_EMAIL_VERIFIED, emailVerified).apply();
    }

    public boolean isEmailReusable() {
        return preferences().getBoolean(KEY_EMAIL_REUSABLE, false);
    }

    public void setEmailReusable(boolean emailReusable) {
        preferences().edit().putBoolean(KEY_EMAIL_REUSABLE, emailReusable).apply();
    }

    public String getPhoneNumber() {
        return preferences().getString(KEY_PHONE_NUMBER, null);
    }

    public void setPhoneNumber(String phoneNumber) {
        preferences().edit().putString(KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    /**
     * The empty string when logged out.
     */
    @Override
    public String getAuthToken() {
        String token = preferences().getString(KEY_AUTH_TOKEN, null);
        // Callers get the empty string rather than null, so isLoggedIn can check length directly.
        return token != null ? token : "";
    }

    public void setAuthToken(String authToken) {
        // Storing null removes the key in SharedPreferences, which reads back as "" and logs the
        // user out.
        preferences().edit().putString(KEY_AUTH_TOKEN, authToken).apply();
    }

    public boolean getHasTurbo() {
        return preferences().getBoolean(KEY_HAS_TURBO, false);
    }

    public void setHasTurbo(boolean hasTurbo) {
        preferences().edit().putBoolean(KEY_HAS_TURBO, hasTurbo).apply();
    }

    public boolean isStaff() {
        return preferences().getBoolean(KEY_IS_STAFF, false);
    }

    public void setStaff(boolean isStaff) {
        preferences().edit().putBoolean(KEY_IS_STAFF, isStaff).apply();
    }

    /**
     * The user's channel description as last stored, or null.
     */
    public String getBio() {
        return preferences().getString(KEY_BIO, null);
    }

    public void setBio(String bio) {
        preferences().edit().putString(KEY_BIO, bio).apply();
    }

    /**
     * The user's referral link as last stored, or null when the user has none.
     */
    public String getReferralLink() {
        return preferences().getString(KEY_REFERRAL_LINK, null);
    }

    public void setReferralLink(String referralLink) {
        preferences().edit().putString(KEY_REFERRAL_LINK, referralLink).apply();
    }

    /**
     * The user's profile banner image url as last stored, or null.
     */
    public String getBanner() {
        return preferences().getString(KEY_BANNER, null);
    }

    public void setBanner(String banner) {
        preferences().edit().putString(KEY_BANNER, banner).apply();
    }

    public boolean isPartner() {
        return preferences().getBoolean(KEY_IS_PARTNER, false);
    }

    public void setPartner(boolean isPartner) {
        preferences().edit().putBoolean(KEY_IS_PARTNER, isPartner).apply();
    }

    public boolean isAffiliate() {
        return preferences().getBoolean(KEY_IS_AFFILIATE, false);
    }

    public String getLogo() {
        return preferences().getString(KEY_LOGO, null);
    }

    public void setLogo(String logo) {
        preferences().edit().putString(KEY_LOGO, logo).apply();
    }

    public boolean getHasAcceptedPredictionsTermsOfService() {
        return preferences().getBoolean(KEY_PREDICTIONS_TOS, false);
    }

    public void setHasAcceptedPredictionsTermsOfService(boolean accepted) {
        preferences().edit().putBoolean(KEY_PREDICTIONS_TOS, accepted).apply();
    }

    /**
     * The two-factor status as the API names it, or null when unknown.
     */
    public String getHasTwoFactorAuthenticationEnabled() {
        return preferences().getString(KEY_TWO_FACTOR, null);
    }

    public void setHasTwoFactorAuthenticationEnabled(String status) {
        preferences().edit().putString(KEY_TWO_FACTOR, status).apply();
    }

    public long getAccountCreationDateInMillis() {
        // 0 when the creation date is unknown.
        return preferences().getLong(KEY_CREATED_AT, 0L);
    }

    public void setAccountCreationDateInMillis(long createdAtMillis) {
        preferences().edit().putLong(KEY_CREATED_AT, createdAtMillis).apply();
    }

    public boolean getPushNotificationsEnabled() {
        // Defaults to true, so push notifications count as enabled until they are turned off.
        return preferences().getBoolean(KEY_PUSH_NOTIFICATIONS, true);
    }

    public void setPushNotificationsEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_PUSH_NOTIFICATIONS, enabled).apply();
    }

    public boolean isReadableChatColorsEnabled() {
        // Also defaults to true.
        return preferences().getBoolean(KEY_READABLE_CHAT_COLORS, true);
    }

    public void setReadableChatColorsEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_READABLE_CHAT_COLORS, enabled).apply();
    }

    /**
     * The OS notification settings last stored (key to enabled), as a new map the caller may
     * change; empty when none are stored yet.
     */
    public Map<String, Boolean> getOsNotificationSettings() {
        Map<String, Boolean> settings = new HashMap<>();
        // The map is kept as one JSON object string, in the form that setOsNotificationSettings
        // writes.
        String json = preferences().getString(KEY_OS_NOTIFICATION_SETTINGS, null);
        if (json == null) {
            return settings;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getBoolean throws JSONException for a value that is not a boolean, which ends
                // the loop.
                settings.put(key, object.getBoolean(key));
            }
        } catch (JSONException e) {
            // One bad entry drops every entry, so the caller gets an empty map rather than a
            // partial one.
            settings.clear();
        }
        return settings;
    }

    public void setOsNotificationSettings(Map<String, Boolean> settings) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Boolean> entry : settings.entrySet()) {
                // If any put throws, the method returns before writing, and the settings stored
                // earlier stay as they were.
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString(KEY_OS_NOTIFICATION_SETTINGS, object.toString()).apply();
    }

    /**
     * The logged-in user as a model.
     */
    public UserModel getUserModel() {
        // Calls the Kotlin extension toUserModel as a static method; it turns missing names and
        // logo into empty strings.
        return TwitchAccountManagerUserModelKt.toUserModel(this);
    }

    /**
     * Forgets the account (log out).
     */
    public boolean getHasSkippedLogin() {
        // False when nothing is stored, including after clear().
        return preferences().getBoolean(KEY_HAS_SKIPPED_LOGIN, false);
    }

    public void setHasSkippedLogin(boolean skipped) {
        preferences().edit().putBoolean(KEY_HAS_SKIPPED_LOGIN, skipped).apply();
    }

    /**
     * Whether the main screen may show the verify-email banner: set on login and cleared when the
     * user dismisses the banner; shown by default.
     */
    public boolean getShouldShowEmailVerificationBanner() {
        // True when nothing is stored, so the banner may show until this is set to false.
        return preferences().getBoolean(KEY_SHOW_EMAIL_VERIFICATION_BANNER, true);
    }

    public void setShouldShowEmailVerificationBanner(boolean show) {
        preferences().edit().putBoolean(KEY_SHOW_EMAIL_VERIFICATION_BANNER, show).apply();
    }

    /**
     * How long, in seconds, sign-up stays locked after an under-age attempt (a server setting).
     */
    public long getUnderAgeSignupLockOutDurationSeconds() {
        // 0 when no duration is stored, which makes a lock-out end as soon as it starts.
        return preferences().getLong(KEY_UNDER_AGE_LOCK_OUT, 0L);
    }

    public void setUnderAgeSignupLockOutDurationSeconds(long seconds) {
        preferences().edit().putLong(KEY_UNDER_AGE_LOCK_OUT, seconds).apply();
    }

    /**
     * Starts the sign-up lock-out after an under-age attempt: sign-up stays locked for the
     * lock-out duration, counted from now.
     */
    public void updateUnderAgeSignupUnlockTime() {
        // The 1000L keeps the product a long; with 3600 seconds stored, the unlock time is now
        // plus 3,600,000 ms.
        long unlockTimeMillis = System.currentTimeMillis() + getUnderAgeSignupLockOutDurationSeconds() * 1000L;
        preferences().edit().putLong(KEY_UNDER_AGE_UNLOCK_TIME, unlockTimeMillis).apply();
    }

    public boolean isSignupLockedByUnderAgeTimeout() {
        // With no unlock time stored the default 0 is always in the past, so sign-up counts as not
        // locked.
        return System.currentTimeMillis() < preferences().getLong(KEY_UNDER_AGE_UNLOCK_TIME, 0L);
    }

    /**
     * Forgets the logged-in user: no token or user account data stays, so isLoggedIn() is false.
     */
    public void invalidUserForLogout() {
        // After this, isLoggedIn is false, because getAuthToken falls back to "" and getUserId to
        // 0.
        clear();
    }

    public void clear() {
        // Removes every key in the file, including the notification, skipped-login, banner and
        // under-age lock values, which all go back to their defaults.
        preferences().edit().clear().apply();
    }
}
