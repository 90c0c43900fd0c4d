/*
 * Defines the Apollo mutation that registers a device token. serializeVariables writes the
 * AddDeviceTokenInput, the server runs document(), and adapter() parses the reply into Data
 * holding an AddDeviceToken.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AddDeviceTokenMutation_ResponseAdapter
import tv.twitch.gql.adapter.AddDeviceTokenMutation_VariablesAdapter
import tv.twitch.gql.selections.AddDeviceTokenMutationSelections
import tv.twitch.gql.type.AddDeviceTokenInput

data class AddDeviceTokenMutation(
  val input: AddDeviceTokenInput
) : Mutation<AddDeviceTokenMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      AddDeviceTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddDeviceTokenMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data on the schema's Mutation type with the generated selections,
   * which Apollo can use to map the response into its cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(AddDeviceTokenMutationSelections.root).build()

  override fun document(): String =
      "mutation AddDeviceToken(\$input: AddDeviceTokenInput!) { addDeviceToken(input: \$input) { deviceToken } }"

  override fun id(): String = "75b3737b802ae49eb3df7f8f44d38511e2dc109565fb9cc9ddb8924f03678443"

  override fun name(): String = "AddDeviceToken"

  data class Data(
    val `addDeviceToken`: AddDeviceToken?
  ) : Mutation.Data

  /**
   * deviceToken is non-null here, but the enclosing addDeviceToken in Data is nullable, so a null
   * payload yields Data with a null field.
   */
  data class AddDeviceToken(
    val `deviceToken`: String
  )

  companion object
}
