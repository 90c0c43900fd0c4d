/*
 * Input for a contribution of community points to a goal. All four fields are required: amount as
 * an Int and the three IDs as strings.
 */
package tv.twitch.gql.type

data class ContributeCommunityPointsCommunityGoalInput(
        val amount: Int,
        val channelID: String,
        val goalID: String,
        val transactionID: String
)
