/*
 * Selections for a page of popular streams: streams(after, first, options) returns a
 * StreamConnection whose fields come from StreamConnectionFragmentSelections. The fragment is
 * wrapped twice, with streams embedding onStreamConnection, which embeds the fragment's root, and
 * each level adds __typename. The options argument mixes fixed values with operation variables.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StreamConnectionFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.StreamConnection

public object PopularStreamsQuerySelections {
  /**
   * This is the inner level: its fragment pulls the actual connection fields from
   * StreamConnectionFragmentSelections.root.
   */
  private val onStreamConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StreamConnection",
      possibleTypes = listOf("StreamConnection")
    )
      .selections(StreamConnectionFragmentSelections.root)
      .build()
  )

  /**
   * Both levels use the same StreamConnection condition, so when the outer fragment matches, the
   * inner one matches too.
   */
  private val streams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StreamConnection",
      possibleTypes = listOf("StreamConnection")
    )
      .selections(onStreamConnection)
      .build()
  )

  /**
   * after reads the variable cursor, not one named after. Within options, platformType is fixed to
   * all and includeRestricted to the single value SUB_ONLY_LIVE, so callers cannot change them;
   * languages, tags, freeformTags, sort, requestID and recommendationsContext come from variables
   * of the same names.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streams",
      type = StreamConnection.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "after",
          value = CompiledVariable("cursor")
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable("first")
        ),
        CompiledArgument(
          name = "options",
          value = mapOf<String, Any?>(
            "platformType" to "all", 
            "languages" to CompiledVariable("languages"), 
            "tags" to CompiledVariable("tags"), 
            "freeformTags" to CompiledVariable("freeformTags"), 
            "includeRestricted" to listOf("SUB_ONLY_LIVE"), 
            "sort" to CompiledVariable("sort"), 
            "requestID" to CompiledVariable("requestID"), 
            "recommendationsContext" to CompiledVariable("recommendationsContext")
          )
        )
      ))
      .selections(streams)
      .build()
  )
}
