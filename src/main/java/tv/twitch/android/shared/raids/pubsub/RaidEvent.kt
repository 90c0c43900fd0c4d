/*
 * Lifecycle stages of a raid, each carrying its payload; Invalid marks messages that fit no
 * tracked raid state.
 */
package tv.twitch.android.shared.raids.pubsub

sealed class RaidEvent {
    object Invalid : RaidEvent()
    data class Start(val raidEventInfo: RaidEventInfo) : RaidEvent()
    data class Update(val raidEventInfo: RaidEventInfo) : RaidEvent()
    data class Cancel(val raidEventInfo: RaidEventInfo) : RaidEvent()
    data class Go(val raidEventInfo: RaidEventInfo) : RaidEvent()
}
