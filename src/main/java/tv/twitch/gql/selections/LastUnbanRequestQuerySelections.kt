/*
 * Builds the compiled selection tree for a query that reads two root fields in one request. The
 * first follows user(id: $channel) → channel → self → lastUnbanRequest, and the second is
 * chatRoomBanStatus(channelID: $channel, userID: $user). The unban request carries its id, status,
 * creation time, the resolver's message and the resolving user's id. Each private list holds the
 * child selections of the field one level up and is declared before any list that uses it, so it
 * is initialised when its parent is built; root is the only public value.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.ChatRoomBanStatus
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UnbanRequest
import tv.twitch.gql.type.UnbanRequestStatus
import tv.twitch.gql.type.User

public object LastUnbanRequestQuerySelections {
  /**
   * Only the id of the resolving user is selected; the resolvedBy field that uses this list is
   * itself typed nullable.
   */
  private val resolvedBy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val lastUnbanRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = UnbanRequestStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "resolverMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "resolvedBy",
      type = User.type
    ).selections(
      selections = resolvedBy
    ).build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lastUnbanRequest",
      type = UnbanRequest.type
    ).selections(
      selections = lastUnbanRequest
    ).build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = ChannelSelfEdge.type
    ).selections(
      selections = self
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(
      selections = channel
    ).build()
  )

  /**
   * Within the ban status only createdAt is read, and it is non-null, although the
   * chatRoomBanStatus field holding it is nullable.
   */
  private val chatRoomBanStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build()
  )

  /**
   * Both root fields read the channel variable: here it is the user id, and in chatRoomBanStatus
   * it is channelID, paired with the separate user variable as userID. With channel = "A" and user
   * = "B", the request asks for user(id: "A") and chatRoomBanStatus(channelID: "A", userID: "B").
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "id",
            value = CompiledVariable("channel")
          )
      )
    ).selections(
      selections = user
    ).build(),
    CompiledField.Builder(
      name = "chatRoomBanStatus",
      type = ChatRoomBanStatus.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "channelID",
            value = CompiledVariable("channel")
          ),
        CompiledArgument(
          name = "userID",
            value = CompiledVariable("user")
          )
      )
    ).selections(
      selections = chatRoomBanStatus
    ).build()
  )
}
