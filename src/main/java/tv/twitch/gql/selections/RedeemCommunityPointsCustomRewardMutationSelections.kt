/*
 * Describes the redeemCommunityPointsCustomReward mutation. The input variable is passed as its
 * argument. The payload selects a nullable redemption with its id and a nullable error with its
 * code. Both inner lists are declared before the list that combines them, so they are initialized
 * first.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CommunityPointsCustomRewardRedemption
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardError
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardErrorCode
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardPayload

object RedeemCommunityPointsCustomRewardMutationSelections {
  private val redemption: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Unlike the redemption id, the error code here is nullable, so an error object may arrive
   * without a code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RedeemCommunityPointsCustomRewardErrorCode.type
    ).build()
  )

  /**
   * redemption and error are both nullable and selected side by side, so this selection alone
   * allows either, both or neither in a response.
   */
  private val redeemCommunityPointsCustomReward: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redemption",
      type = CommunityPointsCustomRewardRedemption.type
    ).selections(
      selections = redemption
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = RedeemCommunityPointsCustomRewardError.type
    ).selections(
      selections = error
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redeemCommunityPointsCustomReward",
      type = RedeemCommunityPointsCustomRewardPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    ).selections(
      selections = redeemCommunityPointsCustomReward
    ).build()
  )
}
