/*
 * Reasons a community goal contribution can fail, carried by GoalContributionResponse.Error.
 */
package tv.twitch.android.models.communitychallenges

enum class GoalContributionError {
    NOT_CURRENTLY_REDEEMABLE,
    NOT_ENOUGH_POINTS,
    NOT_FOUND,
    FORBIDDEN,
    MAX_PER_STREAM,
    USER_BANNED,
    TRANSACTION_IN_PROGRESS,
    DUPLICATE_TRANSACTION,
    UNKNOWN
}
