/*
 * Converts the JSON response of the select-global-badge mutation to and from nested data objects,
 * with one adapter per level: Data holds selectGlobalBadge, which holds isSuccessful and user, and
 * user holds id. Each fromJson walks the fields of its current object by name, hands nested
 * objects to the adapter one level down wrapped by obj() and nullable(), then builds its result.
 * Each toJson writes the same fields in a fixed order.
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
import tv.twitch.gql.SelectGlobalBadgeMutation

object SelectGlobalBadgeMutation_ResponseAdapter {
  object Data : Adapter<SelectGlobalBadgeMutation.Data> {
    /**
     * The indexes in this list are what selectName returns and what the when branches below match
     * on.
     */
    val RESPONSE_NAMES: List<String> = listOf("selectGlobalBadge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectGlobalBadgeMutation.Data {
      var selectGlobalBadge: SelectGlobalBadgeMutation.SelectGlobalBadge? = null

      // The loop ends on any selectName result that is not a listed index. A field missing from
      // the JSON leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the inner adapter, and nullable()
          // maps a JSON null to a null field without calling that adapter.
          0 -> selectGlobalBadge = SelectGlobalBadgeMutation_ResponseAdapter.SelectGlobalBadge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SelectGlobalBadgeMutation.Data(
        selectGlobalBadge = selectGlobalBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectGlobalBadgeMutation.Data,
    ) {
      writer.name("selectGlobalBadge")
      SelectGlobalBadgeMutation_ResponseAdapter.SelectGlobalBadge.obj().nullable().toJson(writer, customScalarAdapters, value.selectGlobalBadge)
    }
  }

  object SelectGlobalBadge : Adapter<SelectGlobalBadgeMutation.SelectGlobalBadge> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectGlobalBadgeMutation.SelectGlobalBadge {
      var isSuccessful: Boolean? = null
      var user: SelectGlobalBadgeMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isSuccessful may be absent or null, and both cases give a null Boolean here.
          0 -> isSuccessful = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> user = SelectGlobalBadgeMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SelectGlobalBadgeMutation.SelectGlobalBadge(
        isSuccessful = isSuccessful,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectGlobalBadgeMutation.SelectGlobalBadge,
    ) {
      // Both fields are always written, and a null value is written as a JSON null.
      writer.name("isSuccessful")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
      writer.name("user")
      SelectGlobalBadgeMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SelectGlobalBadgeMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectGlobalBadgeMutation.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If no id field was read, id!! throws NullPointerException here, so a User is never built
      // without an id.
      return SelectGlobalBadgeMutation.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectGlobalBadgeMutation.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
