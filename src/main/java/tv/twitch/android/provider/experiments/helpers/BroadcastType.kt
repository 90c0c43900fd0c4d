/*
 * Separates game broadcasts from IRL broadcasts, the only two kinds listed.
 */
package tv.twitch.android.provider.experiments.helpers

enum class BroadcastType {
    GAME_BROADCAST, IRL_BROADCAST
}
