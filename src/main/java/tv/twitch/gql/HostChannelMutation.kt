/*
 * Describes a GraphQL mutation that sets a host target channel from one input object.
 * serializeVariables writes that input through the variables adapter, and document() gives the
 * mutation text. adapter() reads the reply into Data, whose hostTargetChannel carries an optional
 * error code and optional source and target channel ids. rootField() gives the compiled selection
 * tree.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.HostChannelMutation_ResponseAdapter
import tv.twitch.gql.adapter.HostChannelMutation_VariablesAdapter
import tv.twitch.gql.selections.HostChannelMutationSelections
import tv.twitch.gql.type.HostTargetChannelErrorCode
import tv.twitch.gql.type.HostTargetChannelInput

data class HostChannelMutation(
  val input: HostTargetChannelInput,
) : Mutation<HostChannelMutation.Data> {
  /**
   * hostTargetChannel is nullable, so callers have to handle a null payload as well as one that
   * carries an error.
   */
  data class Data(
    val hostTargetChannel: HostTargetChannel?,
  ) : Mutation.Data

  data class HostTargetChannel(
    val error: Error?,
    val source: Source?,
    val target: Target?,
  )

  data class Error(
    val code: HostTargetChannelErrorCode,
  )

  data class Source(
    val id: String,
  )

  data class Target(
    val id: String,
  )

  companion object {}

  override fun adapter(): Adapter<Data> = HostChannelMutation_ResponseAdapter.Data.obj()

  /**
   * Each field selected in this text maps to a property of HostTargetChannel. Changing the text
   * means changing the response adapter and selections to match.
   */
  override fun document(): String =
      "mutation HostChannelMutation(${'$'}input: HostTargetChannelInput!) { hostTargetChannel(input: ${'$'}input) { error { code } source { id } target { id } } }"

  override fun id(): String = "2933d7c14a8e6449836b5d20667db1c70b3b4b4b2f3c8a00dc7955f705226f87"

  override fun name(): String = "HostChannelMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = HostChannelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The compiled root is named "data" and typed as the schema Mutation rather than Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name =  "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(HostChannelMutationSelections.root)
    .build()
}
