/*
 * Describes a GraphQL query for a user's unacknowledged subscription events on one platform. The
 * variables adapter writes currentUserId and platform. The response adapter builds Data, User,
 * UnacknowledgedSubscriptionEvent and Channel in that nesting, matching the selection set in
 * OPERATION_DOCUMENT. Each event's status is read into the UnacknowledgedSubscriptionEventState
 * enum type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnacknowledgedSubscriptionsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UnacknowledgedSubscriptionsQuery_VariablesAdapter
import tv.twitch.gql.selections.UnacknowledgedSubscriptionsQuerySelections
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState

/**
 * currentUserId has no default, so the caller must pick Present or Absent. platform is a plain
 * String because the document declares it String!, so it is always sent.
 */
data class UnacknowledgedSubscriptionsQuery(
  val currentUserId: Optional<String>,
  val platform: String,
) : Query<UnacknowledgedSubscriptionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnacknowledgedSubscriptionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnacknowledgedSubscriptionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type =
        tv.twitch.gql.type.Query.Companion.type).selections(selections =
        UnacknowledgedSubscriptionsQuerySelections.root).build()
  }

  /**
   * user is null when the response carries no user, and its event list may be null or hold null
   * items.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val unacknowledgedSubscriptionEvents: List<UnacknowledgedSubscriptionEvent?>?,
  )

  /**
   * channel and endDate may be null, while externalProductID, status and subscriptionID are
   * non-null as parsed.
   */
  data class UnacknowledgedSubscriptionEvent(
    val channel: Channel?,
    val endDate: String?,
    val externalProductID: String,
    val status: UnacknowledgedSubscriptionEventState,
    val subscriptionID: String,
  )

  /**
   * Only id, displayName and login are selected for the channel, and all three are non-null.
   */
  data class Channel(
    val id: String,
    val displayName: String,
    val login: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "68d10824af21d9a1fd85bbe9cbfdff10151e62b76b08c1b16a1ae0a9ce472f87"

    const val OPERATION_DOCUMENT: String =
        "query UnacknowledgedSubscriptionsQuery(\$currentUserId: ID, \$platform: String!) { user(id: \$currentUserId) { unacknowledgedSubscriptionEvents(platform: \$platform) { channel { id displayName login } endDate externalProductID status subscriptionID } } }"

    const val OPERATION_NAME: String = "UnacknowledgedSubscriptionsQuery"
  }
}
