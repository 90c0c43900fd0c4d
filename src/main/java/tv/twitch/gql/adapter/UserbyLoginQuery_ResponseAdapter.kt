/*
 * Decodes the UserbyLoginQuery response into a Data holding one optional User, and writes it back
 * in the same shape. Data reads the user key and hands that object to User. User takes __typename
 * and then lets the shared user model fragment adapter read the whole object again from its start.
 * That re-read works only because Data opens the user through obj(true), which buffers the object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserbyLoginQuery
import tv.twitch.gql.fragment.UserModelFragmentImpl_ResponseAdapter

object UserbyLoginQuery_ResponseAdapter {
  object Data : Adapter<UserbyLoginQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserbyLoginQuery.Data {
      var user: UserbyLoginQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object for the rewind in User.fromJson, and nullable() maps
          // a JSON null user to a null property, so an unknown login yields Data(user = null).
          0 -> user = UserbyLoginQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserbyLoginQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserbyLoginQuery.Data,
    ) {
      writer.name("user")
      UserbyLoginQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserbyLoginQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserbyLoginQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object lacking __typename throws an IllegalStateException here and never reaches
      // the fragment adapter.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered user object so the fragment adapter reads every key,
      // not only those left after __typename.
      reader.rewind()
      val _userModelFragment = UserModelFragmentImpl_ResponseAdapter.UserModelFragment.fromJson(reader, customScalarAdapters)

      return UserbyLoginQuery.User(
        __typename = __typename!!,
        userModelFragment = _userModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserbyLoginQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object as __typename, keeping the
      // output flat.
      UserModelFragmentImpl_ResponseAdapter.UserModelFragment.toJson(writer, customScalarAdapters, value.userModelFragment)
    }
  }
}
