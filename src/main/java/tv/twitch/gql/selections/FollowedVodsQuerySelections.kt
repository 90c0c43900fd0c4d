/*
 * Describes the selection tree for the signed-in user's followed videos, paged with after from
 * vodCursor and first from vodCount, and filtered by the types variable. The connection's fields
 * come from a shared video connection fragment, with __typename fetched so its VideoConnection
 * type condition can be checked.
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

object FollowedVodsQuerySelections {
  private val followedVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoConnection",
      possibleTypes = listOf("VideoConnection")
    ).selections(VideoConnectionFragmentSelections.root)
    .build()
  )

  /**
   * All three arguments are variables resolved when the operation runs; unlike the live-user
   * selections, no argument here is a fixed literal.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedVideos",
      type = VideoConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("vodCursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("vodCount")
      ),
      CompiledArgument(
        name = "types",
        value = CompiledVariable("types")
      ))
    )
    .selections(followedVideos)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser)
    .build()
  )
}
