/*
 * Groups a user's GDPR consent state: purposes and special-feature opt-ins with their statuses,
 * informational special purposes and features, and the consent screen.
 */
package tv.twitch.android.models.privacy

data class GdprUserPreferences(
    val tcData: TcData?,
    val purpose: List<PurposeOrFeatureConsentStatus>,
    val specialPurpose: List<IabSpecifiedInformation>,
    val features: List<IabSpecifiedInformation>,
    val specialFeatureOptIns: List<PurposeOrFeatureConsentStatus>,
    val hasUserSetPurposeConsent: Boolean?,
    val consentScreen: UserConsentScreen
)
