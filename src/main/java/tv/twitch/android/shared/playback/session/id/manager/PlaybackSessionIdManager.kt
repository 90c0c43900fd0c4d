/*
 * Keeps one process-wide playback session id, a random 32-character hex string set when the object
 * initializes; refreshing replaces it and returns the new value.
 */
package tv.twitch.android.shared.playback.session.id.manager

import tv.twitch.android.util.RandomUtil

object PlaybackSessionIdManager : IPlaybackSessionIdManager {
    private var playbackSessionId: String = refreshPlaySessionId()

    override fun getPlaybackSessionId(): String {
        return playbackSessionId
    }

    override fun refreshPlaySessionId(): String {
        playbackSessionId = RandomUtil.generateRandomHexadecimal32Characters()
        return getPlaybackSessionId()
    }
}
