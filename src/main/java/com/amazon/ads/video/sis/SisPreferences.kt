package com.amazon.ads.video.sis

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.LongDelegate
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.StringDelegate

/**
 * The file name and the key strings below are persisted on the device. Changing them loses the
 * values already stored.
 */
class SisPreferences @Inject constructor(context: Context) : SharedPreferencesFile(
    context,
    "com.amazon.ads.video.sis.preferences",
) {
    var appKey: String?
        get() = getString(APP_KEY_PREF_NAME, null)
        set(appKey) {
            // When the encoded result is blank, the stored key is left unchanged, so this setter
            // never clears it. The getter returns the encoded form.
            val encodedAppKey = CommonUtils.getURLEncodedString(appKey)
            if (encodedAppKey.isNotBlank()) {
                updateString(APP_KEY_PREF_NAME, encodedAppKey)
            }
        }

    /**
     * Field to indicate packaged SDK version.
     */
    var versionInUse by StringDelegate(SDK_VERSION_IN_USE, null)

    /**
     * Field to indicate what adId are we currently using.
     */
    var adId by StringDelegate(ADID_PREF_NAME, null)

    /**
     * Field to store the IDFA retrieved from Google Play Services.
     */
    var idfa by StringDelegate(IDFA_PREF_NAME, null)

    /**
     * Field to store the user's opt-out choice for IDFA (Limit Ad Tracking).
     */
    var optOut by BooleanDelegate(OO_PREF_NAME, false)

    /**
     * To indicate if the advertising identifier is new.
     */
    var isNewAdvertisingIdentifier by BooleanDelegate(IS_ADID_NEW_PREF_NAME, false)

    /**
     * To indicate if the advertising identifier has changed.
     */
    var isChangedAdvertisingIdentifier by BooleanDelegate(IS_ADID_CHANGED_PREF_NAME, false)

    /**
     * To indicate false in case if Google Play Service class is not available.
     */
    var isGooglePlayServicesAvailable by BooleanDelegate(IS_GOOGLE_PLAY_SERVICE_AVAILABLE_PREF_NAME, false)

    /**
     * Timestamp of last successful SIS check-in.
     */
    var sisLastCheckIn by LongDelegate(SIS_LAST_CHECKIN_PREF_NAME, 0L)

    /**
     * Timestamp of last successful SIS ping.
     */
    var sisLastPing by LongDelegate(SIS_LAST_PING_PREF_NAME, 0L)

    /**
     * Returns the stored SIS endpoint, or the default endpoint when none is stored.
     */
    fun getSisEndpoint(): String {
        val sisEndpoint = getString(SIS_ENDPOINT_PREF_NAME, null)
        // A stored endpoint is returned as is, so it must already carry any path the default adds
        // with "/api3". Callers append "/generate_did", "/update_dev_info" or "/ping" to it.
        return if (sisEndpoint.isNullOrBlank()) {
            SisConstants.SIS_END_POINT + "/api3"
        } else {
            sisEndpoint
        }
    }

    companion object {
        private const val APP_KEY_PREF_NAME = "Android_AppKey"
        private const val ADID_PREF_NAME = "amzn-v6s-ad-id"
        private const val IDFA_PREF_NAME = "amzn-v6s-idfa"
        private const val OO_PREF_NAME = "amzn-v6s-oo"
        private const val IS_ADID_NEW_PREF_NAME = "amzn-v6s-adid-new"
        private const val IS_ADID_CHANGED_PREF_NAME = "amzn-v6s-adid-changed"
        private const val IS_GOOGLE_PLAY_SERVICE_AVAILABLE_PREF_NAME = "amzn-v6s-is-gps-available"
        private const val SIS_LAST_CHECKIN_PREF_NAME = "amzn-v6s-ad-sis-last-checkin"
        private const val SIS_LAST_PING_PREF_NAME = "amzn-v6s-ad-sis-last-ping"
        private const val SIS_ENDPOINT_PREF_NAME = "amzn-v6s-ad-sis-endpoint"
        private const val SDK_VERSION_IN_USE = "amzn-v6s-version-in-use"
    }
}
