/*
 * Converts the followUser mutation response between JSON and the FollowUserMutation model classes,
 * with one adapter object for each nested selection. Parsing goes from Data to FollowUser and then
 * to Follow or Error. Each level reads its own fields in a selectName loop and hands each nested
 * object to the next adapter, wrapped by obj() and nullable(). Writing follows the same path field
 * by field. Error.code is the only field that must be present; every other field here may be
 * absent or null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowUserMutation
import tv.twitch.gql.type.FollowUserErrorCode
import tv.twitch.gql.type.adapter.FollowUserErrorCode_ResponseAdapter

object FollowUserMutation_ResponseAdapter {
  object Data : Adapter<FollowUserMutation.Data> {
    /**
     * The position of a name in this list is the index the when branches below test, so reordering
     * the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("followUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.Data {
      var followUser: FollowUserMutation.FollowUser? = null

      // The loop runs until selectName stops returning a listed index. If a name occurs twice, the
      // later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object around the FollowUser adapter, and
          // nullable() turns a JSON null into a Kotlin null.
          0 -> followUser = FollowUserMutation_ResponseAdapter.FollowUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If followUser never appeared in the JSON, the model is still built, with followUser =
      // null.
      return FollowUserMutation.Data(
        followUser = followUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.Data,
    ) {
      // Fields are written without opening an object, so the caller must already be inside one.
      writer.name("followUser")
      FollowUserMutation_ResponseAdapter.FollowUser.obj().nullable().toJson(writer, customScalarAdapters, value.followUser)
    }
  }

  object FollowUser : Adapter<FollowUserMutation.FollowUser> {
    val RESPONSE_NAMES: List<String> = listOf("follow", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.FollowUser {
      var follow: FollowUserMutation.Follow? = null
      var error: FollowUserMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> follow = FollowUserMutation_ResponseAdapter.Follow.obj().nullable().fromJson(reader, customScalarAdapters)
          // follow and error are read independently and neither is required, so both can end up
          // null in the same FollowUser.
          1 -> error = FollowUserMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowUserMutation.FollowUser(
        follow = follow,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.FollowUser,
    ) {
      // Both keys are always written, with a JSON null for whichever branch is missing.
      writer.name("follow")
      FollowUserMutation_ResponseAdapter.Follow.obj().nullable().toJson(writer, customScalarAdapters, value.follow)
      writer.name("error")
      FollowUserMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Follow : Adapter<FollowUserMutation.Follow> {
    val RESPONSE_NAMES: List<String> = listOf("disableNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.Follow {
      var disableNotifications: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable boolean adapter keeps a JSON null as null instead of failing, which
          // matches the Boolean? field.
          0 -> disableNotifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowUserMutation.Follow(
        disableNotifications = disableNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.Follow,
    ) {
      writer.name("disableNotifications")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disableNotifications)
    }
  }

  object Error : Adapter<FollowUserMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.Error {
      var code: FollowUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum's own response adapter decodes the code, and it is not wrapped in nullable(),
          // so a JSON null is not accepted here.
          0 -> code = FollowUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: if the response has no code field, the !! throws NullPointerException
      // instead of building an Error without a code.
      return FollowUserMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.Error,
    ) {
      writer.name("code")
      FollowUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
