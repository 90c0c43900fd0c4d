/*
 * Describes, as Apollo compiled selections, the response of a query that reads currentUser, then
 * viewedVideos limited by the limit variable, then each edge's viewing history and its Video node.
 * Each private list becomes the selections of one field in the list declared after it, and the
 * chain ends at the public root. The object's properties initialize in declaration order, so an
 * inner list must stay above the list that uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.Video
import tv.twitch.gql.type.VideoViewingHistory
import tv.twitch.gql.type.ViewedVideosConnection
import tv.twitch.gql.type.ViewedVideosEdge

public object ResumeWatchingVideosQuerySelections {
  private val history: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = Time.type
    ).build()
  )

  /**
   * __typename is read for every node. The fields of VodModelFragmentSelections.root apply only
   * when that typename is Video, the one possible type listed.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(
      selections = VodModelFragmentSelections.root
    ).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "history",
      type = VideoViewingHistory.type.notNull()
    ).selections(
      selections = history
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Video.type.notNull()
    ).selections(
      selections = node
    ).build()
  )

  /**
   * Both the edges list and its items are nullable, because list() is applied here without
   * notNull() on either level.
   */
  private val viewedVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ViewedVideosEdge.type.list()
    ).selections(
      selections = edges
    ).build()
  )

  /**
   * The query variable is named limit but fills the field's first argument, so the two names
   * differ. Renaming the variable means changing this CompiledVariable too.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewedVideos",
      type = ViewedVideosConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "first",
          value = CompiledVariable(
            name = "limit"
          )
        )
      )
    ).selections(
      selections = viewedVideos
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(
      selections = currentUser
    ).build()
  )
}
