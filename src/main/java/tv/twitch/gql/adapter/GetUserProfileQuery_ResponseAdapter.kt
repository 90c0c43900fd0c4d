/*
 * Parses and writes the GetUserProfileQuery response. Data holds a nullable user, and User holds
 * __typename, a nullable channel, a nullable primaryColorHex and the current user model fragment;
 * channel leads through home and preferences to a required heroPreset enum. User.fromJson reads
 * its own three keys, rewinds, and gives the same object to
 * CurrentUserModelFragmentImpl_ResponseAdapter, which is why Data wraps User with obj(true).
 * Channel, Home and Preferences never rewind and use plain obj(). Writing follows the same shape,
 * with the fragment's fields added after primaryColorHex inside the user object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GetUserProfileQuery
import tv.twitch.gql.fragment.CurrentUserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.HeroPreset
import tv.twitch.gql.type.adapter.HeroPreset_ResponseAdapter

object GetUserProfileQuery_ResponseAdapter {
  object Data : Adapter<GetUserProfileQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.Data {
      var user: GetUserProfileQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so User.fromJson can rewind it. A missing or null
          // user key gives user = null.
          0 -> user = GetUserProfileQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserProfileQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileQuery.Data,
    ) {
      writer.name("user")
      GetUserProfileQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetUserProfileQuery.User> {
    /**
     * selectName returns 0, 1 or 2 for these keys, matching the branches of the when below, so the
     * keys may arrive in any order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "channel", "primaryColorHex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.User {
      var __typename: String? = null
      var channel: GetUserProfileQuery.Channel? = null
      var primaryColorHex: String? = null

      // Each pass through the loop fills one variable, and the loop ends when selectName returns
      // an index with no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel = GetUserProfileQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // A missing primaryColorHex and a JSON null both leave it null, and a repeated key keeps
          // the last value.
          2 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the user object has no __typename, even if channel
      // and primaryColorHex were already read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first pass consumed channel and primaryColorHex too. Rewinding lets the fragment
      // adapter read the whole object from its start, those keys included.
      reader.rewind()
      val _currentUserModelFragment = CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.fromJson(reader, customScalarAdapters)

      return GetUserProfileQuery.User(
        __typename = __typename!!,
        channel = channel,
        primaryColorHex = primaryColorHex,
        currentUserModelFragment = _currentUserModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("channel")
      GetUserProfileQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("primaryColorHex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)

      // Adds the fragment's fields with no wrapping key, so they share the user object with the
      // three keys above.
      CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.toJson(writer, customScalarAdapters, value.currentUserModelFragment)
    }
  }

  object Channel : Adapter<GetUserProfileQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.Channel {
      var home: GetUserProfileQuery.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null home leaves home null, and the chain down to heroPreset stops here.
          0 -> home = GetUserProfileQuery_ResponseAdapter.Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserProfileQuery.Channel(
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileQuery.Channel,
    ) {
      writer.name("home")
      GetUserProfileQuery_ResponseAdapter.Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : Adapter<GetUserProfileQuery.Home> {
    val RESPONSE_NAMES: List<String> = listOf("preferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.Home {
      var preferences: GetUserProfileQuery.Preferences? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // preferences may likewise be absent or null.
          0 -> preferences = GetUserProfileQuery_ResponseAdapter.Preferences.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserProfileQuery.Home(
        preferences = preferences
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileQuery.Home,
    ) {
      writer.name("preferences")
      GetUserProfileQuery_ResponseAdapter.Preferences.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
    }
  }

  object Preferences : Adapter<GetUserProfileQuery.Preferences> {
    val RESPONSE_NAMES: List<String> = listOf("heroPreset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.Preferences {
      var heroPreset: HeroPreset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike user, channel, home and preferences, this enum adapter has no nullable()
          // wrapper.
          0 -> heroPreset = HeroPreset_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when preferences had no heroPreset key.
      return GetUserProfileQuery.Preferences(
        heroPreset = heroPreset!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileQuery.Preferences,
    ) {
      writer.name("heroPreset")
      HeroPreset_ResponseAdapter.toJson(writer, customScalarAdapters, value.heroPreset)
    }
  }
}
