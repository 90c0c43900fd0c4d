/*
 * Compiled selections for a paged video query: user by channelId, then videos with after, first,
 * options and types bound to the vodCursor, vodCount, options and types variables. The
 * connection's fields come from the VideoConnectionFragmentSelections root. videos is declared
 * before user, and user before root, because each is read while the next one initializes.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.VideoConnectionFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.VideoConnection

public object ChannelVodsQuerySelections {
  private val videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoConnection",
      possibleTypes = listOf("VideoConnection")
    ).selections(
      selections = VideoConnectionFragmentSelections.root,
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videos",
      type = VideoConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("vodCursor")
      ), CompiledArgument(
        name = "first",
        value = CompiledVariable("vodCount")
      ), CompiledArgument(
        name = "options",
        value = CompiledVariable("options")
      ), CompiledArgument(
        name = "types",
        value = CompiledVariable("types")
      )
    )).selections(
      selections = videos,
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
