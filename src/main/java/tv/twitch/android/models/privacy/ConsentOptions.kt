/*
 * Bundles the applicable privacy law with flags for underage denial and which consent screens
 * appear.
 */
package tv.twitch.android.models.privacy

data class ConsentOptions(
    val isDeniedUnderage: Boolean,
    val privacyLawName: PrivacyLaw,
    val shouldShowNotification: Boolean,
    val shouldShowSettingsPage: Boolean,
    val shouldShowDismissButton: Boolean
)
