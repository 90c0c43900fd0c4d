/*
 * Converts the guest star session response between JSON and GuestStarSessionQuery types. Data
 * holds an optional current user and an optional session. The session holds a required id, a
 * required Host, a required list of Guest entries and an optional Self. Host carries optional
 * broadcast settings and stream, and each Guest carries a required User. CurrentUser and User both
 * read __typename, rewind, and pass the same buffered object to the guest star user fragment
 * adapter, so both are wrapped with obj(true) wherever they are read or written.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GuestStarSessionQuery
import tv.twitch.gql.fragment.GuestStarUserFragmentImpl_ResponseAdapter

object GuestStarSessionQuery_ResponseAdapter {
  object Data : Adapter<GuestStarSessionQuery.Data> {
    /**
     * currentUser is branch 0 and guestStarSession is branch 1, whatever order the JSON gives them
     * in.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser", "guestStarSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.Data {
      var currentUser: GuestStarSessionQuery.CurrentUser? = null
      var guestStarSession: GuestStarSessionQuery.GuestStarSession? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so that CurrentUser.fromJson can rewind it.
          // nullable() turns a JSON null into a null currentUser.
          0 -> currentUser = GuestStarSessionQuery_ResponseAdapter.CurrentUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // No buffering is needed, because GuestStarSession never rewinds. A null session leaves
          // guestStarSession null.
          1 -> guestStarSession = GuestStarSessionQuery_ResponseAdapter.GuestStarSession.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither field is checked, so Data is built even from an empty object.
      return GuestStarSessionQuery.Data(
        currentUser = currentUser,
        guestStarSession = guestStarSession
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.Data,
    ) {
      writer.name("currentUser")
      GuestStarSessionQuery_ResponseAdapter.CurrentUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUser)
      writer.name("guestStarSession")
      GuestStarSessionQuery_ResponseAdapter.GuestStarSession.obj().nullable().toJson(writer, customScalarAdapters, value.guestStarSession)
    }
  }

  object CurrentUser : Adapter<GuestStarSessionQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.CurrentUser {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException before the rewind if __typename was absent.
      check(__typename != null) {
        "__typename was not found"
      }

      // Restarts the buffered object so that GuestStarUserFragment sees every field, including
      // those that came before __typename.
      reader.rewind()
      val _guestStarUserFragment = GuestStarUserFragmentImpl_ResponseAdapter.GuestStarUserFragment.fromJson(reader, customScalarAdapters)

      return GuestStarSessionQuery.CurrentUser(
        __typename = __typename!!,
        guestStarUserFragment = _guestStarUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.CurrentUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written for the fragment, so its fields follow __typename inside the same JSON
      // object.
      GuestStarUserFragmentImpl_ResponseAdapter.GuestStarUserFragment.toJson(writer, customScalarAdapters, value.guestStarUserFragment)
    }
  }

  object GuestStarSession : Adapter<GuestStarSessionQuery.GuestStarSession> {
    /**
     * Branch order follows this list: id 0, host 1, guests 2, self 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "host", "guests", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.GuestStarSession {
      var id: String? = null
      var host: GuestStarSessionQuery.Host? = null
      var guests: List<GuestStarSessionQuery.Guest>? = null
      var self: GuestStarSessionQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike self, host has no nullable(), and an absent host fails at host!! below.
          1 -> host = GuestStarSessionQuery_ResponseAdapter.Host.obj().fromJson(reader, customScalarAdapters)
          // Each guest object is read in one pass by Guest, which buffers only its user field
          // through obj(true).
          2 -> guests = GuestStarSessionQuery_ResponseAdapter.Guest.obj().list().fromJson(reader, customScalarAdapters)
          3 -> self = GuestStarSessionQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, host and guests are required, and only self may be null. An empty guests array still
      // passes, because it becomes an empty list.
      return GuestStarSessionQuery.GuestStarSession(
        id = id!!,
        host = host!!,
        guests = guests!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.GuestStarSession,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("host")
      GuestStarSessionQuery_ResponseAdapter.Host.obj().toJson(writer, customScalarAdapters, value.host)
      writer.name("guests")
      GuestStarSessionQuery_ResponseAdapter.Guest.obj().list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("self")
      GuestStarSessionQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Host : Adapter<GuestStarSessionQuery.Host> {
    /**
     * id is required. broadcastSettings and stream are both optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "broadcastSettings", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.Host {
      var id: String? = null
      var broadcastSettings: GuestStarSessionQuery.BroadcastSettings? = null
      var stream: GuestStarSessionQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> broadcastSettings = GuestStarSessionQuery_ResponseAdapter.BroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> stream = GuestStarSessionQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"id": "1", "stream": null} gives Host(id = "1", broadcastSettings = null,
      // stream = null), while leaving out id throws NullPointerException.
      return GuestStarSessionQuery.Host(
        id = id!!,
        broadcastSettings = broadcastSettings,
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.Host,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("broadcastSettings")
      GuestStarSessionQuery_ResponseAdapter.BroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
      writer.name("stream")
      GuestStarSessionQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object BroadcastSettings : Adapter<GuestStarSessionQuery.BroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.BroadcastSettings {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title is required once a broadcastSettings object is present.
      return GuestStarSessionQuery.BroadcastSettings(
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.BroadcastSettings,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Stream : Adapter<GuestStarSessionQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.Stream {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A stream object without id throws NullPointerException.
      return GuestStarSessionQuery.Stream(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.Stream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Guest : Adapter<GuestStarSessionQuery.Guest> {
    /**
     * Branch indexes: id 0, contributorID 1, isSlotLive 2, user 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "contributorID", "isSlotLive", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.Guest {
      var id: String? = null
      var contributorID: String? = null
      var isSlotLive: Boolean? = null
      var user: GuestStarSessionQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contributorID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSlotLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the user object so User.fromJson can rewind it. There is no
          // nullable(), so user must be present.
          3 -> user = GuestStarSessionQuery_ResponseAdapter.User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required, and a missing one throws NullPointerException at its !!.
      return GuestStarSessionQuery.Guest(
        id = id!!,
        contributorID = contributorID!!,
        isSlotLive = isSlotLive!!,
        user = user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.Guest,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contributorID")
      StringAdapter.toJson(writer, customScalarAdapters, value.contributorID)
      writer.name("isSlotLive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSlotLive)
      writer.name("user")
      // Uses the same obj(true) wrapper as fromJson, which opens and closes the user object around
      // User.toJson.
      GuestStarSessionQuery_ResponseAdapter.User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GuestStarSessionQuery.User> {
    /**
     * Only __typename is listed here. The rest of the user is read by the fragment after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered user object so that the fragment reads all of it.
      reader.rewind()
      val _guestStarUserFragment = GuestStarUserFragmentImpl_ResponseAdapter.GuestStarUserFragment.fromJson(reader, customScalarAdapters)

      return GuestStarSessionQuery.User(
        __typename = __typename!!,
        guestStarUserFragment = _guestStarUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object as __typename.
      GuestStarUserFragmentImpl_ResponseAdapter.GuestStarUserFragment.toJson(writer, customScalarAdapters, value.guestStarUserFragment)
    }
  }

  object Self : Adapter<GuestStarSessionQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("contributorID", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery.Self {
      var contributorID: String? = null
      var token: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contributorID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required when self is present, so a self object without token throws
      // NullPointerException.
      return GuestStarSessionQuery.Self(
        contributorID = contributorID!!,
        token = token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GuestStarSessionQuery.Self,
    ) {
      writer.name("contributorID")
      StringAdapter.toJson(writer, customScalarAdapters, value.contributorID)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
