/*
 * Reads and writes the response data of FollowInSearchMutation as JSON, with one Apollo Adapter
 * object for each nested response type. Data leads to FollowUser, which holds a Follow and an
 * Error; the User inside Follow branches into Videos, Channel (with Trailer and Schedule) and
 * Clips, and each parent reaches its children through obj() and nullable() wrappers. Each fromJson
 * loops on selectName against its own RESPONSE_NAMES, so a name's position in the list and its
 * when branch number must stay in step. Node, Video, NextSegment and Node1 read __typename, rewind
 * the reader and pass the same object to a fragment adapter. That replay works only because their
 * parents wrap them in obj(true), which buffers the object first.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowInSearchMutation
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ScheduleSegmentFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.FollowUserErrorCode
import tv.twitch.gql.type.adapter.FollowUserErrorCode_ResponseAdapter

object FollowInSearchMutation_ResponseAdapter {
  object Data : Adapter<FollowInSearchMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns, so 0 means followUser.
     * Every object below pairs its list with its when branches in the same way, and reordering one
     * without the other would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("followUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Data {
      var followUser: FollowInSearchMutation.FollowUser? = null

      // The loop keeps reading fields until selectName returns no listed index. A field that is
      // absent from the JSON leaves its local at null, and a field that is repeated keeps the last
      // value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object. nullable() turns a JSON null into a null
          // followUser without calling the FollowUser adapter.
          0 -> followUser = FollowInSearchMutation_ResponseAdapter.FollowUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Data(
        followUser = followUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Data,
    ) {
      // toJson writes into an object the caller has already opened. It emits every field, null
      // ones included, in the same order as RESPONSE_NAMES.
      writer.name("followUser")
      FollowInSearchMutation_ResponseAdapter.FollowUser.obj().nullable().toJson(writer, customScalarAdapters, value.followUser)
    }
  }

  object FollowUser : Adapter<FollowInSearchMutation.FollowUser> {
    val RESPONSE_NAMES: List<String> = listOf("follow", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.FollowUser {
      var follow: FollowInSearchMutation.Follow? = null
      var error: FollowInSearchMutation.Error? = null

      while (true) {
        // follow and error are read independently, so the result can hold both, either or neither,
        // depending on which ones the response carried.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> follow = FollowInSearchMutation_ResponseAdapter.Follow.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = FollowInSearchMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.FollowUser(
        follow = follow,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.FollowUser,
    ) {
      writer.name("follow")
      FollowInSearchMutation_ResponseAdapter.Follow.obj().nullable().toJson(writer, customScalarAdapters, value.follow)
      writer.name("error")
      FollowInSearchMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Follow : Adapter<FollowInSearchMutation.Follow> {
    val RESPONSE_NAMES: List<String> = listOf("followedAt", "disableNotifications", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Follow {
      var followedAt: String? = null
      var disableNotifications: Boolean? = null
      var user: FollowInSearchMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // followedAt is kept as the raw string from the response; nothing here parses it as a
          // date.
          0 -> followedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> disableNotifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> user = FollowInSearchMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Follow(
        followedAt = followedAt,
        disableNotifications = disableNotifications,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Follow,
    ) {
      writer.name("followedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.followedAt)
      writer.name("disableNotifications")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disableNotifications)
      writer.name("user")
      FollowInSearchMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<FollowInSearchMutation.User> {
    /**
     * Indices 0 through 5 map, in this order, to id, displayName, primaryColorHex, videos, channel
     * and clips in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "primaryColorHex", "videos", "channel", "clips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.User {
      var id: String? = null
      var displayName: String? = null
      var primaryColorHex: String? = null
      var videos: FollowInSearchMutation.Videos? = null
      var channel: FollowInSearchMutation.Channel? = null
      var clips: FollowInSearchMutation.Clips? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and displayName go through StringAdapter rather than the nullable variant because
          // they are required; whether they were found at all is checked only when the User is
          // built.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> videos = FollowInSearchMutation_ResponseAdapter.Videos.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> channel = FollowInSearchMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> clips = FollowInSearchMutation_ResponseAdapter.Clips.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id or displayName never appeared in the object, its !! throws NullPointerException and
      // the whole response fails to parse. The other four fields simply stay null when absent.
      return FollowInSearchMutation.User(
        id = id!!,
        displayName = displayName!!,
        primaryColorHex = primaryColorHex,
        videos = videos,
        channel = channel,
        clips = clips
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("primaryColorHex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)
      writer.name("videos")
      FollowInSearchMutation_ResponseAdapter.Videos.obj().nullable().toJson(writer, customScalarAdapters, value.videos)
      writer.name("channel")
      FollowInSearchMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("clips")
      FollowInSearchMutation_ResponseAdapter.Clips.obj().nullable().toJson(writer, customScalarAdapters, value.clips)
    }
  }

  object Videos : Adapter<FollowInSearchMutation.Videos> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Videos {
      var edges: List<FollowInSearchMutation.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges as a whole may be null. Each element, though, goes through obj() without
          // nullable(), so elements are read as non-null Edge objects.
          0 -> edges = FollowInSearchMutation_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Videos(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Videos,
    ) {
      writer.name("edges")
      FollowInSearchMutation_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<FollowInSearchMutation.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Edge {
      var node: FollowInSearchMutation.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object before Node.fromJson runs, which is what lets Node
          // rewind and read the object a second time. A plain obj() here would break that replay.
          0 -> node = FollowInSearchMutation_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Edge,
    ) {
      writer.name("node")
      FollowInSearchMutation_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<FollowInSearchMutation.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This first pass looks only for __typename. Every other field in the object is left for
          // the fragment adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when the object has no __typename, before any fragment
      // parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind returns to the start of the buffered object so the fragment adapter sees every
      // field, including ones this loop passed over. For an object holding __typename and fields a
      // and b, this loop takes only __typename, and VodModelFragment then reads all three from the
      // start.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return FollowInSearchMutation.Node(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // so no new name or nested object is opened for it.
      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object Channel : Adapter<FollowInSearchMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("trailer", "schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Channel {
      var trailer: FollowInSearchMutation.Trailer? = null
      var schedule: FollowInSearchMutation.Schedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // trailer and schedule are read independently, and either one stays null when missing or
          // null in the JSON.
          0 -> trailer = FollowInSearchMutation_ResponseAdapter.Trailer.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> schedule = FollowInSearchMutation_ResponseAdapter.Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Channel(
        trailer = trailer,
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Channel,
    ) {
      writer.name("trailer")
      FollowInSearchMutation_ResponseAdapter.Trailer.obj().nullable().toJson(writer, customScalarAdapters, value.trailer)
      writer.name("schedule")
      FollowInSearchMutation_ResponseAdapter.Schedule.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Trailer : Adapter<FollowInSearchMutation.Trailer> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Trailer {
      var video: FollowInSearchMutation.Video? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with Node, obj(true) buffers the video object so Video.fromJson can rewind and let
          // the fragment adapter read it again.
          0 -> video = FollowInSearchMutation_ResponseAdapter.Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Trailer(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Trailer,
    ) {
      writer.name("video")
      FollowInSearchMutation_ResponseAdapter.Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<FollowInSearchMutation.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Video {
      var __typename: String? = null
      var self: FollowInSearchMutation.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // self is collected by this first pass, while the fragment's fields come from the second
          // pass after the rewind. The Video is built from both reads of the same object.
          1 -> self = FollowInSearchMutation_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A video without __typename fails here with IllegalStateException, even if self was read
      // successfully.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      // VodModelFragment is the same fragment that Node uses, so trailer videos and the videos
      // under Videos share one fragment shape.
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return FollowInSearchMutation.Video(
        __typename = __typename!!,
        self = self,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("self")
      FollowInSearchMutation_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)

      // The fragment's fields come after __typename and self within the same JSON object.
      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object Self : Adapter<FollowInSearchMutation.Self> {
    /**
     * Self is reached only through Video, and ViewingHistory only through Self. Viewing history
     * therefore sits under trailer, then video, then self.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewingHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Self {
      var viewingHistory: FollowInSearchMutation.ViewingHistory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewingHistory = FollowInSearchMutation_ResponseAdapter.ViewingHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Self(
        viewingHistory = viewingHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Self,
    ) {
      writer.name("viewingHistory")
      FollowInSearchMutation_ResponseAdapter.ViewingHistory.obj().nullable().toJson(writer, customScalarAdapters, value.viewingHistory)
    }
  }

  object ViewingHistory : Adapter<FollowInSearchMutation.ViewingHistory> {
    val RESPONSE_NAMES: List<String> = listOf("updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.ViewingHistory {
      var updatedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updatedAt is kept as a raw nullable string; a JSON null and a missing field both leave
          // it null.
          0 -> updatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.ViewingHistory(
        updatedAt = updatedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.ViewingHistory,
    ) {
      writer.name("updatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }

  object Schedule : Adapter<FollowInSearchMutation.Schedule> {
    val RESPONSE_NAMES: List<String> = listOf("nextSegment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Schedule {
      var nextSegment: FollowInSearchMutation.NextSegment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers nextSegment so NextSegment.fromJson can rewind it for the
          // schedule-segment fragment.
          0 -> nextSegment = FollowInSearchMutation_ResponseAdapter.NextSegment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Schedule(
        nextSegment = nextSegment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Schedule,
    ) {
      writer.name("nextSegment")
      FollowInSearchMutation_ResponseAdapter.NextSegment.obj(true).nullable().toJson(writer, customScalarAdapters, value.nextSegment)
    }
  }

  object NextSegment : Adapter<FollowInSearchMutation.NextSegment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.NextSegment {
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

      // After the rewind, ScheduleSegmentFragment reads the whole nextSegment object from its
      // start, in the same way as the video nodes.
      reader.rewind()
      val _scheduleSegmentFragment = ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.fromJson(reader, customScalarAdapters)

      return FollowInSearchMutation.NextSegment(
        __typename = __typename!!,
        scheduleSegmentFragment = _scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.NextSegment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the nextSegment object after __typename, without
      // opening a nested object.
      ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.toJson(writer, customScalarAdapters, value.scheduleSegmentFragment)
    }
  }

  object Clips : Adapter<FollowInSearchMutation.Clips> {
    /**
     * Clips mirrors Videos, but its edges lead through Edge1 and Node1 to ClipModelFragment
     * instead of VodModelFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Clips {
      var edges: List<FollowInSearchMutation.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list as a whole may be null, while each element is read as a non-null Edge1
          // object.
          0 -> edges = FollowInSearchMutation_ResponseAdapter.Edge1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Clips(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Clips,
    ) {
      writer.name("edges")
      FollowInSearchMutation_ResponseAdapter.Edge1.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge1 : Adapter<FollowInSearchMutation.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Edge1 {
      var node: FollowInSearchMutation.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each clip node so that Node1 can rewind it for the clip fragment.
          0 -> node = FollowInSearchMutation_ResponseAdapter.Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowInSearchMutation.Edge1(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Edge1,
    ) {
      writer.name("node")
      FollowInSearchMutation_ResponseAdapter.Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<FollowInSearchMutation.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A clip node without __typename throws IllegalStateException here, and the rest of the
      // response is not parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind lets ClipModelFragment read every field of the clip node, not only the
      // __typename taken by this loop.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return FollowInSearchMutation.Node1(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }

  object Error : Adapter<FollowInSearchMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation.Error {
      var code: FollowUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is decoded by the FollowUserErrorCode adapter rather than kept as a plain string.
          0 -> code = FollowUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required, so an error object without it makes the !! throw NullPointerException.
      return FollowInSearchMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowInSearchMutation.Error,
    ) {
      writer.name("code")
      FollowUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
