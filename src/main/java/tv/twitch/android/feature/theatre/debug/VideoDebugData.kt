package tv.twitch.android.feature.theatre.debug

/**
 * One labelled value of the video debug list.
 */
data class VideoDebugData(val label: String, val value: String)
