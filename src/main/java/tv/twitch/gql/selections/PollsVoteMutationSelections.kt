/*
 * Selections for the result of the poll vote mutation: voteInPoll(input) leads to error, then
 * code. Only the error is read back, so a null error is the sole success signal this selection set
 * carries.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.VoteInPollError
import tv.twitch.gql.type.VoteInPollErrorCode
import tv.twitch.gql.type.VoteInPollPayload

public object PollsVoteMutationSelections {
  /**
   * When error is present its code is non-null, so every returned error has a code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = VoteInPollErrorCode.type.notNull()
    ).build()
  )

  private val voteInPoll: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = VoteInPollError.type
    )
      .selections(error)
      .build()
  )

  /**
   * All vote parameters arrive through the single input variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "voteInPoll",
      type = VoteInPollPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(voteInPoll)
      .build()
  )
}
