package tv.twitch.android.shared.emotes.utils

import javax.inject.Inject
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile

class AnimatedEmotesPresenterUtils @Inject constructor(
    private val animatedEmotesExperiment: AnimatedEmotesExperiment,
    private val chatSettingsPreferencesFile: ChatSettingsPreferencesFile
) {
    /**
    Reorders the provided list of emotes to prioritize animated emotes
     */
    fun moveAnimatedEmotesToFront(list: List<EmoteModel>): List<EmoteModel> {
        // With the feature off, the input list is returned as is, without reordering.
        if (animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled) {
            val orderedList = mutableListOf<EmoteModel>()
            // The two filters keep each group's original order, so [s1, a1, s2, a2] becomes [a1,
            // a2, s1, s2].
            val animatedEmotesList = list.filter { it.assetType == EmoteModelAssetType.ANIMATED }
            orderedList.addAll(animatedEmotesList)
            val staticEmotesList = list.filter { it.assetType != EmoteModelAssetType.ANIMATED }
            orderedList.addAll(staticEmotesList)
            return orderedList
        }
        return list
    }

    /**
    Returns whether or not the isAnimated icon should be shown
     */
    fun shouldDisplayAnimationIcon(assetType: EmoteModelAssetType): Boolean {
        // True only for animated emotes, and only while the feature is on and animated emotes are
        // turned off in chat settings.
        return assetType == EmoteModelAssetType.ANIMATED && shouldDisplayAnimatedEmotes()
    }

    /**
    The animation icon is only shown when the feature is enabled and animated emotes are turned off in the chat settings.
     */
    private fun shouldDisplayAnimatedEmotes(): Boolean {
        val shouldDisplayAnimatedEmotes =
            !chatSettingsPreferencesFile.isAnimatedEmotesEnabled && animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled
        return shouldDisplayAnimatedEmotes
    }
}
