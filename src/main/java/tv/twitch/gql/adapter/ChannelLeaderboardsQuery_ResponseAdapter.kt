/*
 * Converts the JSON response of the channel leaderboards query to its nested result objects and
 * back. Parsing starts at Data and descends user → settings → leaderboard and user → channel →
 * leaderboardSet → bits or subGift; each adapter hands its child objects on through obj(), which
 * opens and closes the JSON object, and nullable(), which turns a JSON null into a Kotlin null.
 * Bits and SubGift are reached through obj(true), which buffers their object. That lets them scan
 * for __typename, rewind, and let LeaderboardFragmentImpl_ResponseAdapter read the same fields a
 * second time. toJson walks the same tree, writing the fields of each object in list order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelLeaderboardsQuery
import tv.twitch.gql.fragment.LeaderboardFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.LeaderboardTimePeriodType
import tv.twitch.gql.type.LeaderboardType
import tv.twitch.gql.type.adapter.LeaderboardTimePeriodType_ResponseAdapter
import tv.twitch.gql.type.adapter.LeaderboardType_ResponseAdapter

object ChannelLeaderboardsQuery_ResponseAdapter {
  /**
   * Root adapter. A user key that is missing and one set to JSON null both end up as Data(user =
   * null).
   */
  object Data : Adapter<ChannelLeaderboardsQuery.Data> {
    /**
     * Names are matched by position: index 0 here is branch 0 of the when below. Reordering this
     * list without reordering the branches would assign values to the wrong fields, and the same
     * holds for every RESPONSE_NAMES list in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.Data {
      var user: ChannelLeaderboardsQuery.User? = null

      // selectName reads the next key and returns its index in RESPONSE_NAMES. Any other result
      // ends the loop, which is how the end of the object is reached. A key that appears twice
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ChannelLeaderboardsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelLeaderboardsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.Data,
    ) {
      // The key is written even when value.user is null; nullable() then emits a JSON null rather
      // than dropping the field.
      writer.name("user")
      ChannelLeaderboardsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * The two branches are independent and nullable, so either, both or neither may be present in
   * the JSON.
   */
  object User : Adapter<ChannelLeaderboardsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("settings", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.User {
      var settings: ChannelLeaderboardsQuery.Settings? = null
      var channel: ChannelLeaderboardsQuery.Channel? = null

      // Keys may arrive in any order. For {"channel":{...},"settings":null}, selectName returns 1
      // and then 0, so channel is filled first and settings stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> settings = ChannelLeaderboardsQuery_ResponseAdapter.Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> channel = ChannelLeaderboardsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelLeaderboardsQuery.User(
        settings = settings,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.User,
    ) {
      writer.name("settings")
      ChannelLeaderboardsQuery_ResponseAdapter.Settings.obj().nullable().toJson(writer, customScalarAdapters, value.settings)
      writer.name("channel")
      ChannelLeaderboardsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Settings : Adapter<ChannelLeaderboardsQuery.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("leaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.Settings {
      var leaderboard: ChannelLeaderboardsQuery.Leaderboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> leaderboard = ChannelLeaderboardsQuery_ResponseAdapter.Leaderboard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelLeaderboardsQuery.Settings(
        leaderboard = leaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.Settings,
    ) {
      writer.name("leaderboard")
      ChannelLeaderboardsQuery_ResponseAdapter.Leaderboard.obj().nullable().toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }

  object Leaderboard : Adapter<ChannelLeaderboardsQuery.Leaderboard> {
    /**
     * Unlike its parents, this object has four required fields. The two enum adapters decide how
     * the raw values map to LeaderboardType and LeaderboardTimePeriodType.
     */
    val RESPONSE_NAMES: List<String> = listOf("defaultLeaderboard", "isCheerEnabled", "isSubGiftEnabled", "timePeriod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.Leaderboard {
      var defaultLeaderboard: LeaderboardType? = null
      var isCheerEnabled: Boolean? = null
      var isSubGiftEnabled: Boolean? = null
      var timePeriod: LeaderboardTimePeriodType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> defaultLeaderboard = LeaderboardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> isCheerEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSubGiftEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> timePeriod = LeaderboardTimePeriodType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException if its key never appeared. For example, an object
      // carrying isCheerEnabled, isSubGiftEnabled and timePeriod but no defaultLeaderboard fails
      // on the first argument, even though the other three fields were read.
      return ChannelLeaderboardsQuery.Leaderboard(
        defaultLeaderboard = defaultLeaderboard!!,
        isCheerEnabled = isCheerEnabled!!,
        isSubGiftEnabled = isSubGiftEnabled!!,
        timePeriod = timePeriod!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.Leaderboard,
    ) {
      writer.name("defaultLeaderboard")
      LeaderboardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.defaultLeaderboard)
      writer.name("isCheerEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCheerEnabled)
      writer.name("isSubGiftEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubGiftEnabled)
      writer.name("timePeriod")
      LeaderboardTimePeriodType_ResponseAdapter.toJson(writer, customScalarAdapters, value.timePeriod)
    }
  }

  object Channel : Adapter<ChannelLeaderboardsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("leaderboardSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.Channel {
      var leaderboardSet: ChannelLeaderboardsQuery.LeaderboardSet? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> leaderboardSet = ChannelLeaderboardsQuery_ResponseAdapter.LeaderboardSet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelLeaderboardsQuery.Channel(
        leaderboardSet = leaderboardSet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.Channel,
    ) {
      writer.name("leaderboardSet")
      ChannelLeaderboardsQuery_ResponseAdapter.LeaderboardSet.obj().nullable().toJson(writer, customScalarAdapters, value.leaderboardSet)
    }
  }

  object LeaderboardSet : Adapter<ChannelLeaderboardsQuery.LeaderboardSet> {
    /**
     * Both children are read through obj(true), which buffers the child object so that its adapter
     * can call rewind. The plain obj() used by the other adapters in this file does not buffer,
     * and none of those adapters rewinds.
     */
    val RESPONSE_NAMES: List<String> = listOf("bits", "subGift")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.LeaderboardSet {
      var bits: ChannelLeaderboardsQuery.Bits? = null
      var subGift: ChannelLeaderboardsQuery.SubGift? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bits = ChannelLeaderboardsQuery_ResponseAdapter.Bits.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> subGift = ChannelLeaderboardsQuery_ResponseAdapter.SubGift.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelLeaderboardsQuery.LeaderboardSet(
        bits = bits,
        subGift = subGift
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.LeaderboardSet,
    ) {
      writer.name("bits")
      ChannelLeaderboardsQuery_ResponseAdapter.Bits.obj(true).nullable().toJson(writer, customScalarAdapters, value.bits)
      writer.name("subGift")
      ChannelLeaderboardsQuery_ResponseAdapter.SubGift.obj(true).nullable().toJson(writer, customScalarAdapters, value.subGift)
    }
  }

  /**
   * Bits holds only __typename directly; the rest of its data comes from the leaderboard fragment,
   * which reads the same JSON object.
   */
  object Bits : Adapter<ChannelLeaderboardsQuery.Bits> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.Bits {
      var __typename: String? = null

      // This first pass looks only for __typename. selectName passes over the other keys, which
      // belong to the fragment.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message before the fragment is
      // parsed. Once this check passes, the !! below cannot fail.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() moves the buffered reader back to the start of this object, so the fragment
      // adapter sees every key, including those skipped above. Without it, the fragment would
      // start at the end of the object and find nothing.
      reader.rewind()
      val _leaderboardFragment = LeaderboardFragmentImpl_ResponseAdapter.LeaderboardFragment.fromJson(reader, customScalarAdapters)

      return ChannelLeaderboardsQuery.Bits(
        __typename = __typename!!,
        leaderboardFragment = _leaderboardFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.Bits,
    ) {
      // __typename is written first; then the fragment writes its own fields into the same JSON
      // object, which the obj wrapper opens and closes around this whole method.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LeaderboardFragmentImpl_ResponseAdapter.LeaderboardFragment.toJson(writer, customScalarAdapters, value.leaderboardFragment)
    }
  }

  /**
   * Uses the same two-pass scheme as Bits: a scan for __typename, a rewind, and then the same
   * leaderboard fragment adapter.
   */
  object SubGift : Adapter<ChannelLeaderboardsQuery.SubGift> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery.SubGift {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Needed here as well, because the first pass has already consumed the keys of the object
      // and the fragment must start again from its beginning.
      reader.rewind()
      val _leaderboardFragment = LeaderboardFragmentImpl_ResponseAdapter.LeaderboardFragment.fromJson(reader, customScalarAdapters)

      return ChannelLeaderboardsQuery.SubGift(
        __typename = __typename!!,
        leaderboardFragment = _leaderboardFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelLeaderboardsQuery.SubGift,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields without a key of their own, directly after __typename.
      LeaderboardFragmentImpl_ResponseAdapter.LeaderboardFragment.toJson(writer, customScalarAdapters, value.leaderboardFragment)
    }
  }
}
