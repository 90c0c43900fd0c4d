/*
 * Pairs each reason for declining an ad request format with its tracking string.
 */
package tv.twitch.android.shared.ads.models.edge.api

enum class AdRequestFormatDeclinedReason (val trackingName: String) {
  Chromecast("reason_chromecast")
}
