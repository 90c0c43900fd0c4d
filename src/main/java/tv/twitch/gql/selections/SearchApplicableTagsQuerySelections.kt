/*
 * Lays out the response of a tag search as Apollo compiled selections. searchApplicableTags passes
 * the limit and userQuery variables to arguments of the same names and returns tags shaped by
 * TagModelFragmentSelections.root.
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

public object SearchApplicableTagsQuerySelections {
  /**
   * __typename is always read, so the fragment's fields can be applied only to objects whose type
   * is Tag.
   */
  private val searchApplicableTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(
      selections = TagModelFragmentSelections.root
    ).build()
  )

  /**
   * notNull().list() lets the list be null but forbids null items inside it.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchApplicableTags",
      type = Tag.type.notNull().list()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "limit",
          value = CompiledVariable(
            name = "limit"
          )
        ),
        CompiledArgument(
          name = "userQuery",
          value = CompiledVariable(
            name = "userQuery"
          )
        )
      )
    ).selections(
      selections = searchApplicableTags
    ).build()
  )
}
