/*
 * Describes a GraphQL mutation that leaves a raid by its ID and reads back the raidID the server
 * reports. Apollo writes the single variable through serializeVariables, sends the operation and
 * decodes the reply with adapter() into Data. Data wraps a nullable LeaveRaid.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.LeaveRaidMutation_ResponseAdapter
import tv.twitch.gql.adapter.LeaveRaidMutation_VariablesAdapter
import tv.twitch.gql.selections.LeaveRaidMutationSelections

data class LeaveRaidMutation(
  val input: String,
) : Mutation<LeaveRaidMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
    LeaveRaidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<LeaveRaidMutation.Data>  =
    LeaveRaidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(LeaveRaidMutationSelections.root).build()

  /**
   * The Kotlin field input is passed to the server as the raidID member of an inline input object,
   * so it holds a raid ID and not an input object.
   */
  override fun document(): String =
      "mutation LeaveRaidMutation(${'$'}input: ID!) { leaveRaid(input: { raidID: ${'$'}input } ) { raidID } }"

  override fun id(): String = "70bcb1a4e4392ac0199606155ed68e0477102c6a560c9bf371e9bdb9bfdc69fa"

  override fun name(): String = "LeaveRaidMutation"

  data class Data(
    val leaveRaid: LeaveRaid?,
  ) : Mutation.Data

  /**
   * Both leaveRaid and raidID are nullable, so a null here does not by itself show that the call
   * failed.
   */
  data class LeaveRaid(
    val raidID: String?,
  )

  companion object
}
