/*
 * Reads and writes HypeTrainConductorUser as a flat object with three required string keys. Other
 * adapters in this package call it on an object that has been rewound, so it also sees and skips
 * keys such as __typename that are not in its list.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HypeTrainConductorUserImpl_ResponseAdapter {
  object HypeTrainConductorUser : Adapter<tv.twitch.gql.fragment.HypeTrainConductorUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConductorUser {
      var id: String? = null
      var displayName: String? = null
      var login: String? = null

      // A key outside RESPONSE_NAMES, such as __typename in a rewound object, is skipped by
      // selectName rather than reaching the when.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if any of the three keys was missing.
      return tv.twitch.gql.fragment.HypeTrainConductorUser(
        id = id!!,
        displayName = displayName!!,
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainConductorUser,
    ) {
      // Key order here matches RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
