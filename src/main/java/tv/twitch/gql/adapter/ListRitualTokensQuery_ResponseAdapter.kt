/*
 * Parses and writes the ListRitualTokensQuery response, whose data nests as user, then self, then
 * a ritualTokens list. Each level has its own adapter that reads only the field names in its
 * RESPONSE_NAMES and passes the nested value to the next adapter; nullable() lets any of user,
 * self or the list be JSON null. Each RitualToken is read as a buffered object, so its adapter can
 * read __typename first, rewind, and let RitualTokenFragmentImpl_ResponseAdapter parse the same
 * object again. Writing walks the same chain in the same order.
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
import tv.twitch.gql.ListRitualTokensQuery
import tv.twitch.gql.fragment.RitualTokenFragmentImpl_ResponseAdapter

object ListRitualTokensQuery_ResponseAdapter {
  object Data : Adapter<ListRitualTokensQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRitualTokensQuery.Data {
      var user: ListRitualTokensQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ListRitualTokensQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ListRitualTokensQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListRitualTokensQuery.Data,
    ) {
      writer.name("user")
      ListRitualTokensQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ListRitualTokensQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRitualTokensQuery.User {
      var self: ListRitualTokensQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = ListRitualTokensQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ListRitualTokensQuery.User(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListRitualTokensQuery.User,
    ) {
      writer.name("self")
      ListRitualTokensQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<ListRitualTokensQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("ritualTokens")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRitualTokensQuery.Self {
      var ritualTokens: List<ListRitualTokensQuery.RitualToken>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each token object in memory, and the rewind in RitualToken.fromJson
          // depends on that buffering. list() reads the JSON array element by element. nullable()
          // lets the whole list be null, but the elements themselves are not wrapped in
          // nullable().
          0 -> ritualTokens = ListRitualTokensQuery_ResponseAdapter.RitualToken.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ListRitualTokensQuery.Self(
        ritualTokens = ritualTokens
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListRitualTokensQuery.Self,
    ) {
      writer.name("ritualTokens")
      ListRitualTokensQuery_ResponseAdapter.RitualToken.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ritualTokens)
    }
  }

  object RitualToken : Adapter<ListRitualTokensQuery.RitualToken> {
    /**
     * Only __typename is selected here; the token's remaining fields are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRitualTokensQuery.RitualToken {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A token without __typename fails with IllegalStateException "__typename was not found"
      // before the fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns the buffered reader to the start of this token object so the fragment
      // adapter sees every field again; without it the fragment would start where the typename
      // loop stopped.
      reader.rewind()
      val _ritualTokenFragment = RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.fromJson(reader, customScalarAdapters)

      return ListRitualTokensQuery.RitualToken(
        __typename = __typename!!,
        ritualTokenFragment = _ritualTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListRitualTokensQuery.RitualToken,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields are written into the same
      // JSON object right after __typename.
      RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.toJson(writer, customScalarAdapters, value.ritualTokenFragment)
    }
  }
}
