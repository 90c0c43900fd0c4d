/*
 * Converts SocialMediasFragment to and from JSON: the outer adapter reads or writes the optional
 * socialMedias array and passes each element to the SocialMedia adapter, which maps the four
 * fields. Both readers collect fields into nullable locals inside a selectName loop, so key order
 * in the input does not matter, and build the data class only once the loop ends. The writers emit
 * fields in a fixed order.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SocialMediasFragmentImpl_ResponseAdapter {
  object SocialMediasFragment : Adapter<tv.twitch.gql.fragment.SocialMediasFragment> {
    /**
     * Each position here is the index selectName returns, so the when branches below must follow
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("socialMedias")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SocialMediasFragment {
      var socialMedias: List<tv.twitch.gql.fragment.SocialMediasFragment.SocialMedia>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper chain reads from the inside out: obj() parses each element as an object,
          // list() the array, and nullable() lets the whole field be JSON null, while the elements
          // themselves must be objects.
          0 -> socialMedias = SocialMediasFragmentImpl_ResponseAdapter.SocialMedia.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.SocialMediasFragment(
        socialMedias = socialMedias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SocialMediasFragment,
    ) {
      writer.name("socialMedias")
      SocialMediasFragmentImpl_ResponseAdapter.SocialMedia.obj().list().nullable().toJson(writer, customScalarAdapters, value.socialMedias)
    }
  }

  object SocialMedia : Adapter<tv.twitch.gql.fragment.SocialMediasFragment.SocialMedia> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "title", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SocialMediasFragment.SocialMedia {
      var id: String? = null
      var name: String? = null
      var title: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, title or url leaves its local null, so !! throws NullPointerException; name
      // may stay null, and a repeated key keeps the last value read.
      return tv.twitch.gql.fragment.SocialMediasFragment.SocialMedia(
        id = id!!,
        name = name,
        title = title!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SocialMediasFragment.SocialMedia,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      // NullableStringAdapter writes JSON null for a null name, so the name key is always written.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
