package tv.twitch.android.routing.routers

/**
 * A screen that can open the stream info editor.
 */
interface ShowStreamInfoProvider {
    fun showStreamInfo()
}
