/*
 * Extends the stream model with freeform tags, which are fetched only when the operation variable
 * includesFreeformTags is true. root reads __typename, spreads the full stream model under a
 * Stream condition and adds the conditional freeformTags field, whose items use the freeform tag
 * fragment.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.FreeformTag
import tv.twitch.gql.type.GraphQLString

public object StreamModelWithFreeformTagsFragmentSelections {
  private val __freeformTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FreeformTag",
      possibleTypes = listOf("FreeformTag")
    ).selections(
      selections = FreeformTagFragmentSelections.root
    ).build()
  )

  /**
   * A condition with inverted set to false acts as an include directive, so when
   * includesFreeformTags is false, freeformTags is left out of both the request and the response.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(
      selections = StreamModelFragmentSelections.root
    ).build(),
    CompiledField.Builder(
      name = "freeformTags",
      type = FreeformTag.type.notNull().list()
    ).condition(listOf(
      CompiledCondition(
        name = "includesFreeformTags",
        inverted = false
      )
    )).selections(__freeformTags).build()
  )
}
