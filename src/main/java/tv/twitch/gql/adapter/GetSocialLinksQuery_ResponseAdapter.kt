/*
 * Parses and writes the GetSocialLinksQuery response as Data, then a nullable user, then that
 * user's nullable channel, which carries __typename plus the social medias fragment.
 * Channel.fromJson reads __typename, rewinds, and lets SocialMediasFragmentImpl_ResponseAdapter
 * read the same object, so User must hand it a buffered object through obj(true). When writing,
 * the fragment's fields share the channel object with __typename.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GetSocialLinksQuery
import tv.twitch.gql.fragment.SocialMediasFragmentImpl_ResponseAdapter

object GetSocialLinksQuery_ResponseAdapter {
  object Data : Adapter<GetSocialLinksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSocialLinksQuery.Data {
      var user: GetSocialLinksQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User does not rewind, so plain obj() is enough. A missing or null user key leaves user
          // null.
          0 -> user = GetSocialLinksQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialLinksQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSocialLinksQuery.Data,
    ) {
      writer.name("user")
      GetSocialLinksQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetSocialLinksQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSocialLinksQuery.User {
      var channel: GetSocialLinksQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the whole channel object into a buffer first, and the rewind in
          // Channel.fromJson relies on this.
          0 -> channel = GetSocialLinksQuery_ResponseAdapter.Channel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user without a channel key gets channel = null, the same as a JSON null.
      return GetSocialLinksQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSocialLinksQuery.User,
    ) {
      writer.name("channel")
      GetSocialLinksQuery_ResponseAdapter.Channel.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<GetSocialLinksQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSocialLinksQuery.Channel {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the channel object has no __typename, before any
      // fragment field is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered channel object so the fragment adapter parses it from
      // its first key.
      reader.rewind()
      val _socialMediasFragment = SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.fromJson(reader, customScalarAdapters)

      return GetSocialLinksQuery.Channel(
        __typename = __typename!!,
        socialMediasFragment = _socialMediasFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSocialLinksQuery.Channel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields to the channel object with no wrapping key, mirroring fromJson.
      SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.toJson(writer, customScalarAdapters, value.socialMediasFragment)
    }
  }
}
