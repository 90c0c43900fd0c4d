/*
 * Parses and writes the LoggedInUserQuery response, whose data holds a nullable currentUser
 * object. currentUser is buffered with obj(true), so CurrentUser.fromJson can read __typename,
 * rewind, and parse the same object twice. The first pass goes through
 * CurrentUserModelFragmentImpl_ResponseAdapter and the second through
 * UserAccountModelFragmentImpl_ResponseAdapter. toJson writes __typename and then both fragments'
 * fields into the one object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.LoggedInUserQuery
import tv.twitch.gql.fragment.CurrentUserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UserAccountModelFragmentImpl_ResponseAdapter

object LoggedInUserQuery_ResponseAdapter {
  object Data : Adapter<LoggedInUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggedInUserQuery.Data {
      var currentUser: LoggedInUserQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the object, which both rewinds in CurrentUser.fromJson rely
          // on; a JSON null currentUser gives a null value through nullable().
          0 -> currentUser = LoggedInUserQuery_ResponseAdapter.CurrentUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LoggedInUserQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoggedInUserQuery.Data,
    ) {
      writer.name("currentUser")
      LoggedInUserQuery_ResponseAdapter.CurrentUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<LoggedInUserQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggedInUserQuery.CurrentUser {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the object carries no __typename, before either
      // fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment adapter reads from the start of the buffered object, so a rewind is needed
      // before each one; dropping the second rewind would leave the account fragment reading from
      // wherever the first fragment stopped.
      reader.rewind()
      val _currentUserModelFragment = CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _userAccountModelFragment = UserAccountModelFragmentImpl_ResponseAdapter.UserAccountModelFragment.fromJson(reader, customScalarAdapters)

      return LoggedInUserQuery.CurrentUser(
        __typename = __typename!!,
        currentUserModelFragment = _currentUserModelFragment,
        userAccountModelFragment = _userAccountModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoggedInUserQuery.CurrentUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragments write into the current object without field names of their own, so their
      // fields sit beside __typename in one JSON object.
      CurrentUserModelFragmentImpl_ResponseAdapter.CurrentUserModelFragment.toJson(writer, customScalarAdapters, value.currentUserModelFragment)

      UserAccountModelFragmentImpl_ResponseAdapter.UserAccountModelFragment.toJson(writer, customScalarAdapters, value.userAccountModelFragment)
    }
  }
}
