package tv.twitch.android.shared.hypetrain.model

/**
 * Sealed so a when over transitions is exhaustive. Every kind except Default and Rewards carries
 * the Ongoing event, even Completed and Expired. Start and LevelUp hold progress privately:
 * callers cannot read it, yet as a data-class constructor property it still counts in equals,
 * hashCode and toString, so two transitions differing only in progress are unequal.
 */
sealed class HypeTrainViewTransition {
    /**
     * Shows the current progress.
     */
    data class Default(val currentProgress: ProgressViewModel) : HypeTrainViewTransition()

    /**
     * Updates the progress of the pie.
     */
    data class ProgressUpdate(val newProgress: ProgressViewModel, val event: HypeTrainEvent.Ongoing) :
        HypeTrainViewTransition()

    /**
     * Hype train view starts.
     */
    data class Start(
        val emoteId: String,
        private val progress: ProgressViewModel,
        val event: HypeTrainEvent.Ongoing
    ) : HypeTrainViewTransition()

    /**
     * Level up transition.
     *
     *     @param previousLevel level we were in before leveling up
     *     @param emoteId emote shown for the new level
     *     @param progress progress state of the pie
     */
    data class LevelUp(
        val previousLevel: Int,
        val emoteId: String,
        private val progress: ProgressViewModel,
        val event: HypeTrainEvent.Ongoing
    ) : HypeTrainViewTransition()

    /**
     * Large contribution transition.
     * @param contributionViewModel describes the contribution
     */
    data class LargeContribution(
        val contributionViewModel: LargeContributionViewModel,
        val progress: ProgressViewModel,
        val event: HypeTrainEvent.Ongoing
    ) :
        HypeTrainViewTransition()

    /**
     * Conductor update.
     * @param event is the current event data
     */
    data class ConductorUpdate(
        val event: HypeTrainEvent.Ongoing
    ) :
        HypeTrainViewTransition()

    /**
     * Completing transition.
     */
    data class Completed(
        val calloutEmoteId: String,
        val lastCompletedLevel: Int,
        val totalBits: Int,
        val totalSubs: Int,
        val event: HypeTrainEvent.Ongoing
    ) : HypeTrainViewTransition()

    /**
     * Shows the reward emotes.
     */
    data class Rewards(val rewardEmoteIds: List<String>) : HypeTrainViewTransition()

    /**
     * Train expired.
     */
    data class Expired(val event: HypeTrainEvent.Ongoing) : HypeTrainViewTransition()
}
