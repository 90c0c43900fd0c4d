/*
 * Describes the result shape of a mutation that contributes community points to a goal. The input
 * variable is sent whole. The payload requests only an optional error, whose code is non-null when
 * the error is present.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalError
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalErrorCode
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalPayload

object CommunityGoalMutationSelections {
  /**
   * code is the only error field selected, so a caller can tell errors apart only by this enum
   * value.
   */
  private val __error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ContributeCommunityPointsCommunityGoalErrorCode.type.notNull()
    ).build()
  )

  private val __contributeCommunityPointsCommunityGoal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ContributeCommunityPointsCommunityGoalError.type
    ).selections(
      selections = __error
    ).build()
  )

  /**
   * No other payload field is selected, so the response carries nothing beyond the error object.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contributeCommunityPointsCommunityGoal",
      type = ContributeCommunityPointsCommunityGoalPayload.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
      ).selections(
      selections = __contributeCommunityPointsCommunityGoal
    ).build()
  )
}
