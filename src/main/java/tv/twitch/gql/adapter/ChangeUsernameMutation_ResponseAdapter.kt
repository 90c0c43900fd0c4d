/*
 * Parses and writes the changeUsername mutation result. Data holds a nullable ChangeUsername,
 * which holds an optional Error carrying a code and an optional User. User is read by requiring
 * __typename, rewinding, and reading the current-user fragment from the same object. That rewind
 * works only because ChangeUsername wraps User with obj(true), while Error uses a plain obj().
 * Each toJson mirrors fromJson and writes keys in RESPONSE_NAMES order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChangeUsernameMutation
import tv.twitch.gql.fragment.CurrentUserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.ChangeUsernameErrorCode
import tv.twitch.gql.type.adapter.ChangeUsernameErrorCode_ResponseAdapter

object ChangeUsernameMutation_ResponseAdapter {
  object Data : Adapter<ChangeUsernameMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("changeUsername")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeUsernameMutation.Data {
      var changeUsername: ChangeUsernameMutation.ChangeUsername? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave changeUsername null.
          0 -> changeUsername = ChangeUsernameMutation_ResponseAdapter.ChangeUsername.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChangeUsernameMutation.Data(
        changeUsername = changeUsername
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeUsernameMutation.Data,
    ) {
      writer.name("changeUsername")
      ChangeUsernameMutation_ResponseAdapter.ChangeUsername.obj().nullable().toJson(writer, customScalarAdapters, value.changeUsername)
    }
  }

  object ChangeUsername : Adapter<ChangeUsernameMutation.ChangeUsername> {
    /**
     * The indices returned by selectName follow this list, so 0 means error and 1 means user.
     * Reordering the list requires reordering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeUsernameMutation.ChangeUsername {
      var error: ChangeUsernameMutation.Error? = null
      var user: ChangeUsernameMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = ChangeUsernameMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the user object so that User.fromJson can rewind it for the fragment
          // adapter.
          1 -> user = ChangeUsernameMutation_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChangeUsernameMutation.ChangeUsername(
        error = error,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeUsernameMutation.ChangeUsername,
    ) {
      writer.name("error")
      // Both keys are always written, with JSON null standing for an absent error or user.
      ChangeUsernameMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("user")
      ChangeUsernameMutation_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Error : Adapter<ChangeUsernameMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeUsernameMutation.Error {
      var code: ChangeUsernameErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = ChangeUsernameErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: an error object without it throws NullPointerException at this !!. The
      // error as a whole may still be null one level up.
      return ChangeUsernameMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeUsernameMutation.Error,
    ) {
      writer.name("code")
      ChangeUsernameErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object User : Adapter<ChangeUsernameMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeUsernameMutation.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException if the user object carries no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding is valid only on the buffered reader produced by obj(true). The fragment adapter
      // then reads the user object starting from its first key.
      reader.rewind()
      val _currentUserModelFragment = CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.fromJson(reader, customScalarAdapters)

      return ChangeUsernameMutation.User(
        __typename = __typename!!,
        currentUserModelFragment = _currentUserModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeUsernameMutation.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same JSON object, with no nested key of
      // their own.
      CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.toJson(writer, customScalarAdapters, value.currentUserModelFragment)
    }
  }
}
