/*
 * Builds the Apollo compiled selection tree for the unlockRandomSubscriberEmote mutation, whose
 * root field takes an input variable and returns a nullable balance, an emote expanded through a
 * shared fragment, and an optional error. The private lists are built leaf first and passed to
 * their parent's selections(). Each must stay declared above the list that uses it, because Kotlin
 * initializes object properties in declaration order and a later one would still be null. Only
 * root is public.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsEmoteFragmentSelections
import tv.twitch.gql.type.CommunityPointsEmote
import tv.twitch.gql.type.CommunityPointsUnlockEmoteError
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UnlockRandomSubscriberEmotePayload

object UnlockRandomSubscriberEmoteMutationSelections {
  /**
   * __typename is requested next to the fragment so the concrete type of the returned object can
   * be matched against possibleTypes before the fragment's fields are applied to it.
   */
  private val emote: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "CommunityPointsEmote",
          possibleTypes = listOf("CommunityPointsEmote")
      ).selections(CommunityPointsEmoteFragmentSelections.root)
        .build()
  )

  /**
   * If an error object comes back, its code is required, so a reply with an error but no code does
   * not fit this shape.
   */
  private val error: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "code",
          type = CommunityPointsUnlockEmoteErrorCode.type.notNull()
      ).build()
  )

  /**
   * All three payload fields are nullable, so a reply may carry any mix of balance, emote and
   * error.
   */
  private val unlockRandomSubscriberEmote: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "balance",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "emote",
          type = CommunityPointsEmote.type
      ).selections(emote)
        .build(),
      CompiledField.Builder(
          name = "error",
          type = CommunityPointsUnlockEmoteError.type
      ).selections(error)
        .build()
  )

  /**
   * The argument named input is bound to the operation variable of the same name, and its value is
   * resolved from the operation's variables at run time.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "unlockRandomSubscriberEmote",
          type = UnlockRandomSubscriberEmotePayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("input"))
      ))
        .selections(unlockRandomSubscriberEmote)
        .build()
  )
}
