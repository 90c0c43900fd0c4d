/*
 * Describes, as a static tree of Apollo compiled selections, the fields a query reads for one
 * channel's latest unban request: user(id: $channel) → channel → self → lastUnbanRequest → id,
 * status and resolverMessage. Each private list is the child selection set of the field one level
 * up, and root is the only public entry point. The lists are declared innermost first so that
 * every list is already initialised when the list wrapping it is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UnbanRequest
import tv.twitch.gql.type.UnbanRequestStatus
import tv.twitch.gql.type.User

public object LastApprovedUnbanRequestQuerySelections {
  /**
   * id and status are typed non-null, while resolverMessage may come back null.
   */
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
      name = "resolverMessage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * lastUnbanRequest has a nullable type, so the whole request object may be absent even though
   * its id and status are non-null.
   */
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
   * The operation variable named channel fills user's id argument when the operation runs; for
   * example, channel = "123" yields user(id: "123").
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
    ).build()
  )
}
