/*
 * Gives the reply shape of the mutation that unlocks a chosen modified subscriber emote. It has
 * the same layout as the chosen-emote unlock, with the same error and error-code types and a
 * nullable balance. It selects a different root field, however, whose payload type is
 * UnlockChosenModifiedSubscriberEmotePayload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CommunityPointsUnlockEmoteError
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.UnlockChosenModifiedSubscriberEmotePayload

public object UnlockModifiedSubscriberEmoteMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CommunityPointsUnlockEmoteErrorCode.type.notNull()
    ).build()
  )

  private val unlockChosenModifiedSubscriberEmote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "balance",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = CommunityPointsUnlockEmoteError.type
    ).selections(error)
    .build()
  )

  /**
   * The root field is named unlockChosenModifiedSubscriberEmote even though the object's name
   * omits Chosen, and the selection must use the schema's field name. The input is passed whole
   * from the input variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unlockChosenModifiedSubscriberEmote",
      type = UnlockChosenModifiedSubscriberEmotePayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )))
    .selections(unlockChosenModifiedSubscriberEmote)
    .build()
  )
}
