/*
 * Stores a debug flag in its own preferences file. When the flag is on, it shows a toast with the
 * live and created player counts kept for a given player implementation. The flag defaults to
 * false, so no toast appears until setPlayersCountToastEnabled(true) has been called.
 */
package tv.twitch.android.shared.player

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.util.ToastUtil

class PlayerInteractionDebugSharedPreferencesFile @Inject constructor(
    private val context: Context,
) {

    private val playerInteractionDebugSharedPreference =
        SharedPreferencesFile(context, "player_interaction_debug")

    fun isPlayersCountToastEnabled(): Boolean {
        return playerInteractionDebugSharedPreference.getBoolean(
            IS_PLAYERS_COUNT_TOAST_ENABLED_DEBUG_KEY,
            false
        )
    }

    fun setPlayersCountToastEnabled(enabled: Boolean) {
        playerInteractionDebugSharedPreference.updateBoolean(
            IS_PLAYERS_COUNT_TOAST_ENABLED_DEBUG_KEY,
            enabled
        )
    }

    fun toastInteractionDataIfEnabled(playerImplementation: PlayerImplementation) {
        if (isPlayersCountToastEnabled()) {
            // A new view over the per-implementation counters is built on every call, so the toast
            // shows the counts currently stored. The format string receives the live count first
            // and the created count second.
            val sharedPrefs = PlayerInteractionSharedPreferencesFile(context, playerImplementation)
            ToastUtil.create(context).showToast(
                context.getString(
                    R.string.player_instances_debug_toast_message,
                    sharedPrefs.livePlayersCount(),
                    sharedPrefs.createdPlayersCount()
                )
            )
        }
    }

    companion object {
        private const val IS_PLAYERS_COUNT_TOAST_ENABLED_DEBUG_KEY =
            "is_players_count_toast_enabled"
    }
}
