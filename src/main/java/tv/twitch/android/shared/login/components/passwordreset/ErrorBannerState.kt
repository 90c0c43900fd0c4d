/*
 * Holds an error banner's optional title and subtitle resource IDs and error text.
 */
package tv.twitch.android.shared.login.components.passwordreset

data class ErrorBannerState(val titleRes: Int? = null, val subtitleRes: Int? = null, val errorText: String? = null)
