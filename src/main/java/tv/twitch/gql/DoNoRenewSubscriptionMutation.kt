/*
 * Sends a GraphQL mutation asking the server not to renew a subscription and reads back only an
 * error code. The Apollo runtime writes input as the single required $input variable, sends
 * document() or the fixed id(), and parses the reply through adapter() into Data. Equality and
 * hashing depend only on input.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DoNoRenewSubscriptionMutation_ResponseAdapter
import tv.twitch.gql.adapter.DoNoRenewSubscriptionMutation_VariablesAdapter
import tv.twitch.gql.selections.DoNoRenewSubscriptionMutationSelections
import tv.twitch.gql.type.DoNotRenewSubscriptionErrorCode
import tv.twitch.gql.type.DoNotRenewSubscriptionInput

class DoNoRenewSubscriptionMutation(
  val input: DoNotRenewSubscriptionInput
) : Mutation<DoNoRenewSubscriptionMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This passes the whole mutation to the variables adapter, and input is its only variable.
    DoNoRenewSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DoNoRenewSubscriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data", type = tv.twitch.gql.type.Mutation.type
    )
    .selections(DoNoRenewSubscriptionMutationSelections.root)
    .build()

  override fun id(): String =
      "1318eb61d20dab2c4b724c59515020c7905a9f8a75993aaaae966ca5db810f0c"

  /**
   * Only errorCode is selected, so DoNotRenewSubscription has that one field and no subscription
   * details come back.
   */
  override fun document(): String =
      "mutation DoNoRenewSubscriptionMutation(${'$'}input: DoNotRenewSubscriptionInput!) { doNotRenewSubscription(input: ${'$'}input) { errorCode } }"

  override fun name(): String = "DoNoRenewSubscriptionMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DoNoRenewSubscriptionMutation) return false

    // Two mutations with equal inputs are equal and, through hashCode, hash alike.
    return this.input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "DoNoRenewSubscriptionMutation(input=$input)"

  /**
   * Both doNotRenewSubscription and its errorCode are nullable, so callers must check for null at
   * both levels.
   */
  data class Data(
    val doNotRenewSubscription: DoNotRenewSubscription?
  ) : Mutation.Data

  /**
   * Do Not Renew a Subscription
   */
  data class DoNotRenewSubscription(
    /**
     * Error Code
     */
    val errorCode: DoNotRenewSubscriptionErrorCode?
  )

  companion object
}
