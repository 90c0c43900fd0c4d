/*
 * Builds and parses the GraphQL read behind a chat identity preview for one channel. An instance
 * holds only channelID, which serializeVariables passes to the variables adapter as the query's
 * $channelID. document() supplies the query text, id() and name() identify it, and adapter() turns
 * the response JSON into the nested Data, User, Channel, Self and DisplayBadge classes below.
 * rootField() describes the same selection tree in compiled form, so it and document() have to
 * change together. Instances with the same channelID are equal and hash alike.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatIdentityPreviewQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatIdentityPreviewQuery_VariablesAdapter
import tv.twitch.gql.fragment.UserBadgeFragment
import tv.twitch.gql.selections.ChatIdentityPreviewQuerySelections

class ChatIdentityPreviewQuery(
  val channelID: String,
) : Query<ChatIdentityPreviewQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChatIdentityPreviewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChatIdentityPreviewQuery_ResponseAdapter.Data.obj()

  /**
   * Names the root "data" and types it as the schema Query type, attaching the generated
   * selections that mirror the field tree in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChatIdentityPreviewQuerySelections.root).build()

  /**
   * The bare user field takes no argument, while channel is an alias for user(id: $channelID).
   * Both resolve to the schema User type but are read into two different Kotlin classes, User and
   * Channel. The UserBadgeFragment definition is appended to the same string because the badge
   * selection spreads it.
   */
  override fun document(): String =
      "query ChatIdentityPreviewQuery(\$channelID: ID!) { user { id login displayName chatColor } channel: user(id: \$channelID) { self { displayBadges { __typename ...UserBadgeFragment } } } }  fragment UserBadgeFragment on Badge { setID imageUrlNormal: imageURL(size: NORMAL) imageUrlDouble: imageURL(size: DOUBLE) imageUrlQuadruple: imageURL(size: QUADRUPLE) version title }"

  /**
   * A fixed string that is kept apart from document(), so editing the query text leaves it
   * unchanged.
   */
  override fun id(): String = "a259e1562fd808ef299fc9aa876411e22d150f4953b5925c415ec0cf8207b216"

  override fun name(): String = "ChatIdentityPreviewQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatIdentityPreviewQuery) return false
    return channelID == other.channelID
  }

  override fun hashCode(): Int = channelID.hashCode()

  override fun toString(): String =
      "ChatIdentityPreviewQuery(channelID=$channelID)"

  data class Data(
    val user: User?,
    val channel: Channel?,
  ) : Query.Data

  data class User(
    val id: String,
    val login: String,
    val displayName: String,
    val chatColor: String?,
  )

  data class Channel(
    val self: Self?,
  )

  /**
   * The list itself is non-null, but any entry may be null, so each badge must be checked before
   * its fragment is read.
   */
  data class Self(
    val displayBadges: List<DisplayBadge?>,
  )

  /**
   * Pairs the concrete __typename reported for the badge with the fields selected through
   * UserBadgeFragment.
   */
  data class DisplayBadge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  companion object
}
