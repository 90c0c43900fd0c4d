/*
 * Describes a GraphQL mutation that sends a ReadNotificationsInput to the readNotifications field
 * and gets back only a count. serializeVariables writes the input as the variables, the document
 * text is sent, and adapter() parses the reply into Data.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ReadOnsiteNotificationMutation_ResponseAdapter
import tv.twitch.gql.adapter.ReadOnsiteNotificationMutation_VariablesAdapter
import tv.twitch.gql.selections.ReadOnsiteNotificationMutationSelections
import tv.twitch.gql.type.ReadNotificationsInput

data class ReadOnsiteNotificationMutation(
  val input: ReadNotificationsInput,
) : Mutation<ReadOnsiteNotificationMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    ReadOnsiteNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ReadOnsiteNotificationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Mutation.type).selections(ReadOnsiteNotificationMutationSelections.root).build()

  /**
   * The escaped \$ keeps Kotlin from treating $input as a template, so the text holds the literal
   * GraphQL variable that serializeVariables fills.
   */
  override fun document(): String = "mutation ReadOnsiteNotificationMutation(\$input: ReadNotificationsInput!) { readNotifications(input: \$input) { count } }"

  override fun id(): String = "750bc6884b0a0e9e173aff12b126d0347470cc428971529b19e5bf4415a71dc2"

  override fun name(): String = "ReadOnsiteNotificationMutation"

  data class Data(
    val readNotifications: ReadNotifications?,
  ) : Mutation.Data

  /**
   * count is non-null, but readNotifications may be null, so callers reach it through
   * data.readNotifications?.count.
   */
  data class ReadNotifications(
    val count: Int,
  )

  companion object
}
