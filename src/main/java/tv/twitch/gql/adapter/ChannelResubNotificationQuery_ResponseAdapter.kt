/*
 * Converts the JSON response of the resubscription-notification query to and from Kotlin models,
 * one nested adapter per level along Data → User → Self → ResubNotification → Gifter. Each
 * fromJson starts with a nullable local for every field and fills them by looping selectName over
 * its RESPONSE_NAMES. It then builds the model, applying !! to the fields the model requires.
 * Child objects are read through the next adapter wrapped in obj() and nullable(), so a JSON null
 * at any level stops descent and leaves that property null. Each toJson writes the same fields
 * back in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelResubNotificationQuery

object ChannelResubNotificationQuery_ResponseAdapter {
  object Data : Adapter<ChannelResubNotificationQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, and that position is the
     * branch number in fromJson's when, so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelResubNotificationQuery.Data {
      var user: ChannelResubNotificationQuery.User? = null

      // selectName returns -1 once the object has no more fields; that value has no branch and
      // breaks the loop, so a response without a user key gives Data(user = null) rather than an
      // error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the User adapter in object begin and end calls, and nullable() turns a
          // JSON null into a null user without calling User.fromJson.
          0 -> user = ChannelResubNotificationQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelResubNotificationQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelResubNotificationQuery.Data,
    ) {
      // Only the name and value are written here; the enclosing object braces come from the
      // caller, for example an obj() wrapper.
      writer.name("user")
      ChannelResubNotificationQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelResubNotificationQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("login", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelResubNotificationQuery.User {
      var login: String? = null
      var self: ChannelResubNotificationQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> self = ChannelResubNotificationQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException when no login key was read, so a user object without it
      // fails the parse instead of yielding a partial User; self stays optional.
      return ChannelResubNotificationQuery.User(
        login = login!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelResubNotificationQuery.User,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("self")
      ChannelResubNotificationQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<ChannelResubNotificationQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("resubNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelResubNotificationQuery.Self {
      var resubNotification: ChannelResubNotificationQuery.ResubNotification? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave resubNotification null, and the model does
          // not tell the two apart.
          0 -> resubNotification = ChannelResubNotificationQuery_ResponseAdapter.ResubNotification.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelResubNotificationQuery.Self(
        resubNotification = resubNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelResubNotificationQuery.Self,
    ) {
      writer.name("resubNotification")
      ChannelResubNotificationQuery_ResponseAdapter.ResubNotification.obj().nullable().toJson(writer, customScalarAdapters, value.resubNotification)
    }
  }

  object ResubNotification : Adapter<ChannelResubNotificationQuery.ResubNotification> {
    val RESPONSE_NAMES: List<String> = listOf("id", "months", "token", "isGiftSubscription", "gifter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelResubNotificationQuery.ResubNotification {
      var id: String? = null
      var months: Int? = null
      var token: String? = null
      var isGiftSubscription: Boolean? = null
      var gifter: ChannelResubNotificationQuery.Gifter? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isGiftSubscription = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> gifter = ChannelResubNotificationQuery_ResponseAdapter.Gifter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Four fields are required and gifter is optional:
      // {"id":"1","months":3,"token":"t","isGiftSubscription":false} with no gifter key builds a
      // model with gifter = null, while dropping months makes months!! throw NullPointerException.
      return ChannelResubNotificationQuery.ResubNotification(
        id = id!!,
        months = months!!,
        token = token!!,
        isGiftSubscription = isGiftSubscription!!,
        gifter = gifter
      )
    }

    /**
     * Fields go out in RESPONSE_NAMES order, and gifter is always written, as an explicit JSON
     * null when absent, so reading and writing back turns a missing gifter key into "gifter":
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelResubNotificationQuery.ResubNotification,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("months")
      IntAdapter.toJson(writer, customScalarAdapters, value.months)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("isGiftSubscription")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGiftSubscription)
      writer.name("gifter")
      ChannelResubNotificationQuery_ResponseAdapter.Gifter.obj().nullable().toJson(writer, customScalarAdapters, value.gifter)
    }
  }

  object Gifter : Adapter<ChannelResubNotificationQuery.Gifter> {
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelResubNotificationQuery.Gifter {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login!! makes a gifter object without a login fail the parse, even though the gifter
      // itself may be null one level up.
      return ChannelResubNotificationQuery.Gifter(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelResubNotificationQuery.Gifter,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
