/*
 * Describes, as Apollo compiled selections, the field tree of a query that fetches a game by name
 * and then a page of its videos. Each private list holds the sub-selections of one field and is
 * passed to its parent's builder, ending in root: game(name) → videos(after, first, sort, types) →
 * __typename plus the VideoConnection fragment. Object properties initialize in textual order, so
 * a child list must be declared above the parent that reads it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.VideoConnectionFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.VideoConnection

public object GameVodsQuerySelections {
  /**
   * __typename is selected next to the fragment so that a returned object can be matched against
   * the VideoConnection type condition.
   */
  private val videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoConnection",
      possibleTypes = listOf(
        "VideoConnection"
      )
    )
    .selections(VideoConnectionFragmentSelections.root)
    .build()
  )

  /**
   * The four arguments are bound by name to the operation variables vodCursor, vodCount,
   * sortMethod and types, so renaming one of those variables means renaming it here too.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videos",
      type = VideoConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("vodCursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("vodCount")
      ),
      CompiledArgument(
        name = "sort",
        value = CompiledVariable("sortMethod")
      ),
      CompiledArgument(
        name = "types",
        value = CompiledVariable("types")
      )
    ))
    .selections(videos)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = Game.type
    )
    .arguments(listOf(CompiledArgument(
      name = "name",
      value = CompiledVariable("gameName")
    )))
    .selections(game)
    .build()
  )
}
