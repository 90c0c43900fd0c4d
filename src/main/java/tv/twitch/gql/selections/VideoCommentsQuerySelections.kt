/*
 * Describes a query for comments on one video. root looks the video up by the vodId variable.
 * comments narrows the results with the after and contentOffsetSeconds variables. Each edge
 * returns its cursor together with a comment node read through a shared fragment.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.VideoCommentChommentModelFragmentSelections

object VideoCommentsQuerySelections {
  /**
   * __typename gates the comment fragment to VideoComment nodes.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoComment",
      possibleTypes = listOf("VideoComment")
    ).selections(VideoCommentChommentModelFragmentSelections.root).build()
  )

  /**
   * cursor and node are both nullable on every edge.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = tv.twitch.gql.type.Cursor.type
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = tv.twitch.gql.type.VideoComment.type
    ).selections(__node).build()
  )

  /**
   * edges allows a null list and null entries.
   */
  private val __comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = tv.twitch.gql.type.VideoCommentEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * Both paging arguments come from variables, so either may be omitted when the schema allows it.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "comments",
      type = tv.twitch.gql.type.VideoCommentConnection.type
    ).arguments(listOf(
      CompiledArgument(name = "after", value = CompiledVariable("after")),
      CompiledArgument(name = "contentOffsetSeconds", value = CompiledVariable("contentOffsetSeconds"))
    )).selections(__comments).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = tv.twitch.gql.type.Video.type
    ).arguments(listOf(
      CompiledArgument(name = "id", value = CompiledVariable("vodId"))
    )).selections(__video).build()
  )
}
