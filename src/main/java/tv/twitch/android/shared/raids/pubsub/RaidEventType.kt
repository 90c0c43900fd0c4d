/*
 * Names the raid pubsub message kinds by their wire strings.
 */
package tv.twitch.android.shared.raids.pubsub

enum class RaidEventType(val value: String) {
    RaidCancel("raid_cancel_v2"),
    RaidUpdate("raid_update_v2"),
    RaidGo("raid_go_v2");

    companion object {
        /**
         * Unknown strings give null.
         */
        fun fromStr(value: String) = values().firstOrNull { it.value == value }
    }
}
