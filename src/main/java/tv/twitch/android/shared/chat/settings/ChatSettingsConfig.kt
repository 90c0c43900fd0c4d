package tv.twitch.android.shared.chat.settings

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences

/**
 * Whether the chat settings entry (the settings button of the chat input, opening the chat
 * settings sheet) replaces the chat options of the stream settings: on with the chat settings
 * feature flag, or when the debug setting shows the entry.
 */
class ChatSettingsConfig @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val debugSharedPreferences: CommunityDebugSharedPreferences
) {
    val isChatSettingsEnabled: Boolean
        get() = experimentHelper.isFeatureFlagEnabled(Experiment.CHAT_SETTINGS) ||
            debugSharedPreferences.isChatSettingsEntryVisible
}
