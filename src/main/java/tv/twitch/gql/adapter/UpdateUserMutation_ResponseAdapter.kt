/*
 * Parses and re-serializes the user-update mutation response as a tree of nested adapters. Data
 * reads updateUser through UpdateUser, which reads an optional error through Error and an optional
 * user through User. Each fromJson loops over selectName with its own RESPONSE_NAMES list and
 * collects fields into locals before building the model, so field order in the JSON does not
 * matter. User is read from a buffered object so it can rewind and give the same fields to two
 * fragment adapters in turn. Each toJson writes the fields back in list order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserMutation
import tv.twitch.gql.fragment.CurrentUserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UserAccountModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.adapter.UpdateUserErrorCode_ResponseAdapter

object UpdateUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, and the when branches test
     * those positions, so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
      var updateUser: UpdateUserMutation.UpdateUser? = null

      // The loop ends at the first selectName result that has no branch, which ends the object's
      // fields. A repeated field would overwrite the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around UpdateUser's fields, and nullable()
          // turns a JSON null into a null updateUser instead of an error.
          0 -> updateUser = UpdateUserMutation_ResponseAdapter.UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If updateUser never appears, the local stays null and Data is still built, with a null
      // field.
      return UpdateUserMutation.Data(
        updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.Data,
    ) {
      writer.name("updateUser")
      UpdateUserMutation_ResponseAdapter.UpdateUser.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<UpdateUserMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf("error", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.UpdateUser {
      var error: UpdateUserMutation.Error? = null
      // Both error and user are optional, so either may stay null when the server omits it or
      // sends null.
      var user: UpdateUserMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = UpdateUserMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the user object because User.fromJson calls rewind() twice to
          // re-read it. The error field above uses the plain unbuffered wrapper.
          1 -> user = UpdateUserMutation_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserMutation.UpdateUser(
        error = error,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.UpdateUser,
    ) {
      writer.name("error")
      UpdateUserMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("user")
      UpdateUserMutation_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Error : Adapter<UpdateUserMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Error {
      var code: UpdateUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UpdateUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: an error object without a code field makes code!! throw
      // NullPointerException.
      return UpdateUserMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.Error,
    ) {
      writer.name("code")
      UpdateUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object User : Adapter<UpdateUserMutation.User> {
    /**
     * Only __typename is selected in the first pass. Every other field of the user object is left
     * for the fragment adapters, which read it after rewinding.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object lacking __typename is rejected with IllegalStateException before either
      // fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() returns to the start of the buffered user object so the fragment adapter sees
      // every field, including ones the first pass passed over.
      reader.rewind()
      val _currentUserModelFragment = CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.fromJson(reader, customScalarAdapters)

      // A second rewind is needed because the previous fragment read has consumed the object, so
      // both fragments are parsed from the same fields.
      reader.rewind()
      val _userAccountModelFragment = UserAccountModelFragmentImpl_ResponseAdapter.UserAccountModelFragment.fromJson(reader, customScalarAdapters)

      return UpdateUserMutation.User(
        __typename = __typename!!,
        currentUserModelFragment = _currentUserModelFragment,
        userAccountModelFragment = _userAccountModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written flat into the same open object after __typename, with no
      // nested object, mirroring how both fragments were read from one object.
      CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.toJson(writer, customScalarAdapters, value.currentUserModelFragment)

      UserAccountModelFragmentImpl_ResponseAdapter.UserAccountModelFragment.toJson(writer, customScalarAdapters, value.userAccountModelFragment)
    }
  }
}
