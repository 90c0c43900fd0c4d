/*
 * Defines a GraphQL mutation that takes no arguments and reads back the user's notification
 * summary timestamp, lastSeenAt. The Apollo runtime sends either the document text or the fixed
 * id, then parses the reply through the response adapter into the nested Data classes, while
 * rootField ties those selections to the schema's Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ViewedOnsiteNotificationMutation_ResponseAdapter
import tv.twitch.gql.selections.ViewedOnsiteNotificationMutationSelections

class ViewedOnsiteNotificationMutation : Mutation<ViewedOnsiteNotificationMutation.Data> {
  override fun id(): String = "ed0dc0066db5bd9021878f3512972c0553425949793eb59dd9c011bfac1804f6"

  override fun name(): String = "ViewedOnsiteNotificationMutation"

  override fun document(): String =
      "mutation ViewedOnsiteNotificationMutation { viewedNotifications { user { notifications { summary { lastSeenAt } } } } }"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(ViewedOnsiteNotificationMutationSelections.root)
  .build()

  override fun adapter(): Adapter<Data> = ViewedOnsiteNotificationMutation_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables, so there is nothing to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  /**
   * Each level down to lastSeenAt is nullable, so reading the timestamp takes a null check at
   * every step.
   */
  data class Data(
    val viewedNotifications: ViewedNotifications?,
  ) : Mutation.Data

  data class ViewedNotifications(
    val user: User?,
  )

  data class User(
    val notifications: Notifications?,
  )

  data class Notifications(
    val summary: Summary?,
  )

  data class Summary(
    val lastSeenAt: String?,
  )

  companion object
}
