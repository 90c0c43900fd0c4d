/*
 * Builds a GraphQL mutation that joins a raid by its ID and reads back the raidID in the reply.
 * serializeVariables writes the input property through the variables adapter, and adapter()
 * decodes the reply into Data, where joinRaid and raidID may each be null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.JoinRaidMutation_ResponseAdapter
import tv.twitch.gql.adapter.JoinRaidMutation_VariablesAdapter
import tv.twitch.gql.selections.JoinRaidMutationSelections

data class JoinRaidMutation(
  val input: String,
) : Mutation<JoinRaidMutation.Data> {
  override fun id(): String = "7b56131e1c45db978b59d29e966280b1e32f43e5d1e2b2840f96109063826c49"

  override fun name(): String = "JoinRaidMutation"

  override fun document(): String =
      "mutation JoinRaidMutation(${'$'}input: ID!) { joinRaid(input: { raidID: ${'$'}input } ) { raidID } }"

  override fun adapter(): Adapter<Data> = JoinRaidMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JoinRaidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(JoinRaidMutationSelections.root).build()

  data class Data(
    val joinRaid: JoinRaid?,
  ) : Mutation.Data

  data class JoinRaid(
    val raidID: String?,
  )

  companion object
}
