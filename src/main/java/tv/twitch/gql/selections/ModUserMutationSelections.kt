/*
 * Declares the selection tree for the modUser mutation, which reads back only an optional error
 * code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ModUserError
import tv.twitch.gql.type.ModUserErrorCode
import tv.twitch.gql.type.ModUserPayload

public object ModUserMutationSelections {
  /**
   * code is non-null, but it is only present when the nullable error field that holds it is
   * returned.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ModUserErrorCode.type.notNull()
    ).build()
  )

  private val modUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ModUserError.type
    ).selections(
      selections = error
    ).build()
  )

  /**
   * The input object is assembled field by field from two operation variables of the same names.
   * For example, channelID = "C" and targetLogin = "name" give modUser(input: {channelID: "C",
   * targetLogin: "name"}).
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modUser",
      type = ModUserPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
            value = mapOf<String, Any>(
              "channelID" to CompiledVariable("channelID"),
                "targetLogin" to CompiledVariable("targetLogin")
              )
            )
      )
    ).selections(
      selections = modUser
    ).build()
  )
}
