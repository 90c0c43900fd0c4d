/*
 * The three consent screen variants, with no attached behavior.
 */
package tv.twitch.android.models.privacy

enum class UserConsentScreen {
    DEFAULT,
    CONSENT_BANNER,
    CONSENT_MODAL
}
