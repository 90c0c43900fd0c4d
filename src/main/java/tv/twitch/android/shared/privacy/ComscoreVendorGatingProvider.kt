/*
 * Derives whether Comscore tracking is allowed from the server-side consent stream and pairs that
 * flag with ad events. Under GDPR or CCPA, tracking needs an explicit Given status for the
 * ComScore vendor; under any other privacy law it is allowed. combineWithAdEvents starts in the
 * Unknown state, and each new consent value switches to a fresh mapping over the ad-event stream.
 */
package tv.twitch.android.shared.privacy

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.privacy.TrackingVendor
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.shared.ads.models.AdEvent

class ComscoreVendorGatingProvider @Inject constructor(private val serverSideConsentProvider: ServerSideConsentProvider) {

    fun observeComscoreTrackingEnabled(): Flowable<Boolean> {
        return serverSideConsentProvider
            .observeUserDataConsent()
            .map { userDataConsent ->
                val comscoreConsentStatus = userDataConsent.userVendorConsent.vendorConsentSettings.find {
                    it.name == TrackingVendor.ComScore
                }?.consentStatus

                // If there is no ComScore entry, the status is null, which counts as not given
                // under GDPR or CCPA and so yields false.
                when (userDataConsent.consentOptions.privacyLawName) {
                    PrivacyLaw.GDPR, PrivacyLaw.CCPA -> comscoreConsentStatus == UserConsentStatus.Given
                    else -> true
                }
            }
    }

    fun <E : AdEvent> combineWithAdEvents(adEventFlowable: Flowable<E>): Flowable<Pair<Boolean, E>> = observeComscoreTrackingEnabled()
        .map { ComscoreTrackingState.HasSetConsent(it) as ComscoreTrackingState }
        .startWith(ComscoreTrackingState.Unknown)
        .switchMap { trackingState ->
            adEventFlowable.map { trackingState to it }
        }
        .map { (trackingState, adEvent) ->
            val isEnabled = if (trackingState is ComscoreTrackingState.HasSetConsent) trackingState.comscoreTrackingEnabled else true

            isEnabled to adEvent
        }
}
