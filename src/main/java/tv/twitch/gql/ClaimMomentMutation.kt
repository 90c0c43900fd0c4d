/*
 * Claims a community moment by its ID through a GraphQL mutation and models the reply.
 * serializeVariables writes momentID as the $momentID variable, and the document wraps that
 * variable into the claimCommunityMoment input. adapter() reads the reply into Data, whose
 * ClaimCommunityMoment holds an optional Moment and an optional error code.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ClaimMomentMutation_ResponseAdapter
import tv.twitch.gql.adapter.ClaimMomentMutation_VariablesAdapter
import tv.twitch.gql.selections.ClaimMomentMutationSelections
import tv.twitch.gql.type.ClaimCommunityMomentErrorCode

public data class ClaimMomentMutation(
  public val momentID: String,
) : Mutation<ClaimMomentMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The property momentID is written under the matching variable name $momentID declared in the
    // document.
    ClaimMomentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ClaimMomentMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(selections = ClaimMomentMutationSelections.root)
  .build()

  public data class Data(
    public val claimCommunityMoment: ClaimCommunityMoment?,
  ) : Mutation.Data

  /**
   * error is a plain enum value rather than an object with a code field, because the document
   * selects error directly with no subfields.
   */
  public data class ClaimCommunityMoment(
    public val moment: Moment?,
    public val error: ClaimCommunityMomentErrorCode?,
  )

  public data class Moment(
    public val id: String,
  )

  public companion object {
    /**
     * Identifier returned by id(); it must change whenever OPERATION_DOCUMENT changes so that the
     * two stay in step.
     */
    public const val OPERATION_ID: String =
        "b8f2cc3e8791e35e90095602602879bc1651864f237c773beda8c4fb6ab84b0c"

    /**
     * Selects only the moment id and the error, so Moment carries nothing beyond its id.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation ClaimMomentMutation(\$momentID: ID!) { claimCommunityMoment(input: { momentID: \$momentID } ) { moment { id } error } }"

    public const val OPERATION_NAME: String = "ClaimMomentMutation"
  }
}
