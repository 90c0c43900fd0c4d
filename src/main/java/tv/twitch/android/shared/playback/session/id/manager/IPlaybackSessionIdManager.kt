package tv.twitch.android.shared.playback.session.id.manager

interface IPlaybackSessionIdManager {
    fun getPlaybackSessionId(): String // returns the currently used playbackSessionId, does not generate/cache a new one
    /**
     * Replaces the stored id with a new one and returns the new id.
     */
    fun refreshPlaySessionId(): String
}
