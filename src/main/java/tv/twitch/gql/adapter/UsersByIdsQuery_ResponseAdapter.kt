/*
 * Decodes the UsersByIdsQuery response into a Data holding a nullable list of users, and writes it
 * back out. Data reads the users array, and for each element User reads __typename before
 * rewinding so the user model fragment adapter can read the same object in full. Each element is
 * buffered by obj(true) in Data so that rewind has a start to return to. Objects declared in this
 * order still resolve, since Kotlin objects are initialized on first use.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UsersByIdsQuery
import tv.twitch.gql.fragment.UserModelFragmentImpl_ResponseAdapter

object UsersByIdsQuery_ResponseAdapter {
  object User : Adapter<UsersByIdsQuery.User> {
    /**
     * Only __typename is read in the loop; all other user fields come from the fragment pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsersByIdsQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A list element without __typename throws an IllegalStateException, and the whole Data read
      // fails with it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of this element's buffered object so the fragment adapter can read
      // all of its keys.
      reader.rewind()
      val _userModelFragment = UserModelFragmentImpl_ResponseAdapter.UserModelFragment.fromJson(reader, customScalarAdapters)

      return UsersByIdsQuery.User(
        __typename = __typename!!,
        userModelFragment = _userModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UsersByIdsQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserModelFragmentImpl_ResponseAdapter.UserModelFragment.toJson(writer, customScalarAdapters, value.userModelFragment)
    }
  }

  object Data : Adapter<UsersByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("users")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsersByIdsQuery.Data {
      // Stays null when the key is absent or the server sent null for the list.
      var users: List<UsersByIdsQuery.User>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() applies to the whole list only. Each element goes through obj(true) with no
          // nullable(), so an element must be an object, and a JSON null users value gives
          // Data(users = null).
          0 -> users = UsersByIdsQuery_ResponseAdapter.User.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UsersByIdsQuery.Data(
        users = users
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UsersByIdsQuery.Data,
    ) {
      writer.name("users")
      // Written with the same adapter chain as in fromJson, so each user comes out as one flat
      // object holding __typename plus the fragment fields.
      UsersByIdsQuery_ResponseAdapter.User.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.users)
    }
  }
}
