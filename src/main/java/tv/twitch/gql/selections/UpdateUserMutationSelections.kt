/*
 * Describes the selections of a general user-update mutation: updateUser takes its whole input
 * object from the input variable and returns an optional error code plus the user. The user is
 * read through the CurrentUserModel and UserAccountModel fragment selections, both conditioned on
 * User. Child lists are declared before their parents because object properties initialize in
 * declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CurrentUserModelFragmentSelections
import tv.twitch.gql.fragment.selections.UserAccountModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateUserError
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.UpdateUserPayload
import tv.twitch.gql.type.User

public object UpdateUserMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateUserErrorCode.type.notNull()
    ).build()
  )

  /**
   * Both fragments share the User condition, so for a User result the fields of both fragment
   * trees apply to the same object; __typename supplies the type checked against that condition.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(CurrentUserModelFragmentSelections.root).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(UserAccountModelFragmentSelections.root).build()
  )

  private val updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdateUserError.type
    ).selections(error).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user).build()
  )

  /**
   * Unlike the display-name variant, input here is one variable holding the whole object rather
   * than a map of per-field variables.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UpdateUserPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(updateUser).build()
  )
}
