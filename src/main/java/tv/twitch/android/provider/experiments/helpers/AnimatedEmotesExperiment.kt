package tv.twitch.android.provider.experiments.helpers

/**
 * The chat duration is nullable, so callers must handle the unset case separately from the enabled
 * flag.
 */
interface AnimatedEmotesExperiment {
    /**
     * The duration in milliseconds that animated emotes will be displayed in chat.
     */
    val getAnimatedEmotesDurationInChatMilliseconds: Int?

    /**
     * Determines whether the user is in the animated emotes experiment.
     */
    val isAnimatedEmotesFeatureEnabled: Boolean
}
