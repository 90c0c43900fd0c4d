/*
 * Maps each user data consent emitted by the server-side provider to a VendorConsent that holds
 * one status per tracking vendor, so callers observe all six vendors' statuses as one value.
 */
package tv.twitch.android.shared.privacy

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.models.privacy.TrackingVendor
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.VendorConsent

class VendorConsentProvider @Inject constructor(private val serverSideConsentProvider: ServerSideConsentProvider) {

    fun observeConsentStatusForAllVendors(): Flowable<VendorConsent> {
        return serverSideConsentProvider
            .observeUserDataConsent()
            .map {
                fromUserDataConsent(it)
            }
    }

    private fun fromUserDataConsent(userDataConsent: UserDataConsent) = VendorConsent(
        amazonConsentStatus = userDataConsent.forTrackingVendor(TrackingVendor.TwitchAmazon),
        googleConsentStatus = userDataConsent.forTrackingVendor(TrackingVendor.Google),
        nielsenConsentStatus = userDataConsent.forTrackingVendor(TrackingVendor.Nielsen),
        comscoreConsentStatus = userDataConsent.forTrackingVendor(TrackingVendor.ComScore),
        branchConsentStatus = userDataConsent.forTrackingVendor(TrackingVendor.Branch),
        salesforceConsentStatus = userDataConsent.forTrackingVendor(TrackingVendor.Salesforce)
    )

    /**
     * Takes the first setting whose name matches the vendor. A vendor absent from the list counts
     * as Denied, e.g. a consent listing only Google gives Denied for the other five.
     */
    private fun UserDataConsent.forTrackingVendor(trackingVendor: TrackingVendor): UserConsentStatus {
        return userVendorConsent.vendorConsentSettings.firstOrNull {
            it.name == trackingVendor
        }?.consentStatus ?: UserConsentStatus.Denied
    }
}
