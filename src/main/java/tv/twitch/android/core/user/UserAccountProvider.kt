/*
 * Exposes the current account's auth token as a non-null string.
 */
package tv.twitch.android.core.user

interface UserAccountProvider {
    val authToken: String
}
