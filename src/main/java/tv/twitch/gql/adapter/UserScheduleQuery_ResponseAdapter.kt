/*
 * Converts the user-schedule query response between JSON and Kotlin models, with one adapter per
 * selection. Parsing starts at Data and reads the user's channel schedule and stream. Within the
 * schedule it reads an optional interruption, the next segment and a paged segment list of edges.
 * Objects that embed a fragment (the next segment, each edge node and the stream) read __typename
 * first, then rewind and hand the same object to a shared fragment adapter, so their callers wrap
 * them with obj(true) to buffer the object. Every fromJson asserts its required keys non-null when
 * building the model.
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
import tv.twitch.gql.UserScheduleQuery
import tv.twitch.gql.fragment.ScheduleSegmentFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Time

object UserScheduleQuery_ResponseAdapter {
  object Data : Adapter<UserScheduleQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Data {
      var user: UserScheduleQuery.User? = null

      // selectName returns the index of the next listed key and skips any other key; the else
      // branch, reached when no listed key remains, ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user is nullable, so a response with user null parses to a Data with user null, and
          // nothing deeper is read.
          0 -> user = UserScheduleQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserScheduleQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Data,
    ) {
      writer.name("user")
      UserScheduleQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserScheduleQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.User {
      var channel: UserScheduleQuery.Channel? = null
      var stream: UserScheduleQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = UserScheduleQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // stream uses obj(true) because Stream.fromJson rewinds the object to read it a second
          // time through the stream model fragment adapter. channel needs no buffering, since
          // Channel never rewinds.
          1 -> stream = UserScheduleQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserScheduleQuery.User(
        channel = channel,
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.User,
    ) {
      writer.name("channel")
      UserScheduleQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("stream")
      UserScheduleQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Channel : Adapter<UserScheduleQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Channel {
      var schedule: UserScheduleQuery.Schedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // schedule may be null for a channel, in which case the Channel is built with schedule
          // null.
          0 -> schedule = UserScheduleQuery_ResponseAdapter.Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserScheduleQuery.Channel(
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Channel,
    ) {
      writer.name("schedule")
      UserScheduleQuery_ResponseAdapter.Schedule.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Schedule : Adapter<UserScheduleQuery.Schedule> {
    /**
     * Among these four fields only id is required; interruption, nextSegment and segmentList may
     * each be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "interruption", "nextSegment", "segmentList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Schedule {
      var id: String? = null
      var interruption: UserScheduleQuery.Interruption? = null
      var nextSegment: UserScheduleQuery.NextSegment? = null
      var segmentList: UserScheduleQuery.SegmentList? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> interruption = UserScheduleQuery_ResponseAdapter.Interruption.obj().nullable().fromJson(reader, customScalarAdapters)
          // nextSegment is buffered for the same reason as stream: NextSegment.fromJson rewinds
          // the reader to feed the schedule segment fragment adapter.
          2 -> nextSegment = UserScheduleQuery_ResponseAdapter.NextSegment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> segmentList = UserScheduleQuery_ResponseAdapter.SegmentList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws NullPointerException when the schedule object had no id key.
      return UserScheduleQuery.Schedule(
        id = id!!,
        interruption = interruption,
        nextSegment = nextSegment,
        segmentList = segmentList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Schedule,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("interruption")
      UserScheduleQuery_ResponseAdapter.Interruption.obj().nullable().toJson(writer, customScalarAdapters, value.interruption)
      writer.name("nextSegment")
      UserScheduleQuery_ResponseAdapter.NextSegment.obj(true).nullable().toJson(writer, customScalarAdapters, value.nextSegment)
      writer.name("segmentList")
      UserScheduleQuery_ResponseAdapter.SegmentList.obj().nullable().toJson(writer, customScalarAdapters, value.segmentList)
    }
  }

  /**
   * Both bounds are Time custom scalars, resolved through customScalarAdapters and kept as
   * Strings.
   */
  object Interruption : Adapter<UserScheduleQuery.Interruption> {
    val RESPONSE_NAMES: List<String> = listOf("startAt", "endAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Interruption {
      var startAt: String? = null
      var endAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          1 -> endAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both bounds are required, so an interruption that has startAt but no endAt throws at
      // endAt!!.
      return UserScheduleQuery.Interruption(
        startAt = startAt!!,
        endAt = endAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Interruption,
    ) {
      writer.name("startAt")
      // The Time adapter is looked up again for each write, the same lookup that fromJson uses for
      // reading.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.startAt)
      writer.name("endAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.endAt)
    }
  }

  object NextSegment : Adapter<UserScheduleQuery.NextSegment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.NextSegment {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with IllegalStateException before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered object, so the fragment adapter sees all of its
      // fields, including those the loop above skipped.
      reader.rewind()
      val _scheduleSegmentFragment = ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.fromJson(reader, customScalarAdapters)

      return UserScheduleQuery.NextSegment(
        __typename = __typename!!,
        scheduleSegmentFragment = _scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.NextSegment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written straight into the same object after __typename, with no
      // key of their own.
      ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.toJson(writer, customScalarAdapters, value.scheduleSegmentFragment)
    }
  }

  object SegmentList : Adapter<UserScheduleQuery.SegmentList> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.SegmentList {
      var pageInfo: UserScheduleQuery.PageInfo? = null
      var edges: List<UserScheduleQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo has no nullable() wrapper, so its value must be a JSON object.
          0 -> pageInfo = UserScheduleQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          // edges may be null as a whole, but each element present is a non-null Edge object.
          1 -> edges = UserScheduleQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo!! throws when the segment list had no pageInfo key, while a missing edges key
      // just leaves edges null.
      return UserScheduleQuery.SegmentList(
        pageInfo = pageInfo!!,
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.SegmentList,
    ) {
      writer.name("pageInfo")
      UserScheduleQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      UserScheduleQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<UserScheduleQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage is required, so page info without it throws at hasNextPage!!.
      return UserScheduleQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object Edge : Adapter<UserScheduleQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Edge {
      var node: UserScheduleQuery.Node? = null
      var cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is required and buffered with obj(true), because Node.fromJson rewinds the reader
          // before handing the object to the segment fragment adapter.
          0 -> node = UserScheduleQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          // cursor is the Cursor custom scalar, resolved through customScalarAdapters and held as
          // a String.
          1 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both node and cursor are required, so an edge lacking either one throws here.
      return UserScheduleQuery.Edge(
        node = node!!,
        cursor = cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Edge,
    ) {
      writer.name("node")
      UserScheduleQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  /**
   * Carries only __typename itself and delegates every other field of the segment to the schedule
   * segment fragment adapter, the same adapter that NextSegment uses.
   */
  object Node : Adapter<UserScheduleQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Node {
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

      // This rewind depends on the obj(true) wrapper used in Edge, which gives Node a buffered
      // reader that can go back to the start of the object.
      reader.rewind()
      val _scheduleSegmentFragment = ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.fromJson(reader, customScalarAdapters)

      return UserScheduleQuery.Node(
        __typename = __typename!!,
        scheduleSegmentFragment = _scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the node's own object after __typename, matching the
      // single object they were read from.
      ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.toJson(writer, customScalarAdapters, value.scheduleSegmentFragment)
    }
  }

  /**
   * Follows the same two-pass read as Node, but with the stream model fragment adapter; it is
   * reached through User with a buffered reader.
   */
  object Stream : Adapter<UserScheduleQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery.Stream {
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

      // Rewinding lets the stream model fragment adapter read the fields that the __typename loop
      // skipped.
      reader.rewind()
      val _streamModelFragment = StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader, customScalarAdapters)

      return UserScheduleQuery.Stream(
        __typename = __typename!!,
        streamModelFragment = _streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The stream fragment's fields go into the same JSON object as __typename.
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer, customScalarAdapters, value.streamModelFragment)
    }
  }
}
