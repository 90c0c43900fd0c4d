/*
 * Describes the selections for a mutation that passes its `input` variable to the general
 * `updateUser` field and reads back nothing but an optional error code. No user data is selected,
 * so the result can only show whether an error with a code came back.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.UpdateUserError
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.UpdateUserPayload

public object DeletePhoneNumberMutationSelections {
  private val __error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateUserErrorCode.type.notNull()
    )
        .build()
  )

  /**
   * `error` is nullable while its `code` is not, so an error object, whenever one is present,
   * always carries a code.
   */
  private val __updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdateUserError.type
    )
        .selections(__error)
        .build()
  )

  /**
   * Root comes last so both nested lists are initialized before it uses them.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UpdateUserPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__updateUser)
        .build()
  )
}
