/*
 * Parses and re-emits the result of selecting a channel badge. Data holds an optional
 * selectChannelBadge object, which carries a nullable success flag and an optional user, and the
 * user carries a required id. Each level reads fields with selectName until no listed field
 * remains, then builds its value; writing emits the same fields in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SelectChannelBadgeMutation

object SelectChannelBadgeMutation_ResponseAdapter {
  object Data : Adapter<SelectChannelBadgeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("selectChannelBadge")

    /**
     * An absent or null selectChannelBadge produces Data with a null value rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChannelBadgeMutation.Data {
      var selectChannelBadge: SelectChannelBadgeMutation.SelectChannelBadge? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectChannelBadge = SelectChannelBadgeMutation_ResponseAdapter.SelectChannelBadge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SelectChannelBadgeMutation.Data(
        selectChannelBadge = selectChannelBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectChannelBadgeMutation.Data,
    ) {
      writer.name("selectChannelBadge")
      // The selectChannelBadge key is always written, with a JSON null when the value is null.
      SelectChannelBadgeMutation_ResponseAdapter.SelectChannelBadge.obj().nullable().toJson(writer, customScalarAdapters, value.selectChannelBadge)
    }
  }

  object SelectChannelBadge : Adapter<SelectChannelBadgeMutation.SelectChannelBadge> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChannelBadgeMutation.SelectChannelBadge {
      var isSuccessful: Boolean? = null
      var user: SelectChannelBadgeMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter keeps a JSON null as null, and a missing key leaves the
          // variable null, so callers see three states: true, false or null.
          0 -> isSuccessful = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // user may be null or missing; when present it goes to User, which requires id.
          1 -> user = SelectChannelBadgeMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither field is forced non-null, so an empty object yields both fields null.
      return SelectChannelBadgeMutation.SelectChannelBadge(
        isSuccessful = isSuccessful,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectChannelBadgeMutation.SelectChannelBadge,
    ) {
      writer.name("isSuccessful")
      // A null isSuccessful is written as JSON null rather than left out.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
      writer.name("user")
      SelectChannelBadgeMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SelectChannelBadgeMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChannelBadgeMutation.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object without id throws NullPointerException here, and the exception propagates up
      // through the enclosing adapters.
      return SelectChannelBadgeMutation.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectChannelBadgeMutation.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
