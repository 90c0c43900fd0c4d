/*
 * Converts the social-link mutation's response between JSON and nested models, with one adapter
 * per level: Data holds an optional updateSocialMedia result, which holds an optional channel and
 * an optional error, and the channel carries fragment fields. Each fromJson picks out only the
 * names in its RESPONSE_NAMES, leaves fields it never sees null, and hands nested objects to the
 * adapter one level down. Each toJson writes the same names back in list order. The channel is
 * read twice, once for __typename and again from its start for the fragment, so where it is nested
 * its object is buffered by obj(true).
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateSocialLinkMutation
import tv.twitch.gql.fragment.SocialMediasFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.UpdateSocialMediaError
import tv.twitch.gql.type.adapter.UpdateSocialMediaError_ResponseAdapter

object UpdateSocialLinkMutation_ResponseAdapter {
  object Data : Adapter<UpdateSocialLinkMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateSocialMedia")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSocialLinkMutation.Data {
      var updateSocialMedia: UpdateSocialLinkMutation.UpdateSocialMedia? = null

      // selectName gives the index of a listed name, and any other result ends the loop, so a
      // field that never appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateSocialMedia = UpdateSocialLinkMutation_ResponseAdapter.UpdateSocialMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSocialLinkMutation.Data(
        updateSocialMedia = updateSocialMedia
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSocialLinkMutation.Data,
    ) {
      writer.name("updateSocialMedia")
      UpdateSocialLinkMutation_ResponseAdapter.UpdateSocialMedia.obj().nullable().toJson(writer, customScalarAdapters, value.updateSocialMedia)
    }
  }

  object UpdateSocialMedia : Adapter<UpdateSocialLinkMutation.UpdateSocialMedia> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSocialLinkMutation.UpdateSocialMedia {
      var channel: UpdateSocialLinkMutation.Channel? = null
      var error: UpdateSocialMediaError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the channel object so Channel.fromJson can rewind and read it a
          // second time; nullable() turns a JSON null into a null channel.
          0 -> channel = UpdateSocialLinkMutation_ResponseAdapter.Channel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> error = UpdateSocialMediaError_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSocialLinkMutation.UpdateSocialMedia(
        channel = channel,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSocialLinkMutation.UpdateSocialMedia,
    ) {
      writer.name("channel")
      UpdateSocialLinkMutation_ResponseAdapter.Channel.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("error")
      UpdateSocialMediaError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Channel : Adapter<UpdateSocialLinkMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSocialLinkMutation.Channel {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every channel must carry __typename; if it is absent, check throws IllegalStateException
      // with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns to the start of the buffered channel object, so the fragment adapter
      // sees all of its fields, including ones the loop above skipped.
      reader.rewind()
      val _socialMediasFragment = SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.fromJson(reader, customScalarAdapters)

      return UpdateSocialLinkMutation.Channel(
        __typename = __typename!!,
        socialMediasFragment = _socialMediasFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSocialLinkMutation.Channel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment: its adapter adds its own fields into the same
      // channel object, after __typename.
      SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.toJson(writer, customScalarAdapters, value.socialMediasFragment)
    }
  }
}
