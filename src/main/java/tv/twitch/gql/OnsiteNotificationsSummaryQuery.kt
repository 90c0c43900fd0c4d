/*
 * Describes a GraphQL query for a user's notification summary, its lastSeenAt value and unseen
 * count, optionally narrowed by capabilities. The instance sends its two optional variables
 * through its variables adapter, and adapter() reads the reply into nested Data, User,
 * Notifications and Summary objects, where user, notifications and summary are each nullable.
 * rootField() gives the same selections in compiled form.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.OnsiteNotificationsSummaryQuery_ResponseAdapter
import tv.twitch.gql.adapter.OnsiteNotificationsSummaryQuery_VariablesAdapter
import tv.twitch.gql.selections.OnsiteNotificationsSummaryQuerySelections
import tv.twitch.gql.type.OnsiteNotificationsCapability

data class OnsiteNotificationsSummaryQuery(
  val user: Optional<String?> = Optional.Absent,
  val capabilities: Optional<List<OnsiteNotificationsCapability>?> = Optional.Absent
) : Query<OnsiteNotificationsSummaryQuery.Data> {
  override fun id(): String =
      "6264dd7a9d7aa5cf2275c15af9838b2474b7bbf5deebabf0ec3b02743ea8c884"

  override fun document(): String =
      "query OnsiteNotificationsSummaryQuery(${'$'}user: ID, ${'$'}capabilities: [OnsiteNotificationsCapability!]) { user(id: ${'$'}user) { notifications(capabilities: ${'$'}capabilities) { summary { lastSeenAt unseenCount } } } }"

  override fun name(): String = "OnsiteNotificationsSummaryQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OnsiteNotificationsSummaryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OnsiteNotificationsSummaryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
    .selections(OnsiteNotificationsSummaryQuerySelections.root)
    .build()

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val notifications: Notifications?
  )

  data class Notifications(
    val summary: Summary?
  )

  /**
   * unseenCount is a non-null Int, so any present summary carries a count, while lastSeenAt is a
   * String that may be null.
   */
  data class Summary(
    val lastSeenAt: String?,
    val unseenCount: Int
  )

  companion object
}
