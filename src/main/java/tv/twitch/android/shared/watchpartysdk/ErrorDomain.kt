/*
 * Local error categories, each filled from one player SDK error domain.
 */
package tv.twitch.android.shared.watchpartysdk

enum class ErrorDomain {
    NETWORK,
    CONTENT_PROTECTION,
    SYSTEM,
    GENERIC,
    PLAYLIST,
}
