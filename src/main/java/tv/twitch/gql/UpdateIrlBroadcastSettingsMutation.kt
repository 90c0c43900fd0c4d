/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that updates broadcast settings and
 * reads back the stored title and game name. The variables adapter writes broadcastInput, which
 * the document binds to the field's input argument. The response adapter fills the nested classes,
 * one for each level of the selection set.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateIrlBroadcastSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateIrlBroadcastSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateIrlBroadcastSettingsMutationSelections
import tv.twitch.gql.type.UpdateBroadcastSettingsInput

class UpdateIrlBroadcastSettingsMutation(
  val broadcastInput: UpdateBroadcastSettingsInput
) : Mutation<UpdateIrlBroadcastSettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable in the document is named \$broadcastInput, the same name as this property.
    UpdateIrlBroadcastSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateIrlBroadcastSettingsMutation_ResponseAdapter.Data.obj()

  /**
   * Field tree rooted at "data" that describes the response shape to the runtime without parsing
   * the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = tv.twitch.gql.type.Mutation.type
  )
    .selections(UpdateIrlBroadcastSettingsMutationSelections.root)
    .build()

  /**
   * Equality and hashCode both use only broadcastInput, so mutations with equal inputs compare
   * equal and share a hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateIrlBroadcastSettingsMutation) return false
    if (broadcastInput != other.broadcastInput) return false
    return true
  }

  override fun hashCode(): Int = broadcastInput.hashCode()

  override fun toString(): String = "UpdateIrlBroadcastSettingsMutation(broadcastInput=$broadcastInput)"

  data class Data(
    val updateBroadcastSettings: UpdateBroadcastSettings?
  ) : Mutation.Data

  data class UpdateBroadcastSettings(
    val broadcastSettings: BroadcastSettings?
  )

  /**
   * title is non-null while game may be null, so a reply that has settings but no game yields a
   * null Game and still keeps the title.
   */
  data class BroadcastSettings(
    val title: String,
    val game: Game?
  )

  data class Game(
    val name: String
  )

  companion object {
    const val OPERATION_ID: String =
        "8c90fa23c5a98a19863953babec9b4c664aef9f5c4cd91c21808aa964974c4da"

    const val OPERATION_NAME: String = "UpdateIrlBroadcastSettingsMutation"

    const val OPERATION_DOCUMENT: String =
        "mutation UpdateIrlBroadcastSettingsMutation(\$broadcastInput: UpdateBroadcastSettingsInput!) { updateBroadcastSettings(input: \$broadcastInput) { broadcastSettings { title game { name } } } }"
  }
}
