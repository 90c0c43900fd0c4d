/*
 * Holds one creator goal: id, contribution kind, state, Double progress and target, and an
 * optional description.
 */
package tv.twitch.android.models.creatorgoals

data class CreatorGoalModel(
    val id: String,
    val contributionType: CreatorGoalContributionType,
    val state: CreatorGoalState,
    val currentContributions: Double,
    val targetContributions: Double,
    val description: String?
)
