/*
 * Converts the FollowedVodsQuery response between JSON and its model: Data holds a nullable
 * currentUser, which holds a nullable followedVideos. The followedVideos object is read twice:
 * first for __typename, then, after a rewind, by the VideoConnectionFragment adapter, which fills
 * the model's fragment field. For that reason its parent wraps it with obj(true) to buffer it.
 * toJson writes __typename and then lets the fragment adapter add its fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowedVodsQuery
import tv.twitch.gql.fragment.VideoConnectionFragmentImpl_ResponseAdapter

object FollowedVodsQuery_ResponseAdapter {
  object Data : Adapter<FollowedVodsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedVodsQuery.Data {
      var currentUser: FollowedVodsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentUser stays null when the key is missing or holds JSON null.
          0 -> currentUser = FollowedVodsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedVodsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedVodsQuery.Data,
    ) {
      // Written even when null, as an explicit JSON null.
      writer.name("currentUser")
      FollowedVodsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<FollowedVodsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("followedVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedVodsQuery.CurrentUser {
      var followedVideos: FollowedVodsQuery.FollowedVideos? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) requests buffering, which the rewind in FollowedVideos.fromJson depends on.
          0 -> followedVideos = FollowedVodsQuery_ResponseAdapter.FollowedVideos.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedVodsQuery.CurrentUser(
        followedVideos = followedVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedVodsQuery.CurrentUser,
    ) {
      writer.name("followedVideos")
      FollowedVodsQuery_ResponseAdapter.FollowedVideos.obj(true).nullable().toJson(writer, customScalarAdapters, value.followedVideos)
    }
  }

  object FollowedVideos : Adapter<FollowedVodsQuery.FollowedVideos> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedVodsQuery.FollowedVideos {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with IllegalStateException, so the fragment adapter
      // never runs on an object that lacks it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the object's first key, so the fragment adapter sees every key, including
      // __typename.
      reader.rewind()
      val _videoConnectionFragment = VideoConnectionFragmentImpl_ResponseAdapter.VideoConnectionFragment.fromJson(reader, customScalarAdapters)

      return FollowedVodsQuery.FollowedVideos(
        __typename = __typename!!,
        videoConnectionFragment = _videoConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedVodsQuery.FollowedVideos,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the fragment's fields after __typename inside the same JSON object; the enclosing
      // obj() adapter supplies the braces.
      VideoConnectionFragmentImpl_ResponseAdapter.VideoConnectionFragment.toJson(writer, customScalarAdapters, value.videoConnectionFragment)
    }
  }
}
