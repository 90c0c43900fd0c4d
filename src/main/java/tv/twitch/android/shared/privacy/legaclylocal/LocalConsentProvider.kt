package tv.twitch.android.shared.privacy.legaclylocal

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.gdpr.GdprConsentStatus
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * The GDPR answer the user gave on this device before consent was kept on the server. It is read
 * once per user to move it to the server; a missing or unknown stored value reads as UNKNOWN.
 */
@Singleton
class LocalConsentProvider @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "gdpr_consent") {

    var trackingConsentStatus: GdprConsentStatus
        get() = GdprConsentStatus.from(getString(TRACKING_CONSENT_STATUS_KEY, null))
        set(value) = updateString(TRACKING_CONSENT_STATUS_KEY, value.value)

    private companion object {
        const val TRACKING_CONSENT_STATUS_KEY = "tracking_consent_status"
    }
}
