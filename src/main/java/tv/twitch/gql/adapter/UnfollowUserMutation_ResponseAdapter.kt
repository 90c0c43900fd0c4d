/*
 * Converts the response of UnfollowUserMutation between JSON and its models: Data holds a nullable
 * unfollowUser, that holds a nullable follow, and follow holds a nullable disableNotifications
 * flag. Every level may be null, so no field here uses !! and a sparse response still parses.
 * Reading loops over the known fields by index and keeps null for absent ones. Writing always
 * emits every field and writes JSON null where the value is null.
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
import tv.twitch.gql.UnfollowUserMutation

object UnfollowUserMutation_ResponseAdapter {
  object Data : Adapter<UnfollowUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unfollowUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowUserMutation.Data {
      var unfollowUser: UnfollowUserMutation.UnfollowUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null unfollowUser without calling UnfollowUser.fromJson;
          // otherwise obj() handles the braces.
          0 -> unfollowUser = UnfollowUserMutation_ResponseAdapter.UnfollowUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnfollowUserMutation.Data(
        unfollowUser = unfollowUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnfollowUserMutation.Data,
    ) {
      writer.name("unfollowUser")
      UnfollowUserMutation_ResponseAdapter.UnfollowUser.obj().nullable().toJson(writer, customScalarAdapters, value.unfollowUser)
    }
  }

  object UnfollowUser : Adapter<UnfollowUserMutation.UnfollowUser> {
    val RESPONSE_NAMES: List<String> = listOf("follow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowUserMutation.UnfollowUser {
      var follow: UnfollowUserMutation.Follow? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same pattern applies one level down: whether follow is missing or null, the field
          // stays null.
          0 -> follow = UnfollowUserMutation_ResponseAdapter.Follow.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnfollowUserMutation.UnfollowUser(
        follow = follow
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnfollowUserMutation.UnfollowUser,
    ) {
      writer.name("follow")
      UnfollowUserMutation_ResponseAdapter.Follow.obj().nullable().toJson(writer, customScalarAdapters, value.follow)
    }
  }

  object Follow : Adapter<UnfollowUserMutation.Follow> {
    val RESPONSE_NAMES: List<String> = listOf("disableNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowUserMutation.Follow {
      var disableNotifications: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or null. For example,
          // {"disableNotifications": false} gives false, and {} gives null because this branch
          // never runs.
          0 -> disableNotifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnfollowUserMutation.Follow(
        disableNotifications = disableNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnfollowUserMutation.Follow,
    ) {
      writer.name("disableNotifications")
      // A null flag is written back as JSON null rather than left out, so the key is always
      // present in the output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disableNotifications)
    }
  }
}
