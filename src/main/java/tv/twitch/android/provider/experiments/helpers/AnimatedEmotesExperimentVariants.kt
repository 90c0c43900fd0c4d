/*
 * Maps each animated emotes bucket name to whether the feature is on and an optional chat
 * animation duration in milliseconds, which is null unless a variant sets it.
 */
package tv.twitch.android.provider.experiments.helpers

enum class AnimatedEmotesExperimentVariants(
    val bucketName: String,
    val isAnimatedEmotesEnabled: Boolean,
    val chatAnimationDuration: Int? = null
) {
    DISABLED(bucketName = "control", isAnimatedEmotesEnabled = false),
    ENABLED(bucketName = "active_11.5", isAnimatedEmotesEnabled = true),
    ENABLED_WITH_CHAT_LIMIT_MILLISECONDS_5000(
            bucketName = "active_11.5_chat_limit_sec_5",
            isAnimatedEmotesEnabled = true,
            chatAnimationDuration = 5000
    );

    companion object {
        fun getVariants() = AnimatedEmotesExperimentVariants.values().map { it.bucketName }

        /**
         * Matches the bucket name exactly and returns the first match, or null for any name no
         * variant carries instead of falling back to DISABLED.
         */
        fun fromStr(bucketName: String): AnimatedEmotesExperimentVariants? {
            return AnimatedEmotesExperimentVariants.values().find { it.bucketName == bucketName }
        }
    }
}
