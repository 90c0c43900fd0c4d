/*
 * Builds one GraphQL mutation that starts a raid from the channel given by channelId, for the
 * Apollo runtime. The variables adapter writes this instance as JSON variables, the response
 * adapter parses replies into Data, and rootField binds the compiled selections to the Mutation
 * root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GoRaidMutation_ResponseAdapter
import tv.twitch.gql.adapter.GoRaidMutation_VariablesAdapter
import tv.twitch.gql.selections.GoRaidMutationSelections

data class GoRaidMutation(
  val channelId: String,
) : Mutation<GoRaidMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GoRaidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GoRaidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(GoRaidMutationSelections.root).build()
  }

  /**
   * The ${'$'} template emits a literal dollar sign, so the server receives $channelId instead of
   * Kotlin interpolating a variable.
   */
  override fun document(): String =
      "mutation GoRaidMutation(${'$'}channelId: ID!) { goRaid(input: { sourceID: ${'$'}channelId } ) { raid { id } } }"

  override fun name(): String = "GoRaidMutation"

  override fun id(): String = "54268306ec0b1e37d0cad4079ed4a0a057f3ff1dbc901580b6e09fa0fb8709c1"

  /**
   * goRaid and raid are both nullable, so a reply with null at either level still parses; only
   * Raid.id must be present.
   */
  data class Data(
    val goRaid: GoRaid?,
  ) : Mutation.Data

  data class GoRaid(
    val raid: Raid?,
  )

  data class Raid(
    val id: String,
  )

  companion object
}
