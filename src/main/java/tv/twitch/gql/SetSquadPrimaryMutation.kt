/*
 * Defines the mutation that makes one player the primary player of a squad stream and returns that
 * player's id. The input is written as $input through the variables adapter, and the reply decodes
 * through three nested levels: Data, then SetSquadStreamPrimaryPlayer, then PrimaryPlayer. id()
 * and document() identify the operation, and rootField() mirrors its selections from the Mutation
 * type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import tv.twitch.gql.adapter.SetSquadPrimaryMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetSquadPrimaryMutation_VariablesAdapter
import tv.twitch.gql.selections.SetSquadPrimaryMutationSelections
import tv.twitch.gql.type.SetSquadStreamPrimaryPlayerInput

data class SetSquadPrimaryMutation(
  val input: SetSquadStreamPrimaryPlayerInput,
) : Mutation<SetSquadPrimaryMutation.Data> {
  override fun adapter(): Adapter<Data> = SetSquadPrimaryMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(SetSquadPrimaryMutationSelections.root).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SetSquadPrimaryMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Only the primary player's id is selected, so PrimaryPlayer has no other fields to read.
   */
  override fun document(): String =
      "mutation SetSquadPrimaryMutation(\$input: SetSquadStreamPrimaryPlayerInput!) { setSquadStreamPrimaryPlayer(input: \$input) { primaryPlayer { id } } }"

  override fun id(): String = "afc97c2318ab46a228a19157aabbd67696747e23b26cadb222faef59c6c044e5"

  override fun name(): String = "SetSquadPrimaryMutation"

  data class Data(
    val setSquadStreamPrimaryPlayer: SetSquadStreamPrimaryPlayer?,
  ) : Mutation.Data

  /**
   * primaryPlayer is nullable, so a reply without a primary player still decodes, leaving this
   * field as null.
   */
  data class SetSquadStreamPrimaryPlayer(
    val primaryPlayer: PrimaryPlayer?,
  )

  data class PrimaryPlayer(
    val id: String,
  )

  companion object
}
