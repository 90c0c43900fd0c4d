/*
 * Claims community points for one input through a GraphQL mutation and models the typed reply. The
 * Apollo client calls serializeVariables to write the single input as the $input variable, then
 * sends the operation described by id, name and document. It reads the JSON reply through
 * adapter() into Data, and rootField supplies the selection tree rooted at the schema's Mutation
 * type. The reply nests as Data, then ClaimCommunityPoints, then a Claim with its Multiplier list
 * and an Error with a code, each of which may be null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ClaimCommunityPointsMutation_ResponseAdapter
import tv.twitch.gql.adapter.ClaimCommunityPointsMutation_VariablesAdapter
import tv.twitch.gql.selections.ClaimCommunityPointsMutationSelections
import tv.twitch.gql.type.ClaimCommunityPointsErrorCode
import tv.twitch.gql.type.ClaimCommunityPointsInput
import tv.twitch.gql.type.CommunityPointsMultiplierReason

public data class ClaimCommunityPointsMutation(
  public val `input`: ClaimCommunityPointsInput,
) : Mutation<ClaimCommunityPointsMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this whole instance and writes the input property under the variable
    // name that OPERATION_DOCUMENT declares as ClaimCommunityPointsInput!.
    ClaimCommunityPointsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      ClaimCommunityPointsMutation_ResponseAdapter.Data.obj()

  /**
   * Named data because the reply's fields sit under the JSON data key, and typed as the root
   * Mutation so the selections resolve against it.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(selections = ClaimCommunityPointsMutationSelections.root)
  .build()

  public data class Data(
    public val claimCommunityPoints: ClaimCommunityPoints?,
  ) : Mutation.Data

  /**
   * Both claim and error are nullable, so a caller checks each one rather than assuming that one
   * of them is set.
   */
  public data class ClaimCommunityPoints(
    public val claim: Claim?,
    public val error: Error?,
  )

  /**
   * The multipliers list is non-null but may be empty, and both point totals are non-null Ints
   * when a claim is present.
   */
  public data class Claim(
    public val id: String,
    public val multipliers: List<Multiplier>,
    public val pointsEarnedTotal: Int,
    public val pointsEarnedBaseline: Int,
  )

  public data class Multiplier(
    public val factor: Double,
    public val reasonCode: CommunityPointsMultiplierReason,
  )

  public data class Error(
    public val code: ClaimCommunityPointsErrorCode?,
  )

  public companion object {
    /**
     * Identifier returned by id(); it must change whenever OPERATION_DOCUMENT changes so that the
     * two stay in step.
     */
    public const val OPERATION_ID: String =
        "3ee69ceb3cfa8c952d572968fc2571cbdf76760bca52c643772eb61c09281915"

    /**
     * Text returned by document(); its selected fields must stay aligned with the data classes
     * above and with the response adapter that reads the reply in this shape.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation ClaimCommunityPointsMutation(\$input: ClaimCommunityPointsInput!) { claimCommunityPoints(input: \$input) { claim { id multipliers { factor reasonCode } pointsEarnedTotal pointsEarnedBaseline } error { code } } }"

    public const val OPERATION_NAME: String = "ClaimCommunityPointsMutation"
  }
}
