/*
 * Carries goal progress for a notice, as whole-number counts rather than CreatorGoalModel's
 * Doubles.
 */
package tv.twitch.android.models.creatorgoals

data class CreatorGoalNoticeModel(
    val contributionType: CreatorGoalContributionType,
    val currentContributions: Int,
    val targetContributions: Int,
    val description: String?
)
