/*
 * Lays out, as Apollo compiled selections, the response shape of a top-tags query: one topTags
 * field that takes the operation's limit variable and returns a nullable list of non-null Tag
 * objects, whose fields come from the shared tag model fragment.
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

public object TopTagsQuerySelections {
  /**
   * __typename is selected so that the fragment below applies only when a value reports Tag, the
   * one type listed in possibleTypes.
   */
  private val topTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topTags",
      type = Tag.type.notNull().list()
    ).arguments(listOf(
          CompiledArgument(
            name = "limit",
            value = CompiledVariable("limit")
          )))
    .selections(topTags)
    .build()
  )
}
