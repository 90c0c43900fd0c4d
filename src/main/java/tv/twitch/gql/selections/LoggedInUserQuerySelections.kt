/*
 * Describes the query that reads currentUser with no arguments, taking its fields entirely from
 * two shared fragments.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CurrentUserModelFragmentSelections
import tv.twitch.gql.fragment.selections.UserAccountModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object LoggedInUserQuerySelections {
  /**
   * Both fragments share the User condition and possible types, so a User result gets the fields
   * of CurrentUserModelFragmentSelections and of UserAccountModelFragmentSelections together.
   * __typename is read so the returned object's type can be matched against that condition.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
        possibleTypes = listOf("User")
      ).selections(
        selections = CurrentUserModelFragmentSelections.root
      ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
        possibleTypes = listOf("User")
      ).selections(
        selections = UserAccountModelFragmentSelections.root
      ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(
      selections = currentUser
    ).build()
  )
}
