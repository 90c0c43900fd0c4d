/*
 * Describes the selection for fetching several users at once by ID, each with the shared user
 * model fields.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

internal object UsersByIdsQuerySelections {
  /**
   * Each entry carries __typename, so the User fragment applies only to entries of that type.
   */
  private val users: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(UserModelFragmentSelections.root)
    .build()
  )

  /**
   * The list wraps a nullable User and is itself nullable, so both the whole list and any single
   * entry may be null. The ids argument takes the userIds variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "users",
      type = User.type.list()
    ).arguments(listOf(
      CompiledArgument(
        name = "ids",
        value = CompiledVariable("userIds")
      )))
    .selections(users)
    .build()
  )
}
