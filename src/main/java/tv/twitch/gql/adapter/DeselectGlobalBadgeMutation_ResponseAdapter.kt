/*
 * Maps the DeselectGlobalBadgeMutation response between JSON and its model along a three-level
 * chain: Data reads deselectGlobalBadge, DeselectGlobalBadge reads user, and User reads id. Each
 * level reads keys in any order but writes them in one fixed order. Nested objects go to the next
 * adapter wrapped in obj(), which supplies the surrounding braces, and in nullable(), which lets a
 * JSON null stand for an absent object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeselectGlobalBadgeMutation

object DeselectGlobalBadgeMutation_ResponseAdapter {
  object Data : Adapter<DeselectGlobalBadgeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deselectGlobalBadge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectGlobalBadgeMutation.Data {
      var deselectGlobalBadge: DeselectGlobalBadgeMutation.DeselectGlobalBadge? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null here. For example,
          // {"deselectGlobalBadge": null} gives a Data whose only field is null, not an error.
          0 -> deselectGlobalBadge = DeselectGlobalBadgeMutation_ResponseAdapter.DeselectGlobalBadge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeselectGlobalBadgeMutation.Data(
        deselectGlobalBadge = deselectGlobalBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeselectGlobalBadgeMutation.Data,
    ) {
      writer.name("deselectGlobalBadge")
      DeselectGlobalBadgeMutation_ResponseAdapter.DeselectGlobalBadge.obj().nullable().toJson(writer, customScalarAdapters, value.deselectGlobalBadge)
    }
  }

  object DeselectGlobalBadge : Adapter<DeselectGlobalBadgeMutation.DeselectGlobalBadge> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectGlobalBadgeMutation.DeselectGlobalBadge {
      var user: DeselectGlobalBadgeMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same pattern applies one level down: a null or absent user is allowed and stays
          // null.
          0 -> user = DeselectGlobalBadgeMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeselectGlobalBadgeMutation.DeselectGlobalBadge(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeselectGlobalBadgeMutation.DeselectGlobalBadge,
    ) {
      writer.name("user")
      DeselectGlobalBadgeMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<DeselectGlobalBadgeMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectGlobalBadgeMutation.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the levels above, id cannot be null. If the key is absent, the !! throws
      // NullPointerException and the whole parse fails.
      return DeselectGlobalBadgeMutation.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeselectGlobalBadgeMutation.User,
    ) {
      // StringAdapter writes the id as a plain JSON string. It takes a non-null String, so there
      // is no null case here.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
