/*
 * Describes, as a static tree of Apollo compiled selections, what the display-name mutation sends
 * and reads back: the updateUser field with an input object, its optional error code, and the
 * updated user. Data flows root to updateUser, then to error and user, where user adds the
 * CurrentUserModel fragment fields and the nested settings language tag. Kotlin initializes object
 * properties top to bottom, so each child list is declared before the list that uses it; a child
 * declared later would still be null when its parent is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CurrentUserModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.LanguageTag
import tv.twitch.gql.type.UpdateUserError
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.UpdateUserPayload
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSettings

public object UpdateUserDisplayNameMutationSelections {
  /**
   * The code is non-null inside error, but error itself is nullable, so a response may carry no
   * error at all.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateUserErrorCode.type.notNull()
    ).build()
  )

  private val settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "preferredLanguageTag",
      type = LanguageTag.type
    ).build()
  )

  /**
   * __typename is selected so the returned object's type can be checked against the fragment's
   * User condition before its fields apply.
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
    CompiledField.Builder(
      name = "settings",
      type = UserSettings.type
    ).selections(settings).build()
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
   * The input object is assembled here from two separate variables, and the names differ: the
   * operation variable newDisplayName fills the input field displayName, while userID maps to
   * itself.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UpdateUserPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf<String, Any?>(
          "userID" to CompiledVariable("userID"),
          "displayName" to CompiledVariable("newDisplayName")
        )
      )
    )).selections(updateUser).build()
  )
}
