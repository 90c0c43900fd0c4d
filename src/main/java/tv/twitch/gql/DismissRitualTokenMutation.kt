/*
 * Sends a GraphQL mutation that dismisses a ritual token and maps the reply into typed Kotlin
 * objects. The Apollo runtime calls serializeVariables to write the input, sends document() or the
 * fixed id(), then parses the response through adapter() into Data. The nested classes mirror the
 * selection set: an optional error code and an optional token whose fields come from
 * RitualTokenFragment. Equality and hashing use only input, so two instances with equal inputs
 * count as the same operation.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DismissRitualTokenMutation_ResponseAdapter
import tv.twitch.gql.adapter.DismissRitualTokenMutation_VariablesAdapter
import tv.twitch.gql.fragment.RitualTokenFragment
import tv.twitch.gql.selections.DismissRitualTokenMutationSelections
import tv.twitch.gql.type.DismissRitualTokenErrorCode
import tv.twitch.gql.type.DismissRitualTokenInput

class DismissRitualTokenMutation(
  val input: DismissRitualTokenInput
) : Mutation<DismissRitualTokenMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this whole object. The document declares one non-null
    // variable, $input, so input must always be supplied.
    DismissRitualTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DismissRitualTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data", type = tv.twitch.gql.type.Mutation.type
    )
    .selections(DismissRitualTokenMutationSelections.root)
    .build()

  override fun id(): String =
      "4479dab22dcb4dd8ee81404b84f734960a17a588fdbba0505bb8c43ce5368173"

  /**
   * ${'$'} produces a literal dollar sign, so Kotlin does not read $input as string interpolation.
   * The fragment definition is appended after the operation because the token selection spreads
   * it.
   */
  override fun document(): String =
      "mutation DismissRitualTokenMutation(${'$'}input: DismissRitualTokenInput!) { dismissRitualToken(input: ${'$'}input) { error { code } token { __typename ...RitualTokenFragment } } }  fragment RitualTokenFragment on RitualToken { id type status expiresAt user { id } channel { id } }"

  override fun name(): String = "DismissRitualTokenMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DismissRitualTokenMutation) return false

    // This compares only input, which keeps equals consistent with hashCode.
    return this.input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "DismissRitualTokenMutation(input=$input)"

  data class Data(
    val dismissRitualToken: DismissRitualToken?
  ) : Mutation.Data

  /**
   * Dismisses the ritual token
   */
  data class DismissRitualToken(
    /**
     * The error that occurred, if any.
     */
    val error: Error?,
    /**
     * The dismissed ritual token
     */
    val token: Token?
  )

  /**
   * code is non-null while error itself is nullable, so a reply without an error yields error =
   * null rather than an Error with no code.
   */
  data class Error(
    /**
     * Error code
     */
    val code: DismissRitualTokenErrorCode
  )

  /**
   * __typename is selected next to the fragment spread, and the fragment's fields are kept in
   * ritualTokenFragment rather than copied into Token.
   */
  data class Token(
    val __typename: String,
    val ritualTokenFragment: RitualTokenFragment,
  )

  companion object
}
