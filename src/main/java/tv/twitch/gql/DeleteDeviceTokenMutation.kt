/*
 * Describes a mutation that deletes a device token, passing all of its arguments as one
 * DeleteDeviceTokenInput variable. Variables go out through the variables adapter, and the reply
 * is read by the response adapter into Data, which holds the deviceToken string. The selection
 * tree from rootField follows the same shape. Equality and hashing use only input, so they are
 * only as strict as DeleteDeviceTokenInput's own equals and hashCode.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteDeviceTokenMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteDeviceTokenMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteDeviceTokenMutationSelections
import tv.twitch.gql.type.DeleteDeviceTokenInput

class DeleteDeviceTokenMutation(
  input: DeleteDeviceTokenInput,
) : Mutation<DeleteDeviceTokenMutation.Data> {
  val input: DeleteDeviceTokenInput
  init {
    this.input = input
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      DeleteDeviceTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteDeviceTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(DeleteDeviceTokenMutationSelections.root)
      .build()
  }

  /**
   * The whole input object is sent as one non-null variable, and only the deviceToken of the
   * result is requested.
   */
  override fun document(): String = "mutation DeleteDeviceToken(\$input: DeleteDeviceTokenInput!) { deleteDeviceToken(input: \$input) { deviceToken } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteDeviceTokenMutation) return false

    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is just the input's hash, which matches equals comparing only input.
    var result = input.hashCode()
    return result
  }

  /**
   * Returns a fixed identifier string for this operation, separate from the readable name returned
   * by name().
   */
  override fun id(): String = "f7396194ee063e5ec2233c20b73095dcc95849f9af3161a6e6861227e45f7423"

  override fun name(): String = "DeleteDeviceToken"

  override fun toString() = "DeleteDeviceTokenMutation(input=$input)"

  companion object

  /**
   * The payload may be null; when it is present, deviceToken is non-null.
   */
  data class Data(
    val deleteDeviceToken: DeleteDeviceToken?,
  ) : Mutation.Data

  data class DeleteDeviceToken(
    val deviceToken: String,
  )
}
