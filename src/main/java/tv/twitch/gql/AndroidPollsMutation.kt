/*
 * Describes a GraphQL mutation that votes in a poll by choice index from one
 * VoteInPollByChoiceIndexInput, and hands the Apollo runtime the document, identifier, name,
 * variable writer and response adapter. The input is the only state: serializeVariables writes it
 * through the variables adapter, and equality and hashing depend on it alone. The reply parses
 * into Data, whose nullable voteInPollByChoiceIndex holds a nullable Error carrying a non-null
 * VoteInPollErrorCode.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.AndroidPollsMutation_ResponseAdapter
import tv.twitch.gql.adapter.AndroidPollsMutation_VariablesAdapter
import tv.twitch.gql.selections.AndroidPollsMutationSelections
import tv.twitch.gql.type.VoteInPollByChoiceIndexInput
import tv.twitch.gql.type.VoteInPollErrorCode

class AndroidPollsMutation(
  val input: VoteInPollByChoiceIndexInput
) : Mutation<AndroidPollsMutation.Data> {
  override fun adapter(): Adapter<Data> = AndroidPollsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(AndroidPollsMutationSelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation, not just input, to the variables adapter, which writes the
    // variables onto writer.
    AndroidPollsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Two mutations built from equal inputs are equal and hash alike, so either one can stand for
   * the other as a map key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AndroidPollsMutation) return false
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "AndroidPollsMutation(input=$input)"

  class Data(
    val voteInPollByChoiceIndex: VoteInPollByChoiceIndex?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false
      return voteInPollByChoiceIndex == other.voteInPollByChoiceIndex
    }

    /**
     * A null voteInPollByChoiceIndex hashes to 0 through Kotlin's nullable hashCode extension, and
     * the same holds for error below.
     */
    override fun hashCode(): Int = voteInPollByChoiceIndex.hashCode()

    override fun toString(): String = "Data(voteInPollByChoiceIndex=$voteInPollByChoiceIndex)"
  }

  class VoteInPollByChoiceIndex(
    val error: Error?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is VoteInPollByChoiceIndex) return false
      return error == other.error
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "VoteInPollByChoiceIndex(error=$error)"
  }

  class Error(
    val code: VoteInPollErrorCode
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Error) return false
      return code == other.code
    }

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "Error(code=$code)"
  }

  companion object {
    const val OPERATION_ID: String =
        "cbc655f2cc03534937ad59a1fa128c5dc9bf6b09a2627d5a5dd68367c8fc632d"

    /**
     * The backslash keeps $input from being read as a Kotlin string template, so the text carries
     * the GraphQL variable reference exactly as written.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation AndroidPollsMutation(\$input: VoteInPollByChoiceIndexInput!) { voteInPollByChoiceIndex(input: \$input) { error { code } } }"

    const val OPERATION_NAME: String = "AndroidPollsMutation"
  }
}
