package tv.twitch.android.watchparty

/**
 * Watch party pub-sub messages; the JSON "type" field picks the subtype.
 */
sealed class WatchPartyPubSubEvent {
    class StateChange : WatchPartyPubSubEvent()
}
