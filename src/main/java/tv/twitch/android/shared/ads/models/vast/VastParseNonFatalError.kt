/*
 * Models the non-fatal problems raised while parsing VAST; its one case records a failed wrapper
 * redirect with an optional reason.
 */
package tv.twitch.android.shared.ads.models.vast

sealed class VastParseNonFatalError {

    data class WrapperAdRedirectFailed(val reason: String?) : VastParseNonFatalError()
}
