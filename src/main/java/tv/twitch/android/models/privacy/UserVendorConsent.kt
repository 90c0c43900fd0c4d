/*
 * Wraps the per-vendor consent entries; isEmpty reports whether there are none.
 */
package tv.twitch.android.models.privacy

data class UserVendorConsent(
    val vendorConsentSettings: List<VendorConsentSetting>
) {
    val isEmpty get() = vendorConsentSettings.isEmpty()
}
