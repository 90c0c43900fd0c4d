package tv.twitch.android.shared.chat.adapter.item

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

/**
 * Whether chat rows release their images when they leave the screen.
 */
class ChatClearGlideResourcesExperiment @Inject constructor(private val experimentHelper: ExperimentHelper) {
    fun isEnabled(): Boolean = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CHAT_CLEAR_GLIDE_RESOURCES)
}
