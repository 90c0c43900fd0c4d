/*
 * Describes the selection tree of the unban-request acknowledgement mutation:
 * acknowledgeUnbanRequest(input: $input) → error → code. Only the error branch is read back from
 * the payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AcknowledgeUnbanRequestPayload
import tv.twitch.gql.type.UnbanRequestError
import tv.twitch.gql.type.UnbanRequestErrorCode

public object AcknowledgeUnbanRequestMutationSelections {
  /**
   * code is non-null, but error itself is nullable, so a null error means the payload reported no
   * error code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UnbanRequestErrorCode.type.notNull()
    ).build(),
  )

  private val acknowledgeUnbanRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UnbanRequestError.type
    ).selections(error).build(),
  )

  /**
   * The input argument is bound to the operation variable named input and is resolved when the
   * operation runs, not here.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "acknowledgeUnbanRequest",
      type = AcknowledgeUnbanRequestPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      ),
    )).selections(acknowledgeUnbanRequest).build(),
  )
}
