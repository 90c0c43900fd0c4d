package tv.twitch.android.shared.billing.data

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.preferences.IntDelegate
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.StringDelegate

class BillingSharedPreferenceFile @Inject constructor(
    context: Context,
    private val accountManager: TwitchAccountManager
  ) : SharedPreferencesFile(context, BILLING_SHARED_PREFERENCE_FILE) {

    companion object {
        private const val BILLING_SHARED_PREFERENCE_FILE = "billing_preferences"
        /**
         * Changing any of these key strings orphans the values already saved on the device under
         * the old key.
         */
        private const val BILLING_UNAVAILABLE_ERROR_APP_VERSION_KEY = "billing_unavailable_error_app_version"
        /**
         * This holds an Int that reads as -1 until something is written, so -1 means no user is
         * recorded for the postal code.
         */
        private const val POSTAL_CODE_STORED_USER_ID = "POSTAL_CODE_STORED_USER_ID"
    }

    /**
     * Stores App version on which the user was notified of Billing Unavailable Error
     */
    var billingUnavailableErrorAppVersion by StringDelegate(BILLING_UNAVAILABLE_ERROR_APP_VERSION_KEY, null)

    /**
     * Stores the user id associated with the stored postal code
     */
    var postalCodeStoredUserId by IntDelegate(POSTAL_CODE_STORED_USER_ID, defaultValue = -1)

}
