/*
 * Compiles the selections for a mutation that submits the input variable to voteInAdPoll and reads
 * back only the error code from its payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.VoteInAdPollError
import tv.twitch.gql.type.VoteInAdPollErrorCode
import tv.twitch.gql.type.VoteInAdPollPayload

public object VoteInAdPollMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = VoteInAdPollErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * error is nullable while code inside it is non-null, so a response has either no error object
   * or one with a code; nothing else from the payload is read.
   */
  private val voteInAdPoll: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = VoteInAdPollError.type
    )
    .selections(error)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "voteInAdPoll",
      type = VoteInAdPollPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(voteInAdPoll)
    .build()
  )
}
