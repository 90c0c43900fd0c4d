/*
 * Converts ChannelModelWithoutStreamModelFragment to and from JSON, along with its four nested
 * objects. The top-level fromJson collects eleven fields into nullable locals. It hands nested
 * objects to the Followers, Roles, LastBroadcast and BroadcastSettings adapters through
 * obj().nullable(), which opens and closes each nested JSON object and turns a JSON null into
 * Kotlin null. Only channelId, login and displayName are required at the top level. toJson writes
 * every field, nulls included, in list order. None of the adapters holds mutable state.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Time

object ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter {
  object ChannelModelWithoutStreamModelFragment : Adapter<tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment> {
    /**
     * There are eleven names, at indices 0 to 10, matched one-to-one with the when branches; for
     * instance, "roles" sits at index 8. Inserting a name in the middle shifts every later index,
     * so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("channelId", "profileViewCount", "followers", "description", "login", "displayName", "profileImageURL", "bannerImageURL", "roles", "lastBroadcast", "broadcastSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment {
      var channelId: String? = null
      var profileViewCount: Int? = null
      var followers: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Followers? = null
      var description: String? = null
      var login: String? = null
      var displayName: String? = null
      var profileImageURL: String? = null
      var bannerImageURL: String? = null
      var roles: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Roles? = null
      var lastBroadcast: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.LastBroadcast? = null
      var broadcastSettings: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.BroadcastSettings? = null

      while (true) {
        // Names may come in any order, and each match overwrites its variable, so a name repeated
        // in the input leaves its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channelId = StringAdapter.fromJson(reader, customScalarAdapters)
          // profileViewCount uses the nullable Int adapter, so a JSON null and an absent name both
          // leave it null.
          1 -> profileViewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the wrapper enter and leave the nested followers object around
          // Followers.fromJson. nullable() returns null without calling it when the value is JSON
          // null.
          2 -> followers = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.Followers.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> bannerImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> roles = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> lastBroadcast = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.LastBroadcast.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> broadcastSettings = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.BroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // channelId, login and displayName go through !! and throw NullPointerException when their
      // names were absent; the other eight fields pass through as null.
      return tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment(
        channelId = channelId!!,
        profileViewCount = profileViewCount,
        followers = followers,
        description = description,
        login = login!!,
        displayName = displayName!!,
        profileImageURL = profileImageURL,
        bannerImageURL = bannerImageURL,
        roles = roles,
        lastBroadcast = lastBroadcast,
        broadcastSettings = broadcastSettings
      )
    }

    /**
     * toJson assumes the caller has begun the enclosing object. It writes each name followed by
     * its value and emits an explicit null for null fields rather than dropping the name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment,
    ) {
      writer.name("channelId")
      StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
      writer.name("profileViewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.profileViewCount)
      writer.name("followers")
      // Followers and the other nested fields are written with the same obj().nullable() wrappers
      // used for reading, so a null field becomes a JSON null and a present one becomes a nested
      // object.
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.Followers.obj().nullable().toJson(writer, customScalarAdapters, value.followers)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("bannerImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageURL)
      writer.name("roles")
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().toJson(writer, customScalarAdapters, value.roles)
      writer.name("lastBroadcast")
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.LastBroadcast.obj().nullable().toJson(writer, customScalarAdapters, value.lastBroadcast)
      writer.name("broadcastSettings")
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.BroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
    }
  }

  /**
   * Followers holds only a nullable totalCount, so an empty followers object yields
   * Followers(totalCount = null).
   */
  object Followers : Adapter<tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Followers> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Followers {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any selectName index other than 0 stops the loop; totalCount stays null if its name
          // never matched.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Followers(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Followers,
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Roles reads two nullable booleans, and either flag may be absent and become null. Callers
   * therefore see three states per flag: true, false or null.
   */
  object Roles : Adapter<tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Roles> {
    val RESPONSE_NAMES: List<String> = listOf("isPartner", "isAffiliate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Roles {
      var isPartner: Boolean? = null
      var isAffiliate: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPartner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isAffiliate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Roles(
        isPartner = isPartner,
        isAffiliate = isAffiliate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.Roles,
    ) {
      writer.name("isPartner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPartner)
      writer.name("isAffiliate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAffiliate)
    }
  }

  /**
   * LastBroadcast's startedAt is a Time scalar. It is read and written as a String through the
   * adapter registered for Time.type in customScalarAdapters, made nullable so a JSON null gives
   * null.
   */
  object LastBroadcast : Adapter<tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.LastBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf("startedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.LastBroadcast {
      var startedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The lookup happens on every call because the adapter comes from the
          // customScalarAdapters passed in.
          0 -> startedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.LastBroadcast(
        startedAt = startedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.LastBroadcast,
    ) {
      writer.name("startedAt")
      // Writing uses the same lookup, so the registered Time adapter decides the JSON form of
      // startedAt in both directions.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.startedAt)
    }
  }

  /**
   * BroadcastSettings differs from the other nested adapters: isMature uses the non-null
   * BooleanAdapter and is required.
   */
  object BroadcastSettings : Adapter<tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.BroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("isMature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.BroadcastSettings {
      var isMature: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isMature = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without isMature leaves the variable null, and !! throws NullPointerException.
      // This holds even though the broadcastSettings object itself may be null in the parent.
      return tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.BroadcastSettings(
        isMature = isMature!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment.BroadcastSettings,
    ) {
      writer.name("isMature")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMature)
    }
  }
}
