package tv.twitch.android.shared.ads.models.vast

/**
 * The Extension elements of an ad that are read: ad verifications and the impression countdown.
 */
sealed interface Extensions {
    data class Duration(val duration: Int?) : Extensions
}
