/*
 * Reads and writes HypeTrainCalloutEmote as a flat JSON object with two required string keys, id
 * and token. fromJson collects them in any order, skips unknown keys, and throws when either one
 * is missing.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HypeTrainCalloutEmoteImpl_ResponseAdapter {
  object HypeTrainCalloutEmote : Adapter<tv.twitch.gql.fragment.HypeTrainCalloutEmote> {
    val RESPONSE_NAMES: List<String> = listOf("id", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainCalloutEmote {
      var id: String? = null
      var token: String? = null

      // Loops until selectName returns -1 at the end of the object. Keys may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException if "id" or "token" was absent. StringAdapter handles a
      // present but null value before this point.
      return tv.twitch.gql.fragment.HypeTrainCalloutEmote(
        id = id!!,
        token = token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainCalloutEmote,
    ) {
      // Writes fields into an object the caller has already opened.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
