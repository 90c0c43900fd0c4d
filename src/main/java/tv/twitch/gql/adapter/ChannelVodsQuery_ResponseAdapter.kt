/*
 * Converts the JSON response of the channel videos query into typed objects and back, through
 * Data, then a nullable User, then nullable Videos. Videos reads only __typename itself, then
 * rewinds the reader and hands the whole object to the video connection fragment adapter. That
 * rewind works only because User wraps Videos with obj(true), which buffers the object first. Each
 * toJson writes the same keys that its fromJson expects.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelVodsQuery
import tv.twitch.gql.fragment.VideoConnectionFragmentImpl_ResponseAdapter

object ChannelVodsQuery_ResponseAdapter {
  object Data : Adapter<ChannelVodsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelVodsQuery.Data {
      var _user: ChannelVodsQuery.User? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ChannelVodsQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelVodsQuery.Data
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelVodsQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelVodsQuery.User {
      var _videos: ChannelVodsQuery.Videos? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the videos object into memory. Videos.fromJson depends on this,
          // because it calls rewind after reading __typename.
          0 -> _videos = Videos.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return ChannelVodsQuery.User(
        videos = _videos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelVodsQuery.User
    ) {
      writer.name("videos")
      Videos.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.videos)
    }
  }

  object Videos : Adapter<ChannelVodsQuery.Videos> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelVodsQuery.Videos {
      var __typename: String? = null
      // The loop exits as soon as selectName returns anything that is not an index into
      // RESPONSE_NAMES, so here only __typename is kept.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val __typename_ = __typename
      // A videos object without __typename raises an IllegalStateException with this message.
      check(__typename_ != null) { "__typename was not found" }
      // Restarts reading at the beginning of the buffered videos object, so the fragment adapter
      // sees every field, including __typename.
      reader.rewind()
      val videoConnectionFragment =
          VideoConnectionFragmentImpl_ResponseAdapter.VideoConnectionFragment.fromJson(reader,
          customScalarAdapters)
      return ChannelVodsQuery.Videos(
        __typename = __typename_,
        videoConnectionFragment = videoConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelVodsQuery.Videos
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object that the enclosing obj adapter opened, so
      // they sit next to __typename rather than in a nested object.
      VideoConnectionFragmentImpl_ResponseAdapter.VideoConnectionFragment.toJson(writer,
          customScalarAdapters, value.videoConnectionFragment)
    }
  }
}
