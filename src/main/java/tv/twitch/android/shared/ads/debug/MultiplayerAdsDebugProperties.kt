/*
 * Keeps the multiplayer ads debug settings in the injected "DebugPrefs" SharedPreferences, with
 * each setting under its own fixed key. The number and boolean settings go through preference
 * delegates with a fallback value. The two enum settings are stored as their constant names and
 * read back with valueOf.
 */
package tv.twitch.android.shared.ads.debug

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.IntDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class MultiplayerAdsDebugProperties @Inject constructor(
    context: Context,
    @Named("DebugPrefs") private val debugSharedPrefs: SharedPreferences
) : SharedPreferencesFile(context, debugSharedPrefs) {
    var debugEnabled by BooleanDelegate("mads_enabled", false)
    var startDelay by IntDelegate("mads_start_delay", 3)
    var updateCount by IntDelegate("mads_update_count", 5)
    var updateDuration by IntDelegate("mads_update_duration", 15)
    var choicesCount by IntDelegate("mads_choices_count", 4)
    var isBitsReward by BooleanDelegate("mads_reward_type", true)
    var progressType: MultiplayerAdsDebugSettingsPresenter.ProgressType
        get() = getString("mads_progress_type", null)?.let {
            MultiplayerAdsDebugSettingsPresenter.ProgressType.valueOf(it)
        } ?: MultiplayerAdsDebugSettingsPresenter.ProgressType.Random
        set(value) = updateString("mads_progress_type", value.name)
    var completionType: MultiplayerAdsDebugSettingsPresenter.CompletionType
        get() = getString("mads_completion_type", null)?.let {
            MultiplayerAdsDebugSettingsPresenter.CompletionType.valueOf(it)
        } ?: MultiplayerAdsDebugSettingsPresenter.CompletionType.Complete
        set(value) = updateString("mads_completion_type", value.name)

    companion object
}
