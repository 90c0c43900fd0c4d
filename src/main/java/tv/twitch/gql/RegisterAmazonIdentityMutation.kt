/*
 * Defines an Apollo GraphQL mutation that sends a ConnectAdIdentityInput to the connectAdIdentity
 * field and reads back the identityURL it returns. The client writes the input through
 * serializeVariables and sends the operation named by name() with its document or id. It decodes
 * the reply with adapter() into Data, and rootField mirrors that selection under the schema's
 * Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RegisterAmazonIdentityMutation_ResponseAdapter
import tv.twitch.gql.adapter.RegisterAmazonIdentityMutation_VariablesAdapter
import tv.twitch.gql.selections.RegisterAmazonIdentityMutationSelections
import tv.twitch.gql.type.ConnectAdIdentityInput

data class RegisterAmazonIdentityMutation(
    val input: ConnectAdIdentityInput,
) : Mutation<RegisterAmazonIdentityMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter must emit the single non-null $input variable that the document
    // requires.
    RegisterAmazonIdentityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<RegisterAmazonIdentityMutation.Data> =
      RegisterAmazonIdentityMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
          .selections(RegisterAmazonIdentityMutationSelections.root)
          .build()

  /**
   * Both connectAdIdentity and its identityURL are nullable, so callers must handle a missing
   * result at either level.
   */
  data class Data(
    val connectAdIdentity: ConnectAdIdentity?,
  ) : Mutation.Data

  data class ConnectAdIdentity(
    val identityURL: String?,
  )

  companion object {
    const val OPERATION_ID: String = "e94225bfb12ff5e0208a6102495c575dd68f0fdaeb6226ff360b163a28da6b47"

    /**
     * The selection here must match ConnectAdIdentity and the response adapter.
     */
    const val OPERATION_DOCUMENT: String = "mutation RegisterAmazonIdentityMutation(\$input: ConnectAdIdentityInput!) { connectAdIdentity(input: \$input) { identityURL } }"

    /**
     * name() reports this value. It equals the operation name in the document, which differs from
     * the field name connectAdIdentity.
     */
    const val OPERATION_NAME: String = "RegisterAmazonIdentityMutation"
  }
}
