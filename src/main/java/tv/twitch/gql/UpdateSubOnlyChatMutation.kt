/*
 * Describes a GraphQL mutation that sends an UpdateSubscriptionProductInput and reads back the
 * product's sub-only chat setting. The variables adapter writes the input, the response adapter
 * fills Data, UpdateSubscriptionProduct and Product in that nesting order, and rootField ties the
 * generated selections to the schema's Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateSubOnlyChatMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateSubOnlyChatMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateSubOnlyChatMutationSelections
import tv.twitch.gql.type.UpdateSubscriptionProductInput

data class UpdateSubOnlyChatMutation(
  val input: UpdateSubscriptionProductInput
) : Mutation<UpdateSubOnlyChatMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSubOnlyChatMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateSubOnlyChatMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema Mutation, with the generated selections
   * for this operation beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
    .selections(UpdateSubOnlyChatMutationSelections.root)
    .build()

  override fun document(): String = DOCUMENT
  override fun id(): String = "e112e4463c222e43eef14e653480b80f0840548d445c25a37b096a9cf196d32e"
  /**
   * Matches the operation name declared in DOCUMENT, not the Kotlin class name.
   */
  override fun name(): String = "UpdateSubOnlyChat"

  data class Data(
    val updateSubscriptionProduct: UpdateSubscriptionProduct?
  ) : Mutation.Data

  data class UpdateSubscriptionProduct(
    val product: Product?
  )

  /**
   * Unlike the other fields here, hasSubOnlyChat is itself nullable, so null must be treated apart
   * from false.
   */
  data class Product(
    val hasSubOnlyChat: Boolean?
  )

  companion object {
    private const val DOCUMENT: String = "mutation UpdateSubOnlyChat(\$input: UpdateSubscriptionProductInput!) { updateSubscriptionProduct(input: \$input) { product { hasSubOnlyChat } } }"
  }
}
