/*
 * Pairs a VOD with the playback position, in seconds, to start it from.
 */
package tv.twitch.android.models

import tv.twitch.android.models.videos.VodModel

data class VodAndInitialPosition(val vod: VodModel, val initialPositionSeconds: Int)
