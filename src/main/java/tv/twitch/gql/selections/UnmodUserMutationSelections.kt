/*
 * Describes the response shape of the unmodUser mutation for Apollo: the payload selects only an
 * optional error, and when that error is present it must carry a code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.UnmodUserError
import tv.twitch.gql.type.UnmodUserErrorCode
import tv.twitch.gql.type.UnmodUserPayload

object UnmodUserMutationSelections {
  /**
   * code is non-null inside a nullable error object, so a missing error means no failure was
   * reported.
   */
  private val error: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "code",
          type = UnmodUserErrorCode.type.notNull()
      ).build()
  )

  private val unmodUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "error",
          type = UnmodUserError.type
      ).selections(error)
        .build()
  )

  /**
   * The input argument is an object literal assembled from two separate operation variables,
   * channelID and targetLogin, rather than from one input variable.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "unmodUser",
          type = UnmodUserPayload.type
      ).arguments(listOf(
          CompiledArgument("input", mapOf(
      "channelID" to CompiledVariable("channelID"), 
      "targetLogin" to CompiledVariable("targetLogin")
    ))
      ))
        .selections(unmodUser)
        .build()
  )
}
