/*
 * Input pairing a required ConsentStatus with a required VendorName value.
 */
package tv.twitch.gql.type

data class VendorConsentStatusInput(
    val consentStatus: ConsentStatus,
    val name: VendorName
)
