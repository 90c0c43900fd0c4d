/*
 * Holds picture-in-picture, Chromecast and audio-only flags describing client state.
 */
package tv.twitch.android.shared.ads.pub

data class GrandDadsFetcherAppState(
    val pipMode: Boolean,
    val chromecast: Boolean,
    val audioOnly: Boolean
)
