/*
 * Compiled selections for a query that fetches a channel's squadStream by the channelId variable:
 * its id, status, owner and members, with each user's fields taken from the
 * ChannelMultiStreamMetadataUserFragmentSelections root. members and owner are separate lists with
 * identical content. Both are built before squadStream, which is built before user and root, since
 * object properties initialize in declaration order and each list reads the ones above it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelMultiStreamMetadataUserFragmentSelections
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SquadStream
import tv.twitch.gql.type.SquadStreamStatus
import tv.twitch.gql.type.User

public object ChannelSquadMetadataQuerySelections {
  private val members: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = ChannelMultiStreamMetadataUserFragmentSelections.root,
    ).build()
  )

  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = ChannelMultiStreamMetadataUserFragmentSelections.root,
    ).build()
  )

  private val squadStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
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
