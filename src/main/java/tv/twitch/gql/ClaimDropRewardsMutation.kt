/*
 * Claims the rewards for one drop instance through a GraphQL mutation and models the reply.
 * serializeVariables writes the constructor's dropInstanceId as the $dropInstanceId variable, and
 * the document wraps it into the claimDropRewards input object. adapter() then parses the reply
 * into Data. Every field of ClaimDropRewards is nullable, while a DropType that is present always
 * carries its id and a Campaign.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ClaimDropRewardsMutation_ResponseAdapter
import tv.twitch.gql.adapter.ClaimDropRewardsMutation_VariablesAdapter
import tv.twitch.gql.selections.ClaimDropRewardsMutationSelections
import tv.twitch.gql.type.DropInstanceEligibilityStatus

public data class ClaimDropRewardsMutation(
  public val dropInstanceId: String,
) : Mutation<ClaimDropRewardsMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes dropInstanceId under the variable name that the document declares as ID!.
    ClaimDropRewardsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      ClaimDropRewardsMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(selections = ClaimDropRewardsMutationSelections.root)
  .build()

  public data class Data(
    public val claimDropRewards: ClaimDropRewards?,
  ) : Mutation.Data

  /**
   * status and isUserAccountConnected can each be null, so a missing value stays distinct from
   * false or from any status.
   */
  public data class ClaimDropRewards(
    public val dropInstanceID: String?,
    public val status: DropInstanceEligibilityStatus?,
    public val dropType: DropType?,
    public val isUserAccountConnected: Boolean?,
  )

  public data class DropType(
    public val id: String,
    public val campaign: Campaign,
  )

  public data class Campaign(
    public val id: String,
  )

  public companion object {
    /**
     * Identifier returned by id(); it must change whenever OPERATION_DOCUMENT changes so that the
     * two stay in step.
     */
    public const val OPERATION_ID: String =
        "8beae4d57187980eb9a3db758dfb7c839adf01dae778a6599edbfbe2b2a00fe9"

    /**
     * Builds the input object inline from $dropInstanceId, so callers pass only the ID string
     * rather than a whole input type as the points mutation does.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation ClaimDropRewardsMutation(\$dropInstanceId: ID!) { claimDropRewards(input: { dropInstanceID: \$dropInstanceId } ) { dropInstanceID status dropType { id campaign { id } } isUserAccountConnected } }"

    public const val OPERATION_NAME: String = "ClaimDropRewardsMutation"
  }
}
