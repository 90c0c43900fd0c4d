/*
 * Pairs a URL to share with optional body text, which may be null.
 */
package tv.twitch.android.models

data class ShareTextData(
    val url: String,
    val body: String?
)
