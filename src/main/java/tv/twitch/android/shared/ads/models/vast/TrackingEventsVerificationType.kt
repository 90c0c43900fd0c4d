/*
 * Collects tracking entries, each pairing a value with an event, in a mutable list that starts
 * empty.
 */
package tv.twitch.android.shared.ads.models.vast

data class TrackingEventsVerificationType(
    val tracking: MutableList<Tracking> = mutableListOf()
) {
    data class Tracking(
      val value: String,
      val event: String
    )

    companion object
}
