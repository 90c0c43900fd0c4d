/*
 * Turns the user-description mutation's JSON response into nested models and back: Data holds an
 * optional updateUser result, which carries an optional error and an optional user. An error must
 * contain a code, which the error-code adapter reads. A user carries __typename plus the fields of
 * the current-user fragment. User is the only level read in two passes, first for __typename and
 * then, after a rewind, for the fragment, so where it is nested its object is buffered through
 * obj(true). Serialization writes names in the order of each RESPONSE_NAMES list.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserDescriptionMutation
import tv.twitch.gql.fragment.CurrentUserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.adapter.UpdateUserErrorCode_ResponseAdapter

object UpdateUserDescriptionMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserDescriptionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDescriptionMutation.Data {
      var updateUser: UpdateUserDescriptionMutation.UpdateUser? = null

      // Reading stops at the first selectName result that is not 0; if updateUser is absent, the
      // Data result is null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateUser = UpdateUserDescriptionMutation_ResponseAdapter.UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserDescriptionMutation.Data(
        updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDescriptionMutation.Data,
    ) {
      writer.name("updateUser")
      UpdateUserDescriptionMutation_ResponseAdapter.UpdateUser.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<UpdateUserDescriptionMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf("error", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDescriptionMutation.UpdateUser {
      var error: UpdateUserDescriptionMutation.Error? = null
      var user: UpdateUserDescriptionMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error and user are independent: either, both or neither may be present, and their
          // order does not matter because selectName reports which one arrived.
          0 -> error = UpdateUserDescriptionMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the user object so User.fromJson can rewind it for the fragment
          // pass.
          1 -> user = UpdateUserDescriptionMutation_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserDescriptionMutation.UpdateUser(
        error = error,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDescriptionMutation.UpdateUser,
    ) {
      writer.name("error")
      UpdateUserDescriptionMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("user")
      UpdateUserDescriptionMutation_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Error : Adapter<UpdateUserDescriptionMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDescriptionMutation.Error {
      var code: UpdateUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UpdateUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object must contain a code: if the code field is absent, !! throws
      // NullPointerException.
      return UpdateUserDescriptionMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDescriptionMutation.Error,
    ) {
      writer.name("code")
      UpdateUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object User : Adapter<UpdateUserDescriptionMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDescriptionMutation.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user must carry __typename; if it is absent, this raises IllegalStateException with this
      // message before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding to the start of the buffered user lets the fragment adapter read its own fields,
      // which the loop above did not select.
      reader.rewind()
      val _currentUserModelFragment = CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.fromJson(reader, customScalarAdapters)

      return UpdateUserDescriptionMutation.User(
        __typename = __typename!!,
        currentUserModelFragment = _currentUserModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserDescriptionMutation.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields straight into the open user object after
      // __typename, with no name of its own.
      CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.toJson(writer, customScalarAdapters, value.currentUserModelFragment)
    }
  }
}
