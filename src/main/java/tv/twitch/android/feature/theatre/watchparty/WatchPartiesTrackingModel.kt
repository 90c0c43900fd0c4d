/*
 * Pairs watch party session data with user data for tracking.
 */
package tv.twitch.android.feature.theatre.watchparty

data class WatchPartiesTrackingModel(
    val sessionData: WatchPartiesSessionTrackingModel,
    val userData: WatchPartiesUserTrackingModel,
)
