/*
 * Sends the mutation that cancels a subscription gift. The caller builds a
 * CancelSubscriptionGiftInput, and serializeVariables hands it to the variables adapter as $input.
 * adapter() reads the payload into Data, CancelSubscriptionGift, Gift and Gifter. Equality and
 * hashing depend only on input.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityGiftCancelMutation_ResponseAdapter
import tv.twitch.gql.adapter.CommunityGiftCancelMutation_VariablesAdapter
import tv.twitch.gql.selections.CommunityGiftCancelMutationSelections
import tv.twitch.gql.type.CancelSubscriptionGiftInput

class CommunityGiftCancelMutation(
  val input: CancelSubscriptionGiftInput,
) : Mutation<CommunityGiftCancelMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommunityGiftCancelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommunityGiftCancelMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(CommunityGiftCancelMutationSelections.root).build()

  /**
   * Asks only for the gift's date, gifter display name and isGift flag, so those are the only
   * details the caller receives after cancelling.
   */
  override fun document(): String =
      "mutation CommunityGiftCancelMutation(\$input: CancelSubscriptionGiftInput!) { cancelSubscriptionGift(input: \$input) { gift { giftDate gifter { displayName } isGift } } }"

  override fun id(): String = "654917ca5c30a379566441ede24a390ebbf7c963d9e991494040ec1807b46cf9"

  override fun name(): String = "CommunityGiftCancelMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunityGiftCancelMutation) return false
    return input == other.input
  }

  /**
   * Produces the same value as input.hashCode(). The local variable adds no further mixing.
   */
  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String =
      "CommunityGiftCancelMutation(input=$input)"

  data class Data(
    val cancelSubscriptionGift: CancelSubscriptionGift?,
  ) : Mutation.Data

  data class CancelSubscriptionGift(
    val gift: Gift?,
  )

  /**
   * giftDate and gifter may be null while isGift is always present, so a non-null Gift still has
   * to be checked field by field.
   */
  data class Gift(
    val giftDate: String?,
    val gifter: Gifter?,
    val isGift: Boolean,
  )

  data class Gifter(
    val displayName: String,
  )

  companion object
}
