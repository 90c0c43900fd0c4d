/*
 * Reads and writes the social-link deletion response. The path is Data, then a nullable
 * deleteSocialMedia, then a nullable channel. The channel object is parsed twice: Channel first
 * scans it for __typename, then rewinds and lets
 * SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment read the same object again. That
 * second pass works only because the channel adapter is requested with obj(true), which buffers
 * the object so the reader can go back to its start. On write, Channel emits __typename and then
 * the fragment's fields into one shared JSON object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteSocialLinkMutation
import tv.twitch.gql.fragment.SocialMediasFragmentImpl_ResponseAdapter

object DeleteSocialLinkMutation_ResponseAdapter {
  object Data : Adapter<DeleteSocialLinkMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteSocialMedia")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSocialLinkMutation.Data {
      var deleteSocialMedia: DeleteSocialLinkMutation.DeleteSocialMedia? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteSocialMedia = DeleteSocialLinkMutation_ResponseAdapter.DeleteSocialMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteSocialLinkMutation.Data(
        deleteSocialMedia = deleteSocialMedia
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteSocialLinkMutation.Data,
    ) {
      writer.name("deleteSocialMedia")
      DeleteSocialLinkMutation_ResponseAdapter.DeleteSocialMedia.obj().nullable().toJson(writer, customScalarAdapters, value.deleteSocialMedia)
    }
  }

  object DeleteSocialMedia : Adapter<DeleteSocialLinkMutation.DeleteSocialMedia> {
    /**
     * channel is the only key matched at this level. Unknown keys are skipped by selectName.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSocialLinkMutation.DeleteSocialMedia {
      var channel: DeleteSocialLinkMutation.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole channel object before Channel.fromJson runs. Without
          // buffering, the rewind inside Channel would have nothing to return to.
          0 -> channel = DeleteSocialLinkMutation_ResponseAdapter.Channel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteSocialLinkMutation.DeleteSocialMedia(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteSocialLinkMutation.DeleteSocialMedia,
    ) {
      writer.name("channel")
      // obj(true) is also used on write, with the same nullable() wrapper, so a null channel is
      // written as JSON null.
      DeleteSocialLinkMutation_ResponseAdapter.Channel.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<DeleteSocialLinkMutation.Channel> {
    /**
     * __typename is the only key read in the first pass. All other channel keys are left for the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSocialLinkMutation.Channel {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the buffered object has no __typename, check throws IllegalStateException with this
      // message before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the buffered reader back to the start of the channel object, so the fragment adapter
      // sees every key, including any that the loop above skipped.
      reader.rewind()
      // The fragment adapter reads its own fields from the same object. The result is stored next
      // to __typename rather than in a nested key.
      val _socialMediasFragment = SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.fromJson(reader, customScalarAdapters)

      return DeleteSocialLinkMutation.Channel(
        __typename = __typename!!,
        socialMediasFragment = _socialMediasFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteSocialLinkMutation.Channel,
    ) {
      // __typename is written first. The fragment then adds its fields to the same open object, so
      // no separate braces appear for the fragment.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.toJson(writer, customScalarAdapters, value.socialMediasFragment)
    }
  }
}
