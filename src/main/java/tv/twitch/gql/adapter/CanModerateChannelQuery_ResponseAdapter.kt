/*
 * Converts the CanModerateChannelQuery response between JSON and its model, a chain of three
 * single-field objects. Data holds an optional user, User holds an optional self, and Self holds
 * an optional isModerator boolean. Each fromJson fills one nullable local and builds its model.
 * Each toJson writes that one key with the same wrapper chain: obj() around nested objects and
 * nullable() around every value. No field at any level is required, so a response with null at any
 * point still parses.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CanModerateChannelQuery

object CanModerateChannelQuery_ResponseAdapter {
  object Data : Adapter<CanModerateChannelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanModerateChannelQuery.Data {
      var user: CanModerateChannelQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If user is null or absent, Data.user is null and nothing below it is read.
          0 -> user = CanModerateChannelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CanModerateChannelQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CanModerateChannelQuery.Data,
    ) {
      writer.name("user")
      CanModerateChannelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CanModerateChannelQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanModerateChannelQuery.User {
      var self: CanModerateChannelQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // self is read the same way; null here means there is no Self object.
          0 -> self = CanModerateChannelQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CanModerateChannelQuery.User(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CanModerateChannelQuery.User,
    ) {
      writer.name("self")
      CanModerateChannelQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<CanModerateChannelQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("isModerator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanModerateChannelQuery.Self {
      var isModerator: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read through NullableBooleanAdapter, so the model can receive true, false or null,
          // with null kept distinct from false.
          0 -> isModerator = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CanModerateChannelQuery.Self(
        isModerator = isModerator
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CanModerateChannelQuery.Self,
    ) {
      writer.name("isModerator")
      // Writes null as a JSON null rather than omitting the key.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isModerator)
    }
  }
}
