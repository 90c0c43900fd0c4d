/*
 * Builds the compiled selections for a query that lists the global badges, each matched by
 * __typename against the Badge type and filled in by the user badge fragment.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserBadgeFragmentSelections
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.GraphQLString

public object GlobalBadgesQuerySelections {
  private val badges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf(
        "Badge"
      )
    )
    .selections(UserBadgeFragmentSelections.root)
    .build()
  )

  /**
   * Badge.type.list() models [Badge], so both the list and its entries may be null, and the field
   * takes no arguments.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "badges",
      type = Badge.type.list()
    )
    .selections(badges)
    .build()
  )
}
