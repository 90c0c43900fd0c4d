/*
 * Reads and writes the ritual-token fragment as JSON. The top adapter matches six field names by
 * index and requires only id. It reads type, status, expiresAt, user and channel through
 * nullable() wrappers, so a JSON null or an absent field leaves each of them null. expiresAt goes
 * through the adapter customScalarAdapters holds for the Time scalar and is typed as String. User
 * and Channel are small adapters that each read one required id inside an object opened by obj().
 * toJson writes every field in list order and writes null for missing optional values.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.RitualTokenStatus
import tv.twitch.gql.type.RitualTokenType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.RitualTokenStatus_ResponseAdapter
import tv.twitch.gql.type.adapter.RitualTokenType_ResponseAdapter

object RitualTokenFragmentImpl_ResponseAdapter {
  object RitualTokenFragment : Adapter<tv.twitch.gql.fragment.RitualTokenFragment> {
    /**
     * Positions in this list are the when-branch numbers in fromJson, so the list and the branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "status", "expiresAt", "user", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.RitualTokenFragment {
      var id: String? = null
      var type: RitualTokenType? = null
      var status: RitualTokenStatus? = null
      var expiresAt: String? = null
      var user: tv.twitch.gql.fragment.RitualTokenFragment.User? = null
      var channel: tv.twitch.gql.fragment.RitualTokenFragment.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into Kotlin null instead of passing it to the enum
          // adapter.
          1 -> type = RitualTokenType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> status = RitualTokenStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The Time value is decoded by the adapter registered for Time.type in
          // customScalarAdapters and kept as a String.
          3 -> expiresAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around User.fromJson, and the nullable()
          // outside it accepts "user": null.
          4 -> user = RitualTokenFragmentImpl_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> channel = RitualTokenFragmentImpl_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is forced with !!, and the other five stay null when missing. For example,
      // {"id":"1"} yields a token with type, status, expiresAt, user and channel all null.
      return tv.twitch.gql.fragment.RitualTokenFragment(
        id = id!!,
        type = type,
        status = status,
        expiresAt = expiresAt,
        user = user,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.RitualTokenFragment,
    ) {
      // Every field is written, nulls included, so the output always has all six names in this
      // order.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      RitualTokenType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      RitualTokenStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("expiresAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.expiresAt)
      writer.name("user")
      RitualTokenFragmentImpl_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("channel")
      RitualTokenFragmentImpl_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * User and Channel have identical code and differ only in the type they build; each requires id
   * and throws a NullPointerException at id!! when it is absent.
   */
  object User : Adapter<tv.twitch.gql.fragment.RitualTokenFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.RitualTokenFragment.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.RitualTokenFragment.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.RitualTokenFragment.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as User: a required id inside an object that the caller's obj() wrapper opens and
   * closes.
   */
  object Channel : Adapter<tv.twitch.gql.fragment.RitualTokenFragment.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.RitualTokenFragment.Channel {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.RitualTokenFragment.Channel(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.RitualTokenFragment.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
