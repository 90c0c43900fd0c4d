package tv.twitch.android.models.esports

/**
 * The esports section an item was shown in, as analytics name it.
 */
enum class EsportsTrackingSection(val trackingStr: String) {
    TopLive("top_live"),
    GameSpecific("game_specific")
}
