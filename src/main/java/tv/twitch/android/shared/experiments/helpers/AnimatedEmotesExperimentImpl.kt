/*
 * Maps the animated emotes experiment group to a variant through fromStr on every property read,
 * and exposes that variant's enabled flag and chat animation duration.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperimentVariants

class AnimatedEmotesExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : AnimatedEmotesExperiment {

    /**
     * False when fromStr yields no variant, so a missing or unknown group turns the feature off.
     */
    override val isAnimatedEmotesFeatureEnabled: Boolean
        get() = getCurrentAnimatedEmotesExperimentVariant()?.isAnimatedEmotesEnabled ?: false

    /**
     * Null when no variant matches, leaving the default duration to the caller.
     */
    override val getAnimatedEmotesDurationInChatMilliseconds: Int?
        get() = getCurrentAnimatedEmotesExperimentVariant()?.chatAnimationDuration

    private fun getCurrentAnimatedEmotesExperimentVariant() =
        AnimatedEmotesExperimentVariants.fromStr(
            experimentHelper.getGroupForExperiment(Experiment.ANIMATED_EMOTES)
        )
}
