/*
 * Converts the DeselectChannelBadgeMutation response between JSON and its Kotlin model through
 * three nested adapters. Data holds an optional deselectChannelBadge object, that object holds an
 * optional user object, and the user holds a required id string. Each fromJson loops over the keys
 * of its object, matches them against RESPONSE_NAMES and hands each value to the adapter one level
 * down. Each toJson writes the same keys in a fixed order. The obj() wrapper opens and closes the
 * nested JSON objects, so each adapter only reads or writes the fields inside one object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeselectChannelBadgeMutation

object DeselectChannelBadgeMutation_ResponseAdapter {
  object Data : Adapter<DeselectChannelBadgeMutation.Data> {
    /**
     * The order of this list matters: selectName returns a position in it, and the when branches
     * below use that number.
     */
    val RESPONSE_NAMES: List<String> = listOf("deselectChannelBadge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectChannelBadgeMutation.Data {
      var deselectChannelBadge: DeselectChannelBadgeMutation.DeselectChannelBadge? = null

      while (true) {
        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 at the end of the
        // object, which ends the loop. A missing key therefore leaves the value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deselectChannelBadge = DeselectChannelBadgeMutation_ResponseAdapter.DeselectChannelBadge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeselectChannelBadgeMutation.Data(
        deselectChannelBadge = deselectChannelBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeselectChannelBadgeMutation.Data,
    ) {
      writer.name("deselectChannelBadge")
      DeselectChannelBadgeMutation_ResponseAdapter.DeselectChannelBadge.obj().nullable().toJson(writer, customScalarAdapters, value.deselectChannelBadge)
    }
  }

  object DeselectChannelBadge : Adapter<DeselectChannelBadgeMutation.DeselectChannelBadge> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectChannelBadgeMutation.DeselectChannelBadge {
      var user: DeselectChannelBadgeMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = DeselectChannelBadgeMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeselectChannelBadgeMutation.DeselectChannelBadge(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeselectChannelBadgeMutation.DeselectChannelBadge,
    ) {
      writer.name("user")
      DeselectChannelBadgeMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<DeselectChannelBadgeMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectChannelBadgeMutation.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required: a response like {"user": {}} gets here with id still null and throws
      // NullPointerException.
      return DeselectChannelBadgeMutation.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeselectChannelBadgeMutation.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
