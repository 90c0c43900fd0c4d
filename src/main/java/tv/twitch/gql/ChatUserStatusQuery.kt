/*
 * Defines a GraphQL operation that, for one user and one channel, fetches the user's profile
 * fields, whether they moderate that channel, and their ban status in that channel's chat. Both
 * root fields travel in one request and parse into Data, where either may be null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatUserStatusQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatUserStatusQuery_VariablesAdapter
import tv.twitch.gql.fragment.UserModelFragment
import tv.twitch.gql.selections.ChatUserStatusQuerySelections

/**
 * The channel ID is passed twice because the document needs it as ID for chatRoomBanStatus and as
 * String for isModerator. For both fields to concern one channel, channelID and channelIDString
 * carry the same value.
 */
data class ChatUserStatusQuery(
  val channelID: String,
  val userID: String,
  val channelIDString: String
) : Query<ChatUserStatusQuery.Data> {
  override fun id(): String = ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ChatUserStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ChatUserStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChatUserStatusQuerySelections.root).build()

  override fun document(): String = DOCUMENT_DEFINITION

  data class Data(
    val user: User?,
    val chatRoomBanStatus: ChatRoomBanStatus?
  ) : Query.Data

  data class User(
    val __typename: String,
    val isModerator: Boolean,
    val userModelFragment: UserModelFragment
  )

  /**
   * expiresAt is kept as a raw String, so any date parsing is left to the caller.
   */
  data class ChatRoomBanStatus(
    val isPermanent: Boolean,
    val expiresAt: String?
  )

  companion object {
    const val ID: String = "0dc1665178ac2b3a05e2fd39158f1af60d54e5cdf9f10775f501b5a829dad91b"

    const val OPERATION_NAME: String = "ChatUserStatus"

    /**
     * $userID feeds both user(id:) and chatRoomBanStatus, and UserModelFragment asks for a
     * 300-wide profile image.
     */
    const val DOCUMENT_DEFINITION: String = "query ChatUserStatus(\$channelID: ID!, \$userID: ID!, \$channelIDString: String!) { user(id: \$userID) { __typename isModerator(channelID: \$channelIDString) ...UserModelFragment } chatRoomBanStatus(channelID: \$channelID, userID: \$userID) { isPermanent expiresAt } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }"
  }
}
