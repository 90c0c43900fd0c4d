/*
 * Describes the result shape of a mutation that cancels a subscription gift. The input variable is
 * passed whole as the single argument. The payload is read back as the gift's date, whether it is
 * a gift, and the gifter's display name.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CancelSubscriptionGiftPayload
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SubscriptionGift
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object CommunityGiftCancelMutationSelections {
  private val __gifter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * giftDate and gifter are nullable while isGift is non-null, so code reading the result must
   * handle a missing date or gifter even when isGift is present.
   */
  private val __gift: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "giftDate",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "gifter",
      type = User.type
    ).selections(
      selections = __gifter
    ).build(),
    CompiledField.Builder(
      name = "isGift",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * gift is nullable on the payload, so the whole nested result can be absent.
   */
  private val __cancelSubscriptionGift: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gift",
      type = SubscriptionGift.type
    ).selections(
      selections = __gift
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cancelSubscriptionGift",
      type = CancelSubscriptionGiftPayload.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
      ).selections(
      selections = __cancelSubscriptionGift
    ).build()
  )
}
