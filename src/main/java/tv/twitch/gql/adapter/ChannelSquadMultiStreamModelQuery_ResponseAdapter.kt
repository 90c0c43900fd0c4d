/*
 * Converts the squad multi-stream query response between JSON and Kotlin models along Data → User
 * → SquadStream. SquadStream holds an optional list of Member entries, an optional Owner and a
 * required status enum. Each level reads fields with selectName over its RESPONSE_NAMES and writes
 * them back in the same order. Stream works differently: it is wrapped with obj(true), which
 * buffers the whole JSON object. That lets Stream.fromJson pull out __typename first, then rewind
 * so StreamModelFragmentImpl_ResponseAdapter can read the same fields again into the stream-model
 * fragment.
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
import tv.twitch.gql.ChannelSquadMultiStreamModelQuery
import tv.twitch.gql.fragment.StreamModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.SquadStreamStatus
import tv.twitch.gql.type.adapter.SquadStreamStatus_ResponseAdapter

object ChannelSquadMultiStreamModelQuery_ResponseAdapter {
  object Data : Adapter<ChannelSquadMultiStreamModelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSquadMultiStreamModelQuery.Data {
      var user: ChannelSquadMultiStreamModelQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ChannelSquadMultiStreamModelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelSquadMultiStreamModelQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSquadMultiStreamModelQuery.Data,
    ) {
      writer.name("user")
      ChannelSquadMultiStreamModelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelSquadMultiStreamModelQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("squadStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSquadMultiStreamModelQuery.User {
      var squadStream: ChannelSquadMultiStreamModelQuery.SquadStream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> squadStream = ChannelSquadMultiStreamModelQuery_ResponseAdapter.SquadStream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelSquadMultiStreamModelQuery.User(
        squadStream = squadStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSquadMultiStreamModelQuery.User,
    ) {
      writer.name("squadStream")
      ChannelSquadMultiStreamModelQuery_ResponseAdapter.SquadStream.obj().nullable().toJson(writer, customScalarAdapters, value.squadStream)
    }
  }

  object SquadStream : Adapter<ChannelSquadMultiStreamModelQuery.SquadStream> {
    val RESPONSE_NAMES: List<String> = listOf("members", "owner", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSquadMultiStreamModelQuery.SquadStream {
      // The list itself may be absent or null, and each element may be null too, matching the
      // nullable().list().nullable() chain used to read it.
      var members: List<ChannelSquadMultiStreamModelQuery.Member?>? = null
      var owner: ChannelSquadMultiStreamModelQuery.Owner? = null
      var status: SquadStreamStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain works from the inside out: obj() reads one member object, the first
          // nullable() allows a null element, list() reads the JSON array and the outer nullable()
          // allows the whole array to be null; for example [null, {"stream": null}] gives a
          // two-item list whose first item is null.
          0 -> members = ChannelSquadMultiStreamModelQuery_ResponseAdapter.Member.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> owner = ChannelSquadMultiStreamModelQuery_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> status = SquadStreamStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // status is the only required field here, so a squad stream without a status key fails the
      // whole parse through status!!, while missing members or owner simply stay null.
      return ChannelSquadMultiStreamModelQuery.SquadStream(
        members = members,
        owner = owner,
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSquadMultiStreamModelQuery.SquadStream,
    ) {
      writer.name("members")
      ChannelSquadMultiStreamModelQuery_ResponseAdapter.Member.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.members)
      writer.name("owner")
      ChannelSquadMultiStreamModelQuery_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("status")
      SquadStreamStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Member : Adapter<ChannelSquadMultiStreamModelQuery.Member> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSquadMultiStreamModelQuery.Member {
      var stream: ChannelSquadMultiStreamModelQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the stream object so that Stream.fromJson can call reader.rewind()
          // and go back to the object's start; the fragment adapter needs that second pass over
          // the same fields.
          0 -> stream = ChannelSquadMultiStreamModelQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelSquadMultiStreamModelQuery.Member(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSquadMultiStreamModelQuery.Member,
    ) {
      writer.name("stream")
      // The write side uses obj(true) too, matching the buffered read path.
      ChannelSquadMultiStreamModelQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<ChannelSquadMultiStreamModelQuery.Stream> {
    /**
     * The first pass reads only __typename; every other key in the stream object is passed over
     * and left for the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSquadMultiStreamModelQuery.Stream {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A stream object with no __typename fails here with IllegalStateException("__typename was
      // not found") before the fragment is read, because the model stores the type name alongside
      // the fragment.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the buffered object so the fragment adapter sees every
      // field, including those the loop above skipped; without it the fragment would begin reading
      // at the object's end.
      reader.rewind()
      // The fragment is read from the same object, not from a nested one, so its fields sit in the
      // JSON beside __typename.
      val _streamModelFragment = StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader, customScalarAdapters)

      // __typename!! cannot throw here, since the check above has already failed on null.
      return ChannelSquadMultiStreamModelQuery.Stream(
        __typename = __typename!!,
        streamModelFragment = _streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSquadMultiStreamModelQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter appends its fields to the same object right after __typename, giving
      // one flat object that matches how fromJson read them after the rewind.
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer, customScalarAdapters, value.streamModelFragment)
    }
  }

  object Owner : Adapter<ChannelSquadMultiStreamModelQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSquadMultiStreamModelQuery.Owner {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! makes an owner object without an id fail the parse, although owner itself may be null
      // one level up.
      return ChannelSquadMultiStreamModelQuery.Owner(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSquadMultiStreamModelQuery.Owner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
