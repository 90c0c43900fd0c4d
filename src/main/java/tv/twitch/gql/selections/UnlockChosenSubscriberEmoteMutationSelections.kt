/*
 * Lays out the reply to the mutation that unlocks a chosen subscriber emote with community points.
 * The input arrives as one variable. The reply holds a nullable points balance plus an optional
 * error whose code is non-null. The error list is declared first because the payload list selects
 * it, root selects the payload, and the properties initialize in order.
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
import tv.twitch.gql.type.UnlockChosenSubscriberEmotePayload

public object UnlockChosenSubscriberEmoteMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CommunityPointsUnlockEmoteErrorCode.type.notNull()
    ).build()
  )

  /**
   * balance and error are both nullable, so either may be absent independently of the other.
   */
  private val unlockChosenSubscriberEmote: List<CompiledSelection> = listOf(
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

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unlockChosenSubscriberEmote",
      type = UnlockChosenSubscriberEmotePayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )))
    .selections(unlockChosenSubscriberEmote)
    .build()
  )
}
