/*
 * Selects the searchLiveTags list, passing the categoryID, limit and userQuery variables. Each
 * returned tag is read through the shared Tag fragment, matched by __typename.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.TagModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Tag

public object SearchLiveTagsQuerySelections {
  private val searchLiveTags: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * The type is [Tag!]: the list may be null, but no element may be. limit is passed through as a
   * variable, so this selection sets no size of its own.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("searchLiveTags",
        Tag.type.notNull().list())
      .arguments(listOf(
        CompiledArgument("categoryID", CompiledVariable("categoryID")),
        CompiledArgument("limit", CompiledVariable("limit")),
        CompiledArgument("userQuery", CompiledVariable("userQuery"))
      )).selections(searchLiveTags).build()
  )
}
