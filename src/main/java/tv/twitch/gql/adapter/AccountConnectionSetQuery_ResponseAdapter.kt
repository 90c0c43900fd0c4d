/*
 * Reads and writes the JSON of the account-connection query's response through three nested
 * adapters: Data reads an optional currentUser, CurrentUser requires accountConnections, and
 * AccountConnections reads that object's __typename and then hands the whole object to the
 * fragment adapter. Reading depends on call order: CurrentUser reads the object through obj(true),
 * which buffers it, so that AccountConnections can rewind and read it a second time. Writing
 * follows the same nesting. The fragment adapter writes its fields into the object that
 * AccountConnections has already opened.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AccountConnectionSetQuery
import tv.twitch.gql.fragment.AccountConnectionSetFragmentImpl_ResponseAdapter

object AccountConnectionSetQuery_ResponseAdapter {
  object AccountConnections : Adapter<AccountConnectionSetQuery.AccountConnections> {
    /**
     * selectName gives the index of the next field that matches this list. Any other result ends
     * the loop in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountConnectionSetQuery.AccountConnections {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without __typename fails here with an IllegalStateException before the fragment
      // is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The reader goes back to the start of this object so the fragment adapter sees every field,
      // __typename included. This works only because CurrentUser reads the object with obj(true).
      reader.rewind()
      val accountConnectionSetFragment =
          AccountConnectionSetFragmentImpl_ResponseAdapter.AccountConnectionSetFragment.fromJson(reader, customScalarAdapters)
      return AccountConnectionSetQuery.AccountConnections(
        __typename = __typename,
        accountConnectionSetFragment = accountConnectionSetFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountConnectionSetQuery.AccountConnections
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written first: the fragment adds its own fields to the object that is
      // already open, after __typename.
      AccountConnectionSetFragmentImpl_ResponseAdapter.AccountConnectionSetFragment.toJson(writer,
          customScalarAdapters, value.accountConnectionSetFragment)
    }
  }

  object CurrentUser : Adapter<AccountConnectionSetQuery.CurrentUser> {
    private val RESPONSE_NAMES: List<String> = listOf("accountConnections")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountConnectionSetQuery.CurrentUser {
      var accountConnections: AccountConnectionSetQuery.AccountConnections? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the rewind inside AccountConnections.fromJson can
          // re-read it.
          0 -> accountConnections =
              AccountConnectionSetQuery_ResponseAdapter.AccountConnections.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If accountConnections is absent, !! throws a NullPointerException, because this field may
      // not be null.
      return AccountConnectionSetQuery.CurrentUser(
        accountConnections = accountConnections!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountConnectionSetQuery.CurrentUser
    ) {
      writer.name("accountConnections")
      AccountConnectionSetQuery_ResponseAdapter.AccountConnections.obj(true).toJson(writer,
          customScalarAdapters, value.accountConnections)
    }
  }

  object Data : Adapter<AccountConnectionSetQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("currentUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountConnectionSetQuery.Data {
      var currentUser: AccountConnectionSetQuery.CurrentUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null currentUser. An absent field also leaves it
          // null.
          0 -> currentUser = AccountConnectionSetQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AccountConnectionSetQuery.Data(
        currentUser = currentUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountConnectionSetQuery.Data
    ) {
      writer.name("currentUser")
      AccountConnectionSetQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer,
          customScalarAdapters, value.currentUser)
    }
  }
}
