/*
 * Describes the selection for looking up one user by the login variable, returning the shared user
 * model fields.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

internal object UserbyLoginQuerySelections {
  /**
   * __typename is read so that the User fragment's selections apply only when the result's type is
   * User.
   */
  private val user: List<CompiledSelection> = listOf(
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
   * The user field's type is nullable, so the response may hold null here. Its login argument
   * takes the value of the operation's login variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "login",
        value = CompiledVariable("login")
      )))
    .selections(user)
    .build()
  )
}
