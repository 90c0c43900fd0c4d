/*
 * Selection tree for a paged shortVideoFeed query. Root passes the cursor, limit and type
 * variables plus a fixed ANDROID platform, then descends through edges to each node's id, content
 * and reactions. Content is polymorphic, so it requests __typename and applies a Clip type
 * condition that pulls in the shared clip model fragment selections. Content that is not a Clip
 * yields only its type name. Each edge also carries a non-null cursor for requesting the next
 * page.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ShortVideo
import tv.twitch.gql.type.ShortVideoContent
import tv.twitch.gql.type.ShortVideoFeedConnection
import tv.twitch.gql.type.ShortVideoFeedEdge
import tv.twitch.gql.type.ShortVideoReaction

internal object ShortFormVideosQuerySelections {
  /**
   * Inner layer of the Clip branch, which repeats __typename and wraps
   * ClipModelFragmentSelections.root in a second Clip condition, so the fragment's fields apply
   * only when the content is a Clip.
   */
  private val onClip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf("Clip")
    )
      .selections(ClipModelFragmentSelections.root)
      .build()
  )

  /**
   * __typename lets the parser tell which concrete type arrived. The Clip condition nests onClip
   * rather than the fragment root directly.
   */
  private val content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf("Clip")
    )
      .selections(onClip)
      .build()
  )

  /**
   * Only the emote id is fetched, and it is nullable.
   */
  private val emote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Each reaction has a non-null count, but its emote may be null.
   */
  private val reactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emote",
      type = Emote.type
    )
      .selections(emote)
      .build()
  )

  /**
   * reactions is a non-null list of non-null items, so no reactions appear as an empty list rather
   * than null. content itself may be null.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = ShortVideoContent.type
    )
      .selections(content)
      .build(),
    CompiledField.Builder(
      name = "reactions",
      type = ShortVideoReaction.type.notNull().list().notNull()
    )
      .selections(reactions)
      .build()
  )

  /**
   * cursor is non-null on every edge, and the cursor of the last edge can be passed back as the
   * cursor variable to fetch the following page.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = ShortVideo.type
    )
      .selections(node)
      .build(),
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    ).build()
  )

  /**
   * edges is a non-null list of non-null edges, though each edge's node may still be null.
   */
  private val shortVideoFeed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ShortVideoFeedEdge.type.notNull().list().notNull()
    )
      .selections(edges)
      .build()
  )

  /**
   * options is an input object that mixes the type variable with a literal platform value, so
   * platform is ANDROID whatever the variables hold. after is fed by cursor and first by limit.
   * For example, limit 10 with the previous page's last edge cursor asks for up to ten edges after
   * that edge.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shortVideoFeed",
      type = ShortVideoFeedConnection.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "after",
          value = CompiledVariable("cursor")
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable("limit")
        ),
        CompiledArgument(
          name = "options",
          value = mapOf<String, Any?>(
            "type" to CompiledVariable("type"),
            "platform" to "ANDROID"
          )
        )
      ))
      .selections(shortVideoFeed)
      .build()
  )
}
