/*
 * Converts the JSON response of the channel squad query into typed objects and back, following the
 * response's nesting: Data holds a nullable User, User holds a nullable SquadStream, and
 * SquadStream holds an id, a status, a list of Member and an Owner. Each fromJson walks the
 * current object's keys with selectName, keeps the matched values in local variables and builds
 * the result once the loop ends. Member and Owner read their own __typename, then rewind the
 * reader so the shared user fragment adapter can read the same object again. For that reason their
 * parent wraps them with obj(true), which buffers the object so that rewind is possible.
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
import tv.twitch.gql.ChannelSquadMetadataQuery
import tv.twitch.gql.fragment.ChannelMultiStreamMetadataUserFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.SquadStreamStatus
import tv.twitch.gql.type.adapter.SquadStreamStatus_ResponseAdapter

object ChannelSquadMetadataQuery_ResponseAdapter {
  object Data : Adapter<ChannelSquadMetadataQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelSquadMetadataQuery.Data {
      var _user: ChannelSquadMetadataQuery.User? = null
      // The loop keeps reading while selectName returns an index into RESPONSE_NAMES and exits on
      // any other result, so a response without "user" gives a Data whose user is null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null come through as a null user, and obj() handles the
          // enclosing braces of the nested object.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ChannelSquadMetadataQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelSquadMetadataQuery.Data
    ) {
      writer.name("user")
      // Calls the same obj().nullable() chain that fromJson uses, so the JSON written here has the
      // shape that fromJson reads.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelSquadMetadataQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("squadStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelSquadMetadataQuery.User {
      var _squadStream: ChannelSquadMetadataQuery.SquadStream? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _squadStream = SquadStream.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return ChannelSquadMetadataQuery.User(
        squadStream = _squadStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelSquadMetadataQuery.User
    ) {
      writer.name("squadStream")
      SquadStream.obj().nullable().toJson(writer, customScalarAdapters,
          value.squadStream)
    }
  }

  object SquadStream : Adapter<ChannelSquadMetadataQuery.SquadStream> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches below match: id is 0, members is 1, owner is 2 and status is 3.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "members", "owner", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelSquadMetadataQuery.SquadStream {
      var _id: String? = null
      var _members: List<ChannelSquadMetadataQuery.Member>? = null
      var _owner: ChannelSquadMetadataQuery.Owner? = null
      var _status: SquadStreamStatus? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each member object so that Member.fromJson can rewind it, and list()
          // applies that adapter to every element of the array.
          1 -> _members = Member.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _owner = Owner.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _status = SquadStreamStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and status are required: if either key is missing or skipped, the !! throws a
      // NullPointerException, while members and owner may stay null.
      return ChannelSquadMetadataQuery.SquadStream(
        id = _id!!,
        members = _members,
        owner = _owner,
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelSquadMetadataQuery.SquadStream
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("members")
      // Uses the same buffered object adapter as the read path, so members survive a round trip in
      // the same shape.
      Member.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.members)
      writer.name("owner")
      Owner.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.owner)
      writer.name("status")
      SquadStreamStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Member : Adapter<ChannelSquadMetadataQuery.Member> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelSquadMetadataQuery.Member {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any other key in the member object is read again by the fragment adapter after the
          // rewind below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val __typename_ = __typename
      // A member without __typename fails here with an IllegalStateException before any fragment
      // parsing starts.
      check(__typename_ != null) { "__typename was not found" }
      // Returns the reader to the start of the buffered object, so the fragment adapter reads all
      // of the member's fields, including the ones this loop passed over.
      reader.rewind()
      val channelMultiStreamMetadataUserFragment =
          ChannelMultiStreamMetadataUserFragmentImpl_ResponseAdapter.ChannelMultiStreamMetadataUserFragment.fromJson(reader,
          customScalarAdapters)
      return ChannelSquadMetadataQuery.Member(
        __typename = __typename_,
        channelMultiStreamMetadataUserFragment = channelMultiStreamMetadataUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelSquadMetadataQuery.Member
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, which
      // matches the flat object that fromJson rewinds over.
      ChannelMultiStreamMetadataUserFragmentImpl_ResponseAdapter.ChannelMultiStreamMetadataUserFragment.toJson(writer,
          customScalarAdapters, value.channelMultiStreamMetadataUserFragment)
    }
  }

  object Owner : Adapter<ChannelSquadMetadataQuery.Owner> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChannelSquadMetadataQuery.Owner {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val __typename_ = __typename
      check(__typename_ != null) { "__typename was not found" }
      // Works the same way as in Member, and needs the obj(true) buffering that SquadStream
      // applies to owner.
      reader.rewind()
      val channelMultiStreamMetadataUserFragment =
          ChannelMultiStreamMetadataUserFragmentImpl_ResponseAdapter.ChannelMultiStreamMetadataUserFragment.fromJson(reader,
          customScalarAdapters)
      return ChannelSquadMetadataQuery.Owner(
        __typename = __typename_,
        channelMultiStreamMetadataUserFragment = channelMultiStreamMetadataUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChannelSquadMetadataQuery.Owner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ChannelMultiStreamMetadataUserFragmentImpl_ResponseAdapter.ChannelMultiStreamMetadataUserFragment.toJson(writer,
          customScalarAdapters, value.channelMultiStreamMetadataUserFragment)
    }
  }
}
