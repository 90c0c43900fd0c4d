/*
 * Lists the visibility transitions of an ad with their tracking names; only Started and Revealed
 * count as visible.
 */
package tv.twitch.android.shared.ads.tracking

enum class VisibilityState(val trackingName: String) {
    Started("START"),
    Ended("END"),
    Hidden("HIDE"),
    Revealed("REVEAL"),
    Aborted("ABORT");

    val isVisible: Boolean
        get() = when (this) {
            Started, Revealed -> true
            Ended, Hidden, Aborted -> false
        }
}
