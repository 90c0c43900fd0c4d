/*
 * Describes the GraphQL mutation that stops hosting, taking a single UnhostInput object as its
 * variable. Apollo writes that object through serializeVariables and sends the document or its
 * id(). It reads the reply through adapter() into Data, Unhost and Channel, which mirror the
 * fields named in the document. The document asks only for the channel id, so the parsed reply
 * holds no other channel data.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UnhostChannelMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnhostChannelMutation_VariablesAdapter
import tv.twitch.gql.selections.UnhostChannelMutationSelections
import tv.twitch.gql.type.UnhostInput

/**
 * Stop hosting.
 */
public class UnhostChannelMutation(
  public val input: UnhostInput,
) : Mutation<UnhostChannelMutation.Data> {
  public override fun id(): String = "89ff99f36f2913626fe9324a5c1c27bfc1c8cf2ae1e47c66e2b5f0535d751844"

  /**
   * The whole input object is passed through as $input, so the fields sent are set by UnhostInput
   * and its variables adapter, not by this string.
   */
  public override fun document(): String =
      "mutation UnhostChannelMutation(${'$'}input: UnhostInput!) { unhost(input: ${'$'}input) { channel { id } } }"

  public override fun name(): String = "UnhostChannelMutation"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UnhostChannelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UnhostChannelMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UnhostChannelMutationSelections.root).build()

  /**
   * Equality and hashing depend on input alone, so they follow UnhostInput's own equals and
   * hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UnhostChannelMutation) {
      return false
    }

    if (input != other.input) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  public override fun toString(): String = "UnhostChannelMutation(input=$input)"

  public companion object

  public data class Data(
    public val unhost: Unhost?,
  ) : Mutation.Data

  public data class Unhost(
    public val channel: Channel?,
  )

  /**
   * id is declared non-null while unhost and channel are nullable, so a Channel that is present is
   * expected to carry its id.
   */
  public data class Channel(
    public val id: String,
  )
}
