/*
 * Describes a GraphQL mutation that sends one UpdateUserSubscriptionSettingsInput and reads back
 * whether the badge modifier is hidden. Apollo calls serializeVariables to write the input into
 * the variables JSON, sends DOCUMENT or its id, and parses the reply with adapter() into the
 * nested Data classes, whose nesting mirrors the selection set in DOCUMENT.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateSubFlairHiddenMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateSubFlairHiddenMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateSubFlairHiddenMutationSelections
import tv.twitch.gql.type.UpdateUserSubscriptionSettingsInput

data class UpdateSubFlairHiddenMutation(
  val input: UpdateUserSubscriptionSettingsInput
) : Mutation<UpdateSubFlairHiddenMutation.Data> {
  /**
   * Hands this whole instance to the variables adapter; input is a non-null property, matching the
   * required $input variable in DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSubFlairHiddenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateSubFlairHiddenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
    .selections(UpdateSubFlairHiddenMutationSelections.root)
    .build()

  override fun document(): String = DOCUMENT
  /**
   * Fixed identifier Apollo can send in place of the document text when persisted queries are
   * used.
   */
  override fun id(): String = "e08566b3f052475622791fe98479f30e400b7f9f40a12f5d28419804671e2454"
  override fun name(): String = "UpdateSubFlairHiddenMutation"

  data class Data(
    val updateUserSubscriptionSettings: UpdateUserSubscriptionSettings?
  ) : Mutation.Data

  data class UpdateUserSubscriptionSettings(
    val subscriptionSettings: SubscriptionSettings?
  )

  /**
   * isBadgeModifierHidden is non-null, but both levels above it are nullable, so callers must
   * handle a missing payload before reading the flag.
   */
  data class SubscriptionSettings(
    val isBadgeModifierHidden: Boolean
  )

  companion object {
    private const val DOCUMENT: String = "mutation UpdateSubFlairHiddenMutation(\$input: UpdateUserSubscriptionSettingsInput!) { updateUserSubscriptionSettings(input: \$input) { subscriptionSettings { isBadgeModifierHidden } } }"
  }
}
