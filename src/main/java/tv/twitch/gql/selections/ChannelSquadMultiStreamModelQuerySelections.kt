/*
 * Compiled selections for a query that fetches, by the channelId variable, a channel's squadStream
 * status, owner id and members, reading each member's stream through the
 * StreamModelFragmentSelections root. No fields are read from member users directly; only their
 * stream is. Lists are declared leaf first, stream, members, owner, squadStream, user, because
 * object properties initialize top to bottom and each list refers to ones above it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StreamModelFragmentSelections
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SquadStream
import tv.twitch.gql.type.SquadStreamStatus
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

public object ChannelSquadMultiStreamModelQuerySelections {
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(
      selections = StreamModelFragmentSelections.root,
    ).build()
  )

  private val members: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(
      selections = stream,
    ).build()
  )

  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val squadStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "members",
      type = User.type.notNull().list()
    ).selections(
      selections = members,
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(
      selections = owner,
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = SquadStreamStatus.type.notNull()
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "squadStream",
      type = SquadStream.type
    ).selections(
      selections = squadStream,
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(user).build()
  )
}
