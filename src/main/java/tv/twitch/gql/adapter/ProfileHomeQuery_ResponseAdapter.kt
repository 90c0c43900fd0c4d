/*
 * Converts the profile home query's response between JSON and models. Data holds a user, and the
 * user fans out into follow and subscription state, channel trailer and home shelves, hosting,
 * endorsed channels, highlights, past broadcasts, clips, video shelves, team and stream. Each
 * adapter reads its object with a selectName loop into nullable locals and builds the model, using
 * !! or check() to enforce required keys. Adapters with fragments or type conditions rewind and
 * parse the same object again, so they are reached through obj(true), which buffers the object
 * first; OnClip and OnVideo reuse Item's buffered reader. Each toJson writes its keys in
 * RESPONSE_NAMES order, followed by any fragment fields.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.ProfileHomeQuery
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.StreamerShelfType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.StreamerShelfType_ResponseAdapter

object ProfileHomeQuery_ResponseAdapter {
  object Data : Adapter<ProfileHomeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Data {
      var user: ProfileHomeQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User is read with plain obj() because User.fromJson never rewinds; a JSON null user
          // becomes Data(user = null).
          0 -> user = ProfileHomeQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Data,
    ) {
      // The user key is always written, as JSON null when value.user is null.
      writer.name("user")
      ProfileHomeQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ProfileHomeQuery.User> {
    /**
     * There are twelve keys, so selectName returns 0 to 11. Index 11, "stream", is the only child
     * read through obj(true), because Stream3 rewinds to parse its fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayName", "login", "self", "channel", "hosting", "endorsedChannels", "recentHighlight", "pastBroadcasts", "clips", "videoShelves", "primaryTeam", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.User {
      var displayName: String? = null
      var login: String? = null
      var self: ProfileHomeQuery.Self? = null
      var channel: ProfileHomeQuery.Channel? = null
      var hosting: ProfileHomeQuery.Hosting? = null
      var endorsedChannels: ProfileHomeQuery.EndorsedChannels? = null
      var recentHighlight: ProfileHomeQuery.RecentHighlight? = null
      var pastBroadcasts: ProfileHomeQuery.PastBroadcasts? = null
      var clips: ProfileHomeQuery.Clips? = null
      var videoShelves: ProfileHomeQuery.VideoShelves? = null
      var primaryTeam: ProfileHomeQuery.PrimaryTeam? = null
      var stream: ProfileHomeQuery.Stream3? = null

      // Keys may arrive in any order. Unknown keys are skipped by selectName, and the -1 at the
      // end of the object breaks out of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // displayName and login are the only required fields of this object. If either key is
          // missing, its local stays null and the !! in the constructor call throws
          // NullPointerException.
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> self = ProfileHomeQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> channel = ProfileHomeQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> hosting = ProfileHomeQuery_ResponseAdapter.Hosting.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> endorsedChannels = ProfileHomeQuery_ResponseAdapter.EndorsedChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> recentHighlight = ProfileHomeQuery_ResponseAdapter.RecentHighlight.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> pastBroadcasts = ProfileHomeQuery_ResponseAdapter.PastBroadcasts.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> clips = ProfileHomeQuery_ResponseAdapter.Clips.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> videoShelves = ProfileHomeQuery_ResponseAdapter.VideoShelves.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> primaryTeam = ProfileHomeQuery_ResponseAdapter.PrimaryTeam.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> stream = ProfileHomeQuery_ResponseAdapter.Stream3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: an object with "login" but no "displayName" reaches this point with displayName
      // == null and fails on displayName!!, even though the other ten fields are all optional.
      return ProfileHomeQuery.User(
        displayName = displayName!!,
        login = login!!,
        self = self,
        channel = channel,
        hosting = hosting,
        endorsedChannels = endorsedChannels,
        recentHighlight = recentHighlight,
        pastBroadcasts = pastBroadcasts,
        clips = clips,
        videoShelves = videoShelves,
        primaryTeam = primaryTeam,
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.User,
    ) {
      // All twelve keys are written in RESPONSE_NAMES order; optional children that are null are
      // written as JSON null rather than left out.
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("self")
      ProfileHomeQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
      writer.name("channel")
      ProfileHomeQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("hosting")
      ProfileHomeQuery_ResponseAdapter.Hosting.obj().nullable().toJson(writer, customScalarAdapters, value.hosting)
      writer.name("endorsedChannels")
      ProfileHomeQuery_ResponseAdapter.EndorsedChannels.obj().nullable().toJson(writer, customScalarAdapters, value.endorsedChannels)
      writer.name("recentHighlight")
      ProfileHomeQuery_ResponseAdapter.RecentHighlight.obj().nullable().toJson(writer, customScalarAdapters, value.recentHighlight)
      writer.name("pastBroadcasts")
      ProfileHomeQuery_ResponseAdapter.PastBroadcasts.obj().nullable().toJson(writer, customScalarAdapters, value.pastBroadcasts)
      writer.name("clips")
      ProfileHomeQuery_ResponseAdapter.Clips.obj().nullable().toJson(writer, customScalarAdapters, value.clips)
      writer.name("videoShelves")
      ProfileHomeQuery_ResponseAdapter.VideoShelves.obj().nullable().toJson(writer, customScalarAdapters, value.videoShelves)
      writer.name("primaryTeam")
      ProfileHomeQuery_ResponseAdapter.PrimaryTeam.obj().nullable().toJson(writer, customScalarAdapters, value.primaryTeam)
      writer.name("stream")
      ProfileHomeQuery_ResponseAdapter.Stream3.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Self : Adapter<ProfileHomeQuery.Self> {
    /**
     * follower and subscriptionBenefit are both optional and read unbuffered, since neither child
     * adapter rewinds.
     */
    val RESPONSE_NAMES: List<String> = listOf("follower", "subscriptionBenefit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Self {
      var follower: ProfileHomeQuery.Follower? = null
      var subscriptionBenefit: ProfileHomeQuery.SubscriptionBenefit? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> follower = ProfileHomeQuery_ResponseAdapter.Follower.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> subscriptionBenefit = ProfileHomeQuery_ResponseAdapter.SubscriptionBenefit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Self(
        follower = follower,
        subscriptionBenefit = subscriptionBenefit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Self,
    ) {
      writer.name("follower")
      ProfileHomeQuery_ResponseAdapter.Follower.obj().nullable().toJson(writer, customScalarAdapters, value.follower)
      writer.name("subscriptionBenefit")
      ProfileHomeQuery_ResponseAdapter.SubscriptionBenefit.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionBenefit)
    }
  }

  object Follower : Adapter<ProfileHomeQuery.Follower> {
    val RESPONSE_NAMES: List<String> = listOf("followedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Follower {
      var followedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // followedAt is a Time custom scalar. Its adapter is looked up in customScalarAdapters
          // on each call, the value is kept as a String in the model, and nullable() allows a JSON
          // null.
          0 -> followedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Follower(
        followedAt = followedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Follower,
    ) {
      // Uses the same Time lookup as fromJson, so whichever adapter is registered for that scalar
      // controls both directions.
      writer.name("followedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.followedAt)
    }
  }

  object SubscriptionBenefit : Adapter<ProfileHomeQuery.SubscriptionBenefit> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.SubscriptionBenefit {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required: a subscriptionBenefit object without an id key leaves the local null, and
      // id!! throws NullPointerException.
      return ProfileHomeQuery.SubscriptionBenefit(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.SubscriptionBenefit,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Channel : Adapter<ProfileHomeQuery.Channel> {
    /**
     * trailer and home are independent optional children, and either can be absent without
     * affecting the other.
     */
    val RESPONSE_NAMES: List<String> = listOf("trailer", "home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Channel {
      var trailer: ProfileHomeQuery.Trailer? = null
      var home: ProfileHomeQuery.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trailer = ProfileHomeQuery_ResponseAdapter.Trailer.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> home = ProfileHomeQuery_ResponseAdapter.Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Channel(
        trailer = trailer,
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Channel,
    ) {
      writer.name("trailer")
      ProfileHomeQuery_ResponseAdapter.Trailer.obj().nullable().toJson(writer, customScalarAdapters, value.trailer)
      writer.name("home")
      ProfileHomeQuery_ResponseAdapter.Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Trailer : Adapter<ProfileHomeQuery.Trailer> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Trailer {
      var video: ProfileHomeQuery.Video? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // video is read buffered because Video.fromJson rewinds to parse VodModelFragment from
          // the same object.
          0 -> video = ProfileHomeQuery_ResponseAdapter.Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Trailer(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Trailer,
    ) {
      writer.name("video")
      ProfileHomeQuery_ResponseAdapter.Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<ProfileHomeQuery.Video> {
    /**
     * Besides __typename, only self is read directly. The remaining video fields belong to
     * VodModelFragment and are picked up after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Video {
      var __typename: String? = null
      var self: ProfileHomeQuery.Self1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> self = ProfileHomeQuery_ResponseAdapter.Self1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException if the video object lacks __typename, which the model
      // requires as non-null.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment adapter reads the whole buffered video object again, starting from its first
      // key.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Video(
        __typename = __typename!!,
        self = self,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("self")
      ProfileHomeQuery_ResponseAdapter.Self1.obj().nullable().toJson(writer, customScalarAdapters, value.self)

      // Fragment fields follow self in the same JSON object, without a key of their own.
      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object Self1 : Adapter<ProfileHomeQuery.Self1> {
    val RESPONSE_NAMES: List<String> = listOf("viewingHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Self1 {
      var viewingHistory: ProfileHomeQuery.ViewingHistory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // viewingHistory is optional, and ViewingHistory never rewinds, so plain obj() is
          // enough.
          0 -> viewingHistory = ProfileHomeQuery_ResponseAdapter.ViewingHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Self1(
        viewingHistory = viewingHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Self1,
    ) {
      writer.name("viewingHistory")
      ProfileHomeQuery_ResponseAdapter.ViewingHistory.obj().nullable().toJson(writer, customScalarAdapters, value.viewingHistory)
    }
  }

  object ViewingHistory : Adapter<ProfileHomeQuery.ViewingHistory> {
    val RESPONSE_NAMES: List<String> = listOf("updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.ViewingHistory {
      var updatedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updatedAt uses the Time scalar adapter found in customScalarAdapters, like
          // Follower.followedAt, and may be JSON null.
          0 -> updatedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.ViewingHistory(
        updatedAt = updatedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.ViewingHistory,
    ) {
      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }

  object Home : Adapter<ProfileHomeQuery.Home> {
    val RESPONSE_NAMES: List<String> = listOf("shelves")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Home {
      var shelves: ProfileHomeQuery.Shelves? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // shelves is optional; when it is present, Shelves splits it into a category shelf and a
          // streamer shelf.
          0 -> shelves = ProfileHomeQuery_ResponseAdapter.Shelves.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Home(
        shelves = shelves
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Home,
    ) {
      writer.name("shelves")
      ProfileHomeQuery_ResponseAdapter.Shelves.obj().nullable().toJson(writer, customScalarAdapters, value.shelves)
    }
  }

  object Shelves : Adapter<ProfileHomeQuery.Shelves> {
    /**
     * Each shelf is optional and read unbuffered; a home with only a streamerShelf yields
     * categoryShelf = null.
     */
    val RESPONSE_NAMES: List<String> = listOf("categoryShelf", "streamerShelf")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Shelves {
      var categoryShelf: ProfileHomeQuery.CategoryShelf? = null
      var streamerShelf: ProfileHomeQuery.StreamerShelf? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryShelf = ProfileHomeQuery_ResponseAdapter.CategoryShelf.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> streamerShelf = ProfileHomeQuery_ResponseAdapter.StreamerShelf.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Shelves(
        categoryShelf = categoryShelf,
        streamerShelf = streamerShelf
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Shelves,
    ) {
      writer.name("categoryShelf")
      ProfileHomeQuery_ResponseAdapter.CategoryShelf.obj().nullable().toJson(writer, customScalarAdapters, value.categoryShelf)
      writer.name("streamerShelf")
      ProfileHomeQuery_ResponseAdapter.StreamerShelf.obj().nullable().toJson(writer, customScalarAdapters, value.streamerShelf)
    }
  }

  object CategoryShelf : Adapter<ProfileHomeQuery.CategoryShelf> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.CategoryShelf {
      var edges: List<ProfileHomeQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges is a non-null list of non-null Edge objects: there is no nullable() around
          // list(), and each element goes through a plain obj().
          0 -> edges = ProfileHomeQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A categoryShelf object without an edges key fails here with NullPointerException; an empty
      // array is accepted and gives an empty list.
      return ProfileHomeQuery.CategoryShelf(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.CategoryShelf,
    ) {
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ProfileHomeQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge {
      var node: ProfileHomeQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node may be null, but when present it is buffered so that Node can rewind for
          // GameModelFragment.
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge,
    ) {
      writer.name("node")
      ProfileHomeQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<ProfileHomeQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This node carries only __typename plus GameModelFragment, and check() rejects a node
      // without __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind lets GameModelFragment's adapter read this node's keys again, starting from the
      // first one.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Node(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object StreamerShelf : Adapter<ProfileHomeQuery.StreamerShelf> {
    val RESPONSE_NAMES: List<String> = listOf("type", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.StreamerShelf {
      var type: StreamerShelfType? = null
      var edges: List<ProfileHomeQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is an enum decoded by StreamerShelfType_ResponseAdapter.
          0 -> type = StreamerShelfType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Edge1 elements use unbuffered obj() because Edge1 only reads node; the rewinding
          // happens one level down, in Node1.
          1 -> edges = ProfileHomeQuery_ResponseAdapter.Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // type and edges are both required, so a streamerShelf missing either key fails here with
      // NullPointerException.
      return ProfileHomeQuery.StreamerShelf(
        type = type!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.StreamerShelf,
    ) {
      writer.name("type")
      StreamerShelfType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge1 : Adapter<ProfileHomeQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge1 {
      var node: ProfileHomeQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1 rewinds, so it is read through obj(true); a JSON null node gives Edge1(node =
          // null).
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge1(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge1,
    ) {
      writer.name("node")
      ProfileHomeQuery_ResponseAdapter.Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<ProfileHomeQuery.Node1> {
    /**
     * stream is read directly, while the remaining user fields come from UserModelFragment after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node1 {
      var __typename: String? = null
      var stream: ProfileHomeQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Stream only reads viewersCount and never rewinds, so unbuffered obj() works here.
          1 -> stream = ProfileHomeQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds the buffered node so UserModelFragment's adapter starts again at the first key.
      reader.rewind()
      val _userModelFragment = UserModelFragmentImpl_ResponseAdapter.UserModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Node1(
        __typename = __typename!!,
        stream = stream,
        userModelFragment = _userModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      ProfileHomeQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)

      // UserModelFragment's fields are appended after stream, inside the same node object.
      UserModelFragmentImpl_ResponseAdapter.UserModelFragment.toJson(writer, customScalarAdapters, value.userModelFragment)
    }
  }

  object Stream : Adapter<ProfileHomeQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("viewersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Stream {
      var viewersCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // viewersCount uses NullableIntAdapter: both a JSON null and a missing key leave it
          // null.
          0 -> viewersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Stream(
        viewersCount = viewersCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Stream,
    ) {
      writer.name("viewersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewersCount)
    }
  }

  object Hosting : Adapter<ProfileHomeQuery.Hosting> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Hosting {
      var stream: ProfileHomeQuery.Stream1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stream goes through obj(true) because Stream1 rewinds for
          // StreamModelWithFreeformTagsFragment.
          0 -> stream = ProfileHomeQuery_ResponseAdapter.Stream1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Hosting(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Hosting,
    ) {
      writer.name("stream")
      ProfileHomeQuery_ResponseAdapter.Stream1.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream1 : Adapter<ProfileHomeQuery.Stream1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Stream1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A hosted stream without __typename is rejected here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment re-reads this hosted stream object from its first key, taking all fields
      // except the __typename already stored.
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Stream1(
        __typename = __typename!!,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Stream1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object EndorsedChannels : Adapter<ProfileHomeQuery.EndorsedChannels> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.EndorsedChannels {
      var edges: List<ProfileHomeQuery.Edge2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but its elements go through a non-nullable obj():
          // {"edges":null} gives edges = null, while each listed element must be a JSON object.
          0 -> edges = ProfileHomeQuery_ResponseAdapter.Edge2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.EndorsedChannels(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.EndorsedChannels,
    ) {
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge2.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge2 : Adapter<ProfileHomeQuery.Edge2> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge2 {
      var node: ProfileHomeQuery.Node2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other edge adapters, this node is required: it is read without nullable(),
          // and node!! throws if the key is absent.
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge2(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge2,
    ) {
      writer.name("node")
      // Written without a nullable wrapper, matching the non-null node field of Edge2.
      ProfileHomeQuery_ResponseAdapter.Node2.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node2 : Adapter<ProfileHomeQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node2 {
      var owner: ProfileHomeQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // owner is optional; Owner itself does not rewind, so plain obj() is enough.
          0 -> owner = ProfileHomeQuery_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Node2(
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node2,
    ) {
      writer.name("owner")
      ProfileHomeQuery_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Owner : Adapter<ProfileHomeQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Owner {
      var stream: ProfileHomeQuery.Stream2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Stream2 rewinds for its fragment; a null stream becomes Owner(stream
          // = null).
          0 -> stream = ProfileHomeQuery_ResponseAdapter.Stream2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Owner(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Owner,
    ) {
      writer.name("stream")
      ProfileHomeQuery_ResponseAdapter.Stream2.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream2 : Adapter<ProfileHomeQuery.Stream2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Stream2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An endorsed channel's stream must name its __typename, or parsing stops with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Same fragment as the hosted stream, parsed from this owner's stream object after going
      // back to its first key.
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Stream2(
        __typename = __typename!!,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Stream2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object RecentHighlight : Adapter<ProfileHomeQuery.RecentHighlight> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.RecentHighlight {
      var edges: List<ProfileHomeQuery.Edge3>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A nullable list of Edge3. Each Edge3 holds an optional buffered Node3, so {"edges":[]}
          // and {"edges":null} both parse without error.
          0 -> edges = ProfileHomeQuery_ResponseAdapter.Edge3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.RecentHighlight(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.RecentHighlight,
    ) {
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge3.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge3 : Adapter<ProfileHomeQuery.Edge3> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge3 {
      var node: ProfileHomeQuery.Node3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node3 rewinds for VodModelFragment, which is why this node is wrapped with obj(true).
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge3(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge3,
    ) {
      writer.name("node")
      ProfileHomeQuery_ResponseAdapter.Node3.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node3 : Adapter<ProfileHomeQuery.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node3 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The highlight node's __typename is required even though nothing else is read in this loop.
      check(__typename != null) {
        "__typename was not found"
      }

      // All other highlight fields come from VodModelFragment's adapter reading this node again
      // from its start.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Node3(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object PastBroadcasts : Adapter<ProfileHomeQuery.PastBroadcasts> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.PastBroadcasts {
      var edges: List<ProfileHomeQuery.Edge4>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // past broadcast edges are optional as a list; each element is an Edge4 object.
          0 -> edges = ProfileHomeQuery_ResponseAdapter.Edge4.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.PastBroadcasts(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.PastBroadcasts,
    ) {
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge4.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge4 : Adapter<ProfileHomeQuery.Edge4> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge4 {
      var node: ProfileHomeQuery.Node4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node4 rewinds for VodModelFragment; a JSON null node is kept as null.
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge4(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge4,
    ) {
      writer.name("node")
      ProfileHomeQuery_ResponseAdapter.Node4.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node4 : Adapter<ProfileHomeQuery.Node4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node4 {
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

      // Parses the past broadcast as a VodModelFragment from the first key of this buffered node.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Node4(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object Clips : Adapter<ProfileHomeQuery.Clips> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Clips {
      var edges: List<ProfileHomeQuery.Edge5>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // clip edges are optional as a list; each element must be an Edge5 object.
          0 -> edges = ProfileHomeQuery_ResponseAdapter.Edge5.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Clips(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Clips,
    ) {
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge5.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge5 : Adapter<ProfileHomeQuery.Edge5> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge5 {
      var node: ProfileHomeQuery.Node5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node5 rewinds for ClipModelFragment, so it is read through obj(true).
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge5(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge5,
    ) {
      writer.name("node")
      ProfileHomeQuery_ResponseAdapter.Node5.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node5 : Adapter<ProfileHomeQuery.Node5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node5 {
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

      // ClipModelFragment's adapter reads the clip node again from its first key.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Node5(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Clip fragment fields are written after __typename, inside the node object.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }

  object VideoShelves : Adapter<ProfileHomeQuery.VideoShelves> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.VideoShelves {
      var edges: List<ProfileHomeQuery.Edge6>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // video shelf edges are optional as a list; each Edge6 holds an optional Node6.
          0 -> edges = ProfileHomeQuery_ResponseAdapter.Edge6.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.VideoShelves(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.VideoShelves,
    ) {
      writer.name("edges")
      ProfileHomeQuery_ResponseAdapter.Edge6.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge6 : Adapter<ProfileHomeQuery.Edge6> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Edge6 {
      var node: ProfileHomeQuery.Node6? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node6 is read unbuffered because it never rewinds itself; only its items are buffered.
          0 -> node = ProfileHomeQuery_ResponseAdapter.Node6.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.Edge6(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Edge6,
    ) {
      writer.name("node")
      ProfileHomeQuery_ResponseAdapter.Node6.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node6 : Adapter<ProfileHomeQuery.Node6> {
    val RESPONSE_NAMES: List<String> = listOf("title", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Node6 {
      var title: String? = null
      var items: List<ProfileHomeQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // items is a nullable list whose elements are buffered Item objects, because Item
          // rewinds once for each type condition that matches.
          1 -> items = ProfileHomeQuery_ResponseAdapter.Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title is required, so a shelf without a title key fails on title!!, while a missing items
      // key gives items = null.
      return ProfileHomeQuery.Node6(
        title = title!!,
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Node6,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      ProfileHomeQuery_ResponseAdapter.Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<ProfileHomeQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Item {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename drives the choice of inline fragments below, so it must be present before
      // either branch is evaluated.
      check(__typename != null) {
        "__typename was not found"
      }

      // possibleTypes("Clip") evaluates to true only when __typename is "Clip", using the request
      // variables from customScalarAdapters.
      var _onClip: ProfileHomeQuery.OnClip? = null
      if (possibleTypes("Clip").evaluate(customScalarAdapters.variables(), __typename)) {
        // Each matching branch rewinds first, because the __typename loop has already consumed the
        // object to its end.
        reader.rewind()
        _onClip = ProfileHomeQuery_ResponseAdapter.OnClip.fromJson(reader, customScalarAdapters)
      }

      var _onVideo: ProfileHomeQuery.OnVideo? = null
      // This check is independent of the Clip branch, not an else. With __typename "Video", only
      // this branch runs; with any other typename, both onClip and onVideo stay null.
      if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onVideo = ProfileHomeQuery_ResponseAdapter.OnVideo.fromJson(reader, customScalarAdapters)
      }

      return ProfileHomeQuery.Item(
        __typename = __typename!!,
        onClip = _onClip,
        onVideo = _onVideo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only the inline fragments that are non-null are written, each into the same object after
      // __typename.
      if (value.onClip != null) {
        ProfileHomeQuery_ResponseAdapter.OnClip.toJson(writer, customScalarAdapters, value.onClip)
      }

      if (value.onVideo != null) {
        ProfileHomeQuery_ResponseAdapter.OnVideo.toJson(writer, customScalarAdapters, value.onVideo)
      }
    }
  }

  object OnClip : Adapter<ProfileHomeQuery.OnClip> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Called by Item directly on Item's buffered reader rather than through obj(), so this method
     * starts inside the item object and its rewind targets that same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.OnClip {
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

      // ClipModelFragment is parsed from the item's keys once __typename is confirmed present.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.OnClip(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.OnClip,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }

  object OnVideo : Adapter<ProfileHomeQuery.OnVideo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.OnVideo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Shares Item's buffered reader, like OnClip; a missing __typename throws
      // IllegalStateException here as well.
      check(__typename != null) {
        "__typename was not found"
      }

      // VodModelFragment's adapter reads the video item again from its first key.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.OnVideo(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.OnVideo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object PrimaryTeam : Adapter<ProfileHomeQuery.PrimaryTeam> {
    val RESPONSE_NAMES: List<String> = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.PrimaryTeam {
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // displayName is the only field of a team and is required: a missing key fails on
          // displayName!!.
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileHomeQuery.PrimaryTeam(
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.PrimaryTeam,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * Reached from User's "stream" key through obj(true), which supplies the buffered object needed
   * for the rewind below.
   */
  object Stream3 : Adapter<ProfileHomeQuery.Stream3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery.Stream3 {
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

      // The user's own stream is parsed into the same fragment type as the hosted and endorsed
      // streams.
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return ProfileHomeQuery.Stream3(
        __typename = __typename!!,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileHomeQuery.Stream3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written after __typename, inside the stream object.
      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }
}
