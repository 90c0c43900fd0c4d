/*
 * Describes a query with the same shape as the by-id lookup, except that user is found by login
 * through the channelName variable. It reads __typename and the fields of the
 * AdPropertiesFragmentSelections and ActiveStreamResponseModelFragmentSelections fragments.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ActiveStreamResponseModelFragmentSelections
import tv.twitch.gql.fragment.selections.AdPropertiesFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object ActiveStreamByNameQuerySelections {
  /**
   * Both fragments use the User type condition, so a User result gets both selection sets merged;
   * __typename lets the runtime test that condition.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(AdPropertiesFragmentSelections.root).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ActiveStreamResponseModelFragmentSelections.root).build(),
  )

  /**
   * channelName binds to the login argument; a login that matches no user gives a null user.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "login",
        value = CompiledVariable("channelName")
      ),
    )).selections(user).build(),
  )
}
