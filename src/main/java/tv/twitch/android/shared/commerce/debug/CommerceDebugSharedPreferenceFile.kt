/*
 * Exposes nine commerce debug switches as Boolean properties backed by the SharedPreferences
 * injected under the name DebugPrefs. Each property hands its reads and writes to a
 * DebugBooleanDelegate bound to its own key, with false given as the default value. Setting a
 * property stores the value under its key, and reading it gives back what was stored.
 */
package tv.twitch.android.shared.commerce.debug

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.preferences.DebugBooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class CommerceDebugSharedPreferenceFile @Inject constructor(
    context: Context,
    @Named("DebugPrefs")
    sharedPrefs: SharedPreferences
) : SharedPreferencesFile(context, sharedPrefs) {
    /**
     * The key strings are what gets persisted. Renaming a constant is harmless, but changing a
     * string leaves the old stored value behind under the previous key. Keys must also stay
     * distinct, or two flags would share one stored value.
     */
    companion object {
        private const val CELEBRATION_DEBUG_ENABLED_KEY = "CelebrationDebugEnabledKey"
        private const val FAKE_RESUB_ANNIVERSARY_ENABLED_KEY = "FakeResubAnniversaryEnabledKey"
        private const val HYPE_TRAIN_DEBUG_ENABLED_KEY = "HypeTrainDebugEnabledKey"
        /**
         * This key's string does not follow the constant's name, so any rename of the constant
         * must keep the string as it is to keep existing stored values.
         */
        private const val DEBUG_SUBSCRIPTION_ENABLED_KEY = "DebugSubscriptionApiKey"
        private const val DEBUG_BILLING_CLIENT_ENABLED_KEY = "DebugBillingClientEnabledKey"
        private const val DEBUG_PURCHASE_API_ENABLED_KEY = "DebugPurchaseApiEnabledKey"
        private const val BILLING_UNAVAILABLE_DIALOG_KEY = "ForceBillingUnavailableDialogKey"
        private const val CREATOR_GOALS_DEBUG_ENABLED_KEY = "CreatorGoalsDebugEnabledKey"
        private const val THEATRE_OVERLAY_SUBSCRIBE_BUTTON_DEBUG_ENABLED_KEY =
            "TheatreOverlaySubscribeButtonDebugEnabledKey"
    }

    var isCelebrationDebugEnabled: Boolean by DebugBooleanDelegate(
        key = CELEBRATION_DEBUG_ENABLED_KEY,
        defaultValue = false
    )

    var isFakeResubAnniversaryEnabled: Boolean by DebugBooleanDelegate(
        key = FAKE_RESUB_ANNIVERSARY_ENABLED_KEY,
        defaultValue = false
    )

    var isHypeTrainDebugEnabled: Boolean by DebugBooleanDelegate(
        key = HYPE_TRAIN_DEBUG_ENABLED_KEY,
        defaultValue = false
    )

    var isDebugSubscriptionApiEnabled: Boolean by DebugBooleanDelegate(
        key = DEBUG_SUBSCRIPTION_ENABLED_KEY,
        defaultValue = false
    )

    var isDebugBillingClientEnabled: Boolean by DebugBooleanDelegate(
        key = DEBUG_BILLING_CLIENT_ENABLED_KEY,
        defaultValue = false
    )

    var isDebugPurchaseApiEnabled: Boolean by DebugBooleanDelegate(
        key = DEBUG_PURCHASE_API_ENABLED_KEY,
        defaultValue = false
    )

    var shouldForceBillingUnavailableDialog: Boolean by DebugBooleanDelegate(
        key = BILLING_UNAVAILABLE_DIALOG_KEY,
        defaultValue = false
    )

    var isCreatorGoalsDebugEnabled: Boolean by DebugBooleanDelegate(
        key = CREATOR_GOALS_DEBUG_ENABLED_KEY,
        defaultValue = false
    )

    var isTheatreOverlaySubscribeButtonDebugEnabled: Boolean by DebugBooleanDelegate(
        key = THEATRE_OVERLAY_SUBSCRIBE_BUTTON_DEBUG_ENABLED_KEY,
        defaultValue = false
    )
}
