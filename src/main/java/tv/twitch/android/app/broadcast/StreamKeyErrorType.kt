/*
 * Why no stream key came back: two-factor is off, or a generic error.
 */
package tv.twitch.android.app.broadcast

sealed class StreamKeyErrorType {
    object TwoFactorDisabled : StreamKeyErrorType()

    data class Generic(
        val code: String,
        val localizedMessage: String,
        val links: List<String>
    ) : StreamKeyErrorType()
}
