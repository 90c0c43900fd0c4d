/*
 * Describes a GraphQL mutation for an Apollo client that unbans a user, named by login, from one
 * channel's chat room. serializeVariables writes channelID and bannedUserLogin through the
 * variables adapter. The client sends document(), or the operation id() in its place, and decodes
 * the reply into Data through adapter(). The nested Data types mirror the selection set.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnbanUserFromChatRoomMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnbanUserFromChatRoomMutation_VariablesAdapter
import tv.twitch.gql.selections.UnbanUserFromChatRoomMutationSelections
import tv.twitch.gql.type.UnbanUserFromChatRoomErrorCode

@Suppress("unused", "UNUSED_PARAMETER")
class UnbanUserFromChatRoomMutation(
  val channelID: String,
  val bannedUserLogin: String,
) : Mutation<UnbanUserFromChatRoomMutation.Data> {
  /**
   * The constructor values are not placed in this text. They fill the $channelID and
   * $bannedUserLogin placeholders when the variables are written. The payload selects only error {
   * code }, so Data returns nothing else about the unban.
   */
  override fun document(): String = "mutation UnbanUserFromChatRoomMutation(\$channelID: ID!, \$bannedUserLogin: String!) { unbanUserFromChatRoom(input: { bannedUserLogin: \$bannedUserLogin channelID: \$channelID } ) { error { code } } }"

  override fun id(): String = "6747da896abd4f110391cf779d8cf72ddc02045ac17d7030b2a512b79d3e71dc"

  override fun name(): String = "UnbanUserFromChatRoomMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnbanUserFromChatRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnbanUserFromChatRoomMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" on the Mutation type and uses the generated selection tree.
   * Apollo uses it when it walks the response for caching, so it must stay in step with the
   * document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(UnbanUserFromChatRoomMutationSelections.root).build()

  data class Data(
    val unbanUserFromChatRoom: UnbanUserFromChatRoom?,
  ) : Mutation.Data

  data class UnbanUserFromChatRoom(
    val error: Error?,
  )

  /**
   * code is typed non-null, so an Error object always has a value from
   * UnbanUserFromChatRoomErrorCode.
   */
  data class Error(
    val code: UnbanUserFromChatRoomErrorCode,
  )

  companion object
}
