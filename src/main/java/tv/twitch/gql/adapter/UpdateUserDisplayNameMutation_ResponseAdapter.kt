/*
 * Converts the display-name mutation's response between JSON and models: Data holds an optional
 * updateUser, which holds an optional error and an optional user. The user holds optional
 * settings, which contain a nullable preferred language tag. An error needs its code, and a user
 * needs __typename and carries the current-user fragment. The user object is read in two passes: a
 * loop picks out __typename and settings, then a rewind lets the fragment adapter read the same
 * object again. That is why UpdateUser nests it with obj(true). toJson writes names in
 * RESPONSE_NAMES order, followed by the fragment's fields.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserDisplayNameMutation
import tv.twitch.gql.fragment.CurrentUserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.LanguageTag
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.adapter.LanguageTag_ResponseAdapter
import tv.twitch.gql.type.adapter.UpdateUserErrorCode_ResponseAdapter

object UpdateUserDisplayNameMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserDisplayNameMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDisplayNameMutation.Data {
      var updateUser: UpdateUserDisplayNameMutation.UpdateUser? = null

      // Any selectName result other than 0 ends the loop, so an absent updateUser gives a Data
      // with a null result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateUser = UpdateUserDisplayNameMutation_ResponseAdapter.UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserDisplayNameMutation.Data(
        updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDisplayNameMutation.Data,
    ) {
      writer.name("updateUser")
      UpdateUserDisplayNameMutation_ResponseAdapter.UpdateUser.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<UpdateUserDisplayNameMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf("error", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDisplayNameMutation.UpdateUser {
      var error: UpdateUserDisplayNameMutation.Error? = null
      var user: UpdateUserDisplayNameMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = UpdateUserDisplayNameMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // User is nested with obj(true) so its object is buffered and can be rewound for the
          // fragment pass.
          1 -> user = UpdateUserDisplayNameMutation_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserDisplayNameMutation.UpdateUser(
        error = error,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDisplayNameMutation.UpdateUser,
    ) {
      writer.name("error")
      UpdateUserDisplayNameMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("user")
      UpdateUserDisplayNameMutation_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Error : Adapter<UpdateUserDisplayNameMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDisplayNameMutation.Error {
      var code: UpdateUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error-code adapter is not wrapped in nullable(), so the code has to be present as
          // a non-null value.
          0 -> code = UpdateUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the code field is absent, !! throws NullPointerException, so an error object without a
      // code cannot be parsed.
      return UpdateUserDisplayNameMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDisplayNameMutation.Error,
    ) {
      writer.name("code")
      UpdateUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object User : Adapter<UpdateUserDisplayNameMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDisplayNameMutation.User {
      var __typename: String? = null
      var settings: UpdateUserDisplayNameMutation.Settings? = null

      // __typename and settings are both picked out in the first pass, in whatever order they
      // appear; any other field is left for the fragment pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> settings = UpdateUserDisplayNameMutation_ResponseAdapter.Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user without __typename fails here with IllegalStateException before the fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind restarts the buffered user object, so the fragment adapter sees every field,
      // including __typename and settings, which the loop above already consumed.
      reader.rewind()
      val _currentUserModelFragment = CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.fromJson(reader, customScalarAdapters)

      return UpdateUserDisplayNameMutation.User(
        __typename = __typename!!,
        settings = settings,
        currentUserModelFragment = _currentUserModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDisplayNameMutation.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("settings")
      // settings is written even when it is null, as an explicit JSON null.
      UpdateUserDisplayNameMutation_ResponseAdapter.Settings.obj().nullable().toJson(writer, customScalarAdapters, value.settings)

      // The fragment's fields follow settings inside the same user object, and no name is written
      // for the fragment itself.
      CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.toJson(writer, customScalarAdapters, value.currentUserModelFragment)
    }
  }

  object Settings : Adapter<UpdateUserDisplayNameMutation.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("preferredLanguageTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDisplayNameMutation.Settings {
      var preferredLanguageTag: LanguageTag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets preferredLanguageTag be a JSON null; both a null and an absent field
          // leave it null.
          0 -> preferredLanguageTag = LanguageTag_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Settings has no required field, so an empty settings object yields a Settings whose tag is
      // null.
      return UpdateUserDisplayNameMutation.Settings(
        preferredLanguageTag = preferredLanguageTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDisplayNameMutation.Settings,
    ) {
      writer.name("preferredLanguageTag")
      LanguageTag_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.preferredLanguageTag)
    }
  }
}
