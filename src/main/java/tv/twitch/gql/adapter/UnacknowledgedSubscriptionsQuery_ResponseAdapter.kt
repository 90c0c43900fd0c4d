/*
 * Converts the JSON response of UnacknowledgedSubscriptionsQuery into Kotlin models and back. Data
 * reads an optional "user", and User reads a nullable list of subscription events, any of which
 * may be null. Each event reads an optional channel, an optional end date and three required
 * fields, one of them an enum status. Required fields are checked with !! after the read loop, so
 * a missing one throws a NullPointerException and fails the whole parse. Channel is the only
 * nested object here whose fields are all required.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnacknowledgedSubscriptionsQuery
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState
import tv.twitch.gql.type.adapter.UnacknowledgedSubscriptionEventState_ResponseAdapter

object UnacknowledgedSubscriptionsQuery_ResponseAdapter {
  object Data : Adapter<UnacknowledgedSubscriptionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * "user" stays null when it is absent or null in the response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedSubscriptionsQuery.Data {
      var user: UnacknowledgedSubscriptionsQuery.User? = null

      // Stops when selectName returns an index that has no branch; fields may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = UnacknowledgedSubscriptionsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnacknowledgedSubscriptionsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnacknowledgedSubscriptionsQuery.Data,
    ) {
      writer.name("user")
      UnacknowledgedSubscriptionsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UnacknowledgedSubscriptionsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("unacknowledgedSubscriptionEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedSubscriptionsQuery.User {
      // The list or any of its entries may be null. For example, [null] yields a one-item list
      // holding null.
      var unacknowledgedSubscriptionEvents: List<UnacknowledgedSubscriptionsQuery.UnacknowledgedSubscriptionEvent?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the tag lists, the events are wrapped in obj() without buffering, because the
          // event adapter never rewinds.
          0 -> unacknowledgedSubscriptionEvents = UnacknowledgedSubscriptionsQuery_ResponseAdapter.UnacknowledgedSubscriptionEvent.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnacknowledgedSubscriptionsQuery.User(
        unacknowledgedSubscriptionEvents = unacknowledgedSubscriptionEvents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnacknowledgedSubscriptionsQuery.User,
    ) {
      writer.name("unacknowledgedSubscriptionEvents")
      UnacknowledgedSubscriptionsQuery_ResponseAdapter.UnacknowledgedSubscriptionEvent.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.unacknowledgedSubscriptionEvents)
    }
  }

  object UnacknowledgedSubscriptionEvent : Adapter<UnacknowledgedSubscriptionsQuery.UnacknowledgedSubscriptionEvent> {
    /**
     * Positions 0 to 4 in this list must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "endDate", "externalProductID", "status", "subscriptionID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedSubscriptionsQuery.UnacknowledgedSubscriptionEvent {
      var channel: UnacknowledgedSubscriptionsQuery.Channel? = null
      var endDate: String? = null
      var externalProductID: String? = null
      var status: UnacknowledgedSubscriptionEventState? = null
      var subscriptionID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = UnacknowledgedSubscriptionsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // endDate is read as a String through the adapter registered for the Time custom scalar;
          // a JSON null gives null.
          1 -> endDate = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> externalProductID = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by the enum adapter for UnacknowledgedSubscriptionEventState.
          3 -> status = UnacknowledgedSubscriptionEventState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> subscriptionID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // channel and endDate may be null, but each of the three !! fields throws a
      // NullPointerException when missing.
      return UnacknowledgedSubscriptionsQuery.UnacknowledgedSubscriptionEvent(
        channel = channel,
        endDate = endDate,
        externalProductID = externalProductID!!,
        status = status!!,
        subscriptionID = subscriptionID!!
      )
    }

    /**
     * Writes all five fields in a fixed order; channel and endDate are written as null when they
     * are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnacknowledgedSubscriptionsQuery.UnacknowledgedSubscriptionEvent,
    ) {
      writer.name("channel")
      UnacknowledgedSubscriptionsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("externalProductID")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalProductID)
      writer.name("status")
      UnacknowledgedSubscriptionEventState_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("subscriptionID")
      StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionID)
    }
  }

  object Channel : Adapter<UnacknowledgedSubscriptionsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "login")

    /**
     * Reads the channel's id, display name and login, all as plain strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedSubscriptionsQuery.Channel {
      var id: String? = null
      var displayName: String? = null
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required; if any one is missing, its !! throws.
      return UnacknowledgedSubscriptionsQuery.Channel(
        id = id!!,
        displayName = displayName!!,
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnacknowledgedSubscriptionsQuery.Channel,
    ) {
      // The caller's obj() wrapper opens and closes the object around these three name-value
      // pairs.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
