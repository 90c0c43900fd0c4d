/*
 * Reads and writes ChannelProfileMetadataFragment, whose JSON object carries its own __typename
 * and home fields plus the fields of the embedded SocialMediasFragment. fromJson makes two passes
 * over the same object. The first pass collects __typename and home; rewind then returns to the
 * object's start so SocialMediasFragmentImpl_ResponseAdapter can read its own names. toJson
 * mirrors this by writing the fragment's fields into the same object after home. The Home and
 * Preferences adapters handle the nested home.preferences.heroPreset path.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.HeroPreset
import tv.twitch.gql.type.adapter.HeroPreset_ResponseAdapter

object ChannelProfileMetadataFragmentImpl_ResponseAdapter {
  object ChannelProfileMetadataFragment : Adapter<tv.twitch.gql.fragment.ChannelProfileMetadataFragment> {
    /**
     * These are only the names this type reads itself; the SocialMediasFragment names are matched
     * in the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelProfileMetadataFragment {
      var __typename: String? = null
      var home: tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // home is optional: obj().nullable() yields null for a JSON null, and an absent name
          // leaves it null too.
          1 -> home = ChannelProfileMetadataFragmentImpl_ResponseAdapter.Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the read fails here with an IllegalStateException carrying the message
      // below, before the second pass starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind moves back to the first name of the current object, so the reader supplied must
      // support rewinding. The fragment adapter then sees every name, including those the first
      // loop did not select.
      reader.rewind()
      val _socialMediasFragment = SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ChannelProfileMetadataFragment(
        __typename = __typename!!,
        socialMediasFragment = _socialMediasFragment,
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelProfileMetadataFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("home")
      ChannelProfileMetadataFragmentImpl_ResponseAdapter.Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)

      // No separate name is written for the fragment; its fields land in the same JSON object as
      // __typename and home.
      SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.toJson(writer, customScalarAdapters, value.socialMediasFragment)
    }
  }

  object Home : Adapter<tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Home> {
    val RESPONSE_NAMES: List<String> = listOf("preferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Home {
      var preferences: tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Preferences? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent preferences stays null, but a present one must contain heroPreset.
          0 -> preferences = ChannelProfileMetadataFragmentImpl_ResponseAdapter.Preferences.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Home(
        preferences = preferences
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Home,
    ) {
      writer.name("preferences")
      ChannelProfileMetadataFragmentImpl_ResponseAdapter.Preferences.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
    }
  }

  object Preferences : Adapter<tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Preferences> {
    val RESPONSE_NAMES: List<String> = listOf("heroPreset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Preferences {
      var heroPreset: HeroPreset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heroPreset = HeroPreset_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // heroPreset is required. If it is absent, !! throws NullPointerException, which propagates
      // out through Home and the top-level adapter.
      return tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Preferences(
        heroPreset = heroPreset!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChannelProfileMetadataFragment.Preferences,
    ) {
      writer.name("heroPreset")
      HeroPreset_ResponseAdapter.toJson(writer, customScalarAdapters, value.heroPreset)
    }
  }
}
