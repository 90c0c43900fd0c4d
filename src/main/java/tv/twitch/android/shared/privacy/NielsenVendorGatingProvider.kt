package tv.twitch.android.shared.privacy

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.privacy.TrackingVendor
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.shared.analytics.AdIdentifierProvider
import tv.twitch.android.shared.preferences.AppSettingsManager

class NielsenVendorGatingProvider @Inject constructor(
    private val serverSideConsentProvider: ServerSideConsentProvider,
    private val appSettingsManager: AppSettingsManager,
    private val adIdentifierProvider: AdIdentifierProvider
) {
    /**
     * Observes the user's data consent and decides whether Nielsen S2S tracking must be off.
     * @return True if the user is opted out of Nielsen tracking. False otherwise.
     */
    fun observeOptedOutOfNielsenS2sTracking(): Flowable<Boolean> {
        // The ad tracking setting is read once, when the stream is created
        val adTrackingEnabled = appSettingsManager.adTrackingEnabled
        return serverSideConsentProvider
            .observeUserDataConsent()
            .map {
                // All we need to know here is the consent status for vendor Nielsen, if it is listed at all.
                var nielsenStatus: UserConsentStatus? = null

                for (vendorConsentSetting in it.userVendorConsent.vendorConsentSettings) {
                    // The first Nielsen entry wins. Any later duplicate entries are ignored.
                    if (vendorConsentSetting.name == TrackingVendor.Nielsen) {
                        nielsenStatus = vendorConsentSetting.consentStatus
                        break
                    }
                }

                // evaluate decision rules
                val nielsenVendorHasConsent = when (it.consentOptions.privacyLawName) {
                    // Under GDPR or CCPA, Nielsen has consent only if it is listed with status
                    // Given. A missing entry counts as no consent.
                    PrivacyLaw.GDPR, PrivacyLaw.CCPA -> {
                        null != nielsenStatus && nielsenStatus == UserConsentStatus.Given
                    }
                    PrivacyLaw.Row -> {
                        // Rest of world follows the app's ad tracking setting
                        adTrackingEnabled
                    }
                    else -> true
                }

                // A restricted ad identifier forces an opt-out, whatever the privacy law or the
                // vendor consent says.
                return@map adIdentifierProvider.isAdIdentifierUsageRestricted() || !nielsenVendorHasConsent
            }
    }
}
