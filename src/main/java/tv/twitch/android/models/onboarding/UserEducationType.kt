/*
 * Identifies the kind of user education dialog, parcelled by constant name.
 */
package tv.twitch.android.models.onboarding

enum class UserEducationType {
    FOLLOWING,
    NOTIFICATION,
    BITS,
    EXTENSIONS,
    DISCOVER,
    MULTISTREAM,
    CREATOR_MODE
}
