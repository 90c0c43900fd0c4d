/*
 * Defines the Apollo mutation that sends an AddAutohostChannelsInput and reads back the user's
 * autohost channel list. Apollo calls serializeVariables to write the input and sends the
 * document() text. It then parses the reply with adapter() into the nested Data,
 * AddAutohostChannels, User, AutohostChannels and Node classes. rootField binds the same
 * selections to the schema's Mutation root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AddAutohostChannelsMutation_ResponseAdapter
import tv.twitch.gql.adapter.AddAutohostChannelsMutation_VariablesAdapter
import tv.twitch.gql.fragment.AutohostChannelFragment
import tv.twitch.gql.selections.AddAutohostChannelsMutationSelections
import tv.twitch.gql.type.AddAutohostChannelsInput

data class AddAutohostChannelsMutation(
  val input: AddAutohostChannelsInput
) : Mutation<AddAutohostChannelsMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AddAutohostChannelsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddAutohostChannelsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(AddAutohostChannelsMutationSelections.root).build()

  /**
   * The \$ escapes stop Kotlin from interpolating the variable name. The fragment definition is
   * appended to the query text so that the server can resolve the ...AutohostChannelFragment
   * spread.
   */
  override fun document(): String =
      "mutation AddAutohostChannels(\$input: AddAutohostChannelsInput!) { addAutohostChannels(input: \$input) { user { autohostChannels { nodes { __typename ...AutohostChannelFragment } } } } }  fragment AutohostChannelFragment on User { id login displayName profileImageURL(width: 50) }"

  override fun id(): String = "5b113ed79ae8c36aa4ae8375548251b06850d1e5438ea1b324804ec2c04b56b7"

  override fun name(): String = "AddAutohostChannels"

  data class Data(
    val `addAutohostChannels`: AddAutohostChannels?
  ) : Mutation.Data

  data class AddAutohostChannels(
    val `user`: User?
  )

  data class User(
    val `autohostChannels`: AutohostChannels?
  )

  data class AutohostChannels(
    val `nodes`: List<Node?>?
  )

  /**
   * Each node keeps __typename beside the fragment. The fragment's fields (id, login, displayName,
   * profileImageURL) live in AutohostChannelFragment rather than here.
   */
  data class Node(
    val __typename: String,
    val autohostChannelFragment: AutohostChannelFragment
  )

  companion object
}
