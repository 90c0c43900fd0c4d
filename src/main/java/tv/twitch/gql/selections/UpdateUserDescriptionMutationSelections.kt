/*
 * Describes the response shape of updateUser when it is used to change a user's description,
 * returning an optional error code and the updated user through a shared fragment. The user list
 * pairs __typename with a User fragment whose fields come from
 * CurrentUserModelFragmentSelections.root.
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
import tv.twitch.gql.type.UpdateUserError
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.UpdateUserPayload
import tv.twitch.gql.type.User

public object UpdateUserDescriptionMutationSelections {
  /**
   * Only the error code is selected, and it is non-null whenever error is present.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateUserErrorCode.type.notNull()
    ).build()
  )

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
    ).selections(CurrentUserModelFragmentSelections.root).build()
  )

  /**
   * error and user are both nullable and are selected side by side; error uses the list above and
   * user uses the fragment-backed list.
   */
  private val updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdateUserError.type
    )
    .selections(error)
    .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(user)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UpdateUserPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = buildMap {
          // Here the input argument is an object assembled from two operation variables rather
          // than a single input variable; buildMap preserves insertion order, so userID comes
          // before description.
          put("userID", CompiledVariable("userID"))
          // description is filled from a variable named newDescription, so the operation must
          // declare newDescription, not description.
          put("description", CompiledVariable("newDescription"))
        }
      )
    ))
    .selections(updateUser)
    .build()
  )
}
