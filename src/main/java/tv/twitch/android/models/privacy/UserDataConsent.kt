/*
 * Joins the active privacy law's options, per-vendor consent entries and optional GDPR
 * preferences, and answers consent questions by scanning the vendor list.
 */
package tv.twitch.android.models.privacy

data class UserDataConsent(
    val consentOptions: ConsentOptions,
    val userVendorConsent: UserVendorConsent,
    val gdprUserPreferences: GdprUserPreferences?
) {
    /**
     * An empty vendor list still yields true, because all() holds when there are no entries.
     */
    fun explicitConsentNeeded(privacyLaw: PrivacyLaw): Boolean {
        return (
            consentOptions.privacyLawName == privacyLaw &&
            !consentOptions.isDeniedUnderage &&
            userVendorConsent.vendorConsentSettings.all { it.consentStatus == UserConsentStatus.Unknown }
        )
    }

    /**
     * Only the first matching entry counts; an unlisted vendor gives null, which is not Denied, so
     * false.
     */
    fun gdprConsentRevokedForVendor(trackingVendor: TrackingVendor) =
        consentOptions.privacyLawName == PrivacyLaw.GDPR &&
            userVendorConsent.vendorConsentSettings.firstOrNull { it.name == trackingVendor }?.consentStatus == UserConsentStatus.Denied

    /**
     * Hidden vendors are ignored, and an empty list gives false.
     */
    fun anyVisibleAndConsentGiven(): Boolean {
        return userVendorConsent.vendorConsentSettings.any {
            it.isVisible && it.consentStatus == UserConsentStatus.Given
        }
    }
}
