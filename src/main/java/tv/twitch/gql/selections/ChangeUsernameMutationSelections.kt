/*
 * Describes, as a tree of Apollo compiled selections, the fields that the changeUsername mutation
 * requests and reads back from its response. The nested lists are built from the inside out. error
 * and user come first so that changeUsername can reference them, and root wraps everything under
 * the single changeUsername field. Declaration order matters because object properties initialize
 * from top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CurrentUserModelFragmentSelections
import tv.twitch.gql.type.ChangeUsernameCodeError
import tv.twitch.gql.type.ChangeUsernameErrorCode
import tv.twitch.gql.type.ChangeUsernamePayload
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object ChangeUsernameMutationSelections {
  /**
   * The error object may be null at the changeUsername level. When it is present, its code is
   * non-null, so a returned error always carries an error code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ChangeUsernameErrorCode.type.notNull()
    ).build()
  )

  /**
   * __typename is requested alongside the User fragment so the parser can match the object's
   * concrete type before applying CurrentUserModelFragmentSelections.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(CurrentUserModelFragmentSelections.root)
        .build()
  )

  private val changeUsername: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ChangeUsernameCodeError.type
    ).selections(error)
        .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user)
        .build()
  )

  /**
   * The single input argument is an object built from two operation variables. userID maps to the
   * variable userID, and login maps to the variable newLogin, so whatever the caller passes as
   * newLogin becomes the login field of the input.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "changeUsername",
      type = ChangeUsernamePayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf(
          "userID" to CompiledVariable("userID"),
          "login" to CompiledVariable("newLogin")
        )
      )
    )).selections(changeUsername)
        .build()
  )
}
