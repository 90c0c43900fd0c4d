/*
 * Records one UserConsentStatus for each of six named vendors, with a companion shortcut that
 * yields every status set to Denied.
 */
package tv.twitch.android.models.privacy

data class VendorConsent(
    val amazonConsentStatus: UserConsentStatus,
    val googleConsentStatus: UserConsentStatus,
    val nielsenConsentStatus: UserConsentStatus,
    val comscoreConsentStatus: UserConsentStatus,
    val branchConsentStatus: UserConsentStatus,
    val salesforceConsentStatus: UserConsentStatus
) {
    companion object {
        /**
         * This is a getter, not a stored value, so each read builds a new instance.
         */
        val allVendorsDenied: VendorConsent
            get() = VendorConsent(
                UserConsentStatus.Denied,
                UserConsentStatus.Denied,
                UserConsentStatus.Denied,
                UserConsentStatus.Denied,
                UserConsentStatus.Denied,
                UserConsentStatus.Denied
            )
    }
}
