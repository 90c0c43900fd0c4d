/*
 * Sends a community points contribution toward a community goal. The caller supplies the
 * ContributeCommunityPointsCommunityGoalInput as $input. The response holds nothing but an
 * optional error code, so the Data tree is only three levels deep. Equality and hashing depend
 * only on input.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityGoalMutation_ResponseAdapter
import tv.twitch.gql.adapter.CommunityGoalMutation_VariablesAdapter
import tv.twitch.gql.selections.CommunityGoalMutationSelections
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalErrorCode
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalInput

class CommunityGoalMutation(
  val input: ContributeCommunityPointsCommunityGoalInput,
) : Mutation<CommunityGoalMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommunityGoalMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommunityGoalMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(CommunityGoalMutationSelections.root).build()

  /**
   * Selects only error { code } from the payload, so a result whose error is null carries no other
   * confirmation.
   */
  override fun document(): String =
      "mutation CommunityGoalMutation(\$input: ContributeCommunityPointsCommunityGoalInput!) { contributeCommunityPointsCommunityGoal(input: \$input) { error { code } } }"

  override fun id(): String = "f06745e47d3ecf3418a9300d0803f01a81111d8ab3c7b3255e0346ba26a64be6"

  override fun name(): String = "CommunityGoalMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunityGoalMutation) return false
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String =
      "CommunityGoalMutation(input=$input)"

  data class Data(
    val contributeCommunityPointsCommunityGoal: ContributeCommunityPointsCommunityGoal?,
  ) : Mutation.Data

  /**
   * error is nullable, and the outer payload field on Data is nullable as well, so there are two
   * separate null checks before reaching a code.
   */
  data class ContributeCommunityPointsCommunityGoal(
    val error: Error?,
  )

  data class Error(
    val code: ContributeCommunityPointsCommunityGoalErrorCode,
  )

  companion object
}
