/*
 * Tri-state consent outcome; isGiven treats Unknown the same as Denied.
 */
package tv.twitch.android.models.privacy

enum class UserConsentStatus {
    Given,
    Denied,
    Unknown;

    val isGiven get() = this == Given
}
