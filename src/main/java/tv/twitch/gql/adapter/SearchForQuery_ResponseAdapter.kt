/*
 * Reads the searchFor response of SearchForQuery into nested models and writes it back. SearchFor
 * fans out into five optional result sections. Games, Videos, Channels and ChannelsWithTag share
 * one shape: cursor, items, a required pageInfo and a required score. RelatedLiveChannels has only
 * items and an optional score. Each item type reads __typename plus any fields of its own, rewinds
 * its buffered object and lets a fragment adapter read the object again; streams and freeform tags
 * below the channel items are read the same way. Every adapter that rewinds is reached through
 * obj(true), and each toJson writes the fragment's fields into the same object after its own.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SearchForQuery
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.FreeformTagFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter

object SearchForQuery_ResponseAdapter {
  object Data : Adapter<SearchForQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchFor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Data {
      var searchFor: SearchForQuery.SearchFor? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing searchFor leaves the whole result null. Plain obj() is used because
          // SearchFor never rewinds.
          0 -> searchFor = SearchForQuery_ResponseAdapter.SearchFor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForQuery.Data(
        searchFor = searchFor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Data,
    ) {
      writer.name("searchFor")
      SearchForQuery_ResponseAdapter.SearchFor.obj().nullable().toJson(writer, customScalarAdapters, value.searchFor)
    }
  }

  /**
   * Holds the five search sections. They are read independently, so any subset of them may be null
   * in the result.
   */
  object SearchFor : Adapter<SearchForQuery.SearchFor> {
    /**
     * The when branches below match these indexes one by one, so adding a key means adding a
     * branch at the same position.
     */
    val RESPONSE_NAMES: List<String> = listOf("games", "videos", "channels", "channelsWithTag", "relatedLiveChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.SearchFor {
      var games: SearchForQuery.Games? = null
      var videos: SearchForQuery.Videos? = null
      var channels: SearchForQuery.Channels? = null
      var channelsWithTag: SearchForQuery.ChannelsWithTag? = null
      var relatedLiveChannels: SearchForQuery.RelatedLiveChannels? = null

      // Keys may arrive in any order. Each is matched by its index, and the loop ends when
      // selectName reports no further listed key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> games = SearchForQuery_ResponseAdapter.Games.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> videos = SearchForQuery_ResponseAdapter.Videos.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> channels = SearchForQuery_ResponseAdapter.Channels.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> channelsWithTag = SearchForQuery_ResponseAdapter.ChannelsWithTag.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> relatedLiveChannels = SearchForQuery_ResponseAdapter.RelatedLiveChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForQuery.SearchFor(
        games = games,
        videos = videos,
        channels = channels,
        channelsWithTag = channelsWithTag,
        relatedLiveChannels = relatedLiveChannels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.SearchFor,
    ) {
      // Every section key is written, with a JSON null for an absent section, so a read-then-write
      // turns a missing key into an explicit null.
      writer.name("games")
      SearchForQuery_ResponseAdapter.Games.obj().nullable().toJson(writer, customScalarAdapters, value.games)
      writer.name("videos")
      SearchForQuery_ResponseAdapter.Videos.obj().nullable().toJson(writer, customScalarAdapters, value.videos)
      writer.name("channels")
      SearchForQuery_ResponseAdapter.Channels.obj().nullable().toJson(writer, customScalarAdapters, value.channels)
      writer.name("channelsWithTag")
      SearchForQuery_ResponseAdapter.ChannelsWithTag.obj().nullable().toJson(writer, customScalarAdapters, value.channelsWithTag)
      writer.name("relatedLiveChannels")
      SearchForQuery_ResponseAdapter.RelatedLiveChannels.obj().nullable().toJson(writer, customScalarAdapters, value.relatedLiveChannels)
    }
  }

  /**
   * One page of game results. cursor and items may be null, but pageInfo and score must be
   * present.
   */
  object Games : Adapter<SearchForQuery.Games> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "items", "pageInfo", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Games {
      var cursor: String? = null
      var items: List<SearchForQuery.Item>? = null
      var pageInfo: SearchForQuery.PageInfo? = null
      var score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null directly, so cursor needs no nullable()
          // wrapper.
          0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Items are buffered with obj(true) because Item rewinds each element to read the game
          // fragment.
          1 -> items = SearchForQuery_ResponseAdapter.Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo has no nullable() wrapper, so a JSON null fails while reading. An absent key
          // is caught by the !! below.
          2 -> pageInfo = SearchForQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          // score uses the non-null IntAdapter, so a JSON null here fails rather than yielding
          // null.
          3 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on pageInfo and score throws NullPointerException when either key was absent. For
      // example, {"cursor":null,"items":[],"score":3} leaves pageInfo null and fails here.
      return SearchForQuery.Games(
        cursor = cursor,
        items = items,
        pageInfo = pageInfo!!,
        score = score!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Games,
    ) {
      // Keys are written in this fixed order whatever order they were read in. A null cursor or
      // items list becomes an explicit JSON null.
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("items")
      SearchForQuery_ResponseAdapter.Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      SearchForQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * One game result, split into __typename and the fragment from
   * GameModelFragmentImpl_ResponseAdapter, both read from the same object.
   */
  object Item : Adapter<SearchForQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Item {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An element without __typename is rejected before the fragment is parsed, and the whole
      // games list fails with it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Going back to the start of the buffered element lets the game fragment read all of its
      // fields, including keys this loop did not list.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Item(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the object that already holds __typename. No separate
      // key wraps them.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object PageInfo : Adapter<SearchForQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage is required. A missing key throws NullPointerException at the !!, and a JSON
      // null fails inside BooleanAdapter.
      return SearchForQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Same shape as Games, but the items are Item1 values read with the video fragment, and the page
   * flag is PageInfo1.
   */
  object Videos : Adapter<SearchForQuery.Videos> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "items", "pageInfo", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Videos {
      var cursor: String? = null
      var items: List<SearchForQuery.Item1>? = null
      var pageInfo: SearchForQuery.PageInfo1? = null
      var score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Item1 rewinds each element.
          1 -> items = SearchForQuery_ResponseAdapter.Item1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = SearchForQuery_ResponseAdapter.PageInfo1.obj().fromJson(reader, customScalarAdapters)
          3 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Games, a missing pageInfo or score throws NullPointerException here.
      return SearchForQuery.Videos(
        cursor = cursor,
        items = items,
        pageInfo = pageInfo!!,
        score = score!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Videos,
    ) {
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("items")
      SearchForQuery_ResponseAdapter.Item1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      SearchForQuery_ResponseAdapter.PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * One video result, split into __typename and the fragment from
   * VodModelFragmentImpl_ResponseAdapter.
   */
  object Item1 : Adapter<SearchForQuery.Item1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Item1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A video element without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind so that the video fragment reads the element from its first field.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Item1(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Item1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  /**
   * The same required hasNextPage rule as PageInfo, kept as a separate type for the videos
   * section.
   */
  object PageInfo1 : Adapter<SearchForQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.PageInfo1 {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForQuery.PageInfo1(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.PageInfo1,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Channel results. The items are Item2 values, which carry a stream, the last broadcast and
   * viewer state alongside the channel fragment.
   */
  object Channels : Adapter<SearchForQuery.Channels> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "items", "pageInfo", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Channels {
      var cursor: String? = null
      var items: List<SearchForQuery.Item2>? = null
      var pageInfo: SearchForQuery.PageInfo2? = null
      var score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Item2 rewinds each channel element.
          1 -> items = SearchForQuery_ResponseAdapter.Item2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = SearchForQuery_ResponseAdapter.PageInfo2.obj().fromJson(reader, customScalarAdapters)
          3 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing pageInfo or score fails here with NullPointerException, as in the other
      // sections.
      return SearchForQuery.Channels(
        cursor = cursor,
        items = items,
        pageInfo = pageInfo!!,
        score = score!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Channels,
    ) {
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("items")
      SearchForQuery_ResponseAdapter.Item2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      SearchForQuery_ResponseAdapter.PageInfo2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * A channel result. Its own stream, lastBroadcast and self fields are read in the loop, and the
   * rest comes from ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter after a rewind.
   */
  object Item2 : Adapter<SearchForQuery.Item2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream", "lastBroadcast", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Item2 {
      var __typename: String? = null
      var stream: SearchForQuery.Stream? = null
      var lastBroadcast: SearchForQuery.LastBroadcast? = null
      var self: SearchForQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // stream is buffered because Stream rewinds to read its own fragment. A JSON null or a
          // missing key means no stream.
          1 -> stream = SearchForQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // lastBroadcast and self need no buffering, since their adapters never rewind.
          2 -> lastBroadcast = SearchForQuery_ResponseAdapter.LastBroadcast.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> self = SearchForQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is the only required field of a channel item. stream, lastBroadcast and self
      // may all stay null.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind replays the whole channel object for the channel fragment, including the keys
      // already consumed above.
      reader.rewind()
      val _channelModelWithoutStreamModelFragment = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Item2(
        __typename = __typename!!,
        stream = stream,
        lastBroadcast = lastBroadcast,
        self = self,
        channelModelWithoutStreamModelFragment = _channelModelWithoutStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Item2,
    ) {
      // Write order is __typename, then the three fields of this item, then the fragment's fields,
      // all inside one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      SearchForQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
      writer.name("lastBroadcast")
      SearchForQuery_ResponseAdapter.LastBroadcast.obj().nullable().toJson(writer, customScalarAdapters, value.lastBroadcast)
      writer.name("self")
      SearchForQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)

      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.toJson(writer, customScalarAdapters, value.channelModelWithoutStreamModelFragment)
    }
  }

  /**
   * The live stream of a channel item, split into __typename and the fragment from
   * StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.
   */
  object Stream : Adapter<SearchForQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Stream {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with IllegalStateException, which also aborts the enclosing
      // channel item.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind so that the stream fragment reads the object from the start.
      reader.rewind()
      val _streamModelWithoutChannelModelWithFreeformTagsFragment = StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Stream(
        __typename = __typename!!,
        streamModelWithoutChannelModelWithFreeformTagsFragment = _streamModelWithoutChannelModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithoutChannelModelWithFreeformTagsFragment)
    }
  }

  /**
   * Holds only startedAt, kept as a plain string. It is null when the key is missing or holds JSON
   * null.
   */
  object LastBroadcast : Adapter<SearchForQuery.LastBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf("startedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.LastBroadcast {
      var startedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForQuery.LastBroadcast(
        startedAt = startedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.LastBroadcast,
    ) {
      writer.name("startedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startedAt)
    }
  }

  /**
   * The viewer's relation to a channel. follower may be null, while canFollow is required.
   */
  object Self : Adapter<SearchForQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("follower", "canFollow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Self {
      var follower: SearchForQuery.Follower? = null
      var canFollow: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // follower is null when the key is missing or holds JSON null.
          0 -> follower = SearchForQuery_ResponseAdapter.Follower.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> canFollow = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing canFollow throws NullPointerException at the !!. For example, {"follower":null}
      // fails here.
      return SearchForQuery.Self(
        follower = follower,
        canFollow = canFollow!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Self,
    ) {
      // follower is written as a JSON null when absent, and canFollow is always written.
      writer.name("follower")
      SearchForQuery_ResponseAdapter.Follower.obj().nullable().toJson(writer, customScalarAdapters, value.follower)
      writer.name("canFollow")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canFollow)
    }
  }

  /**
   * Wraps the optional notification settings of a follow relation. The settings are null when
   * missing or JSON null.
   */
  object Follower : Adapter<SearchForQuery.Follower> {
    val RESPONSE_NAMES: List<String> = listOf("notificationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Follower {
      var notificationSettings: SearchForQuery.NotificationSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> notificationSettings = SearchForQuery_ResponseAdapter.NotificationSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForQuery.Follower(
        notificationSettings = notificationSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Follower,
    ) {
      writer.name("notificationSettings")
      SearchForQuery_ResponseAdapter.NotificationSettings.obj().nullable().toJson(writer, customScalarAdapters, value.notificationSettings)
    }
  }

  object NotificationSettings : Adapter<SearchForQuery.NotificationSettings> {
    val RESPONSE_NAMES: List<String> = listOf("isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.NotificationSettings {
      var isEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isEnabled is required. A missing key throws NullPointerException at the !!.
      return SearchForQuery.NotificationSettings(
        isEnabled = isEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.NotificationSettings,
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }

  /**
   * The page flag for the channels section, with the same required hasNextPage.
   */
  object PageInfo2 : Adapter<SearchForQuery.PageInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.PageInfo2 {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForQuery.PageInfo2(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.PageInfo2,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Same four-field shape as Channels, but with Item3 elements, which carry only a stream besides
   * the channel fragment.
   */
  object ChannelsWithTag : Adapter<SearchForQuery.ChannelsWithTag> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "items", "pageInfo", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.ChannelsWithTag {
      var cursor: String? = null
      var items: List<SearchForQuery.Item3>? = null
      var pageInfo: SearchForQuery.PageInfo3? = null
      var score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Item3 rewinds each element.
          1 -> items = SearchForQuery_ResponseAdapter.Item3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = SearchForQuery_ResponseAdapter.PageInfo3.obj().fromJson(reader, customScalarAdapters)
          3 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo and score must be present, or the !! throws NullPointerException.
      return SearchForQuery.ChannelsWithTag(
        cursor = cursor,
        items = items,
        pageInfo = pageInfo!!,
        score = score!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.ChannelsWithTag,
    ) {
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("items")
      SearchForQuery_ResponseAdapter.Item3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      SearchForQuery_ResponseAdapter.PageInfo3.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * A tagged-channel result. stream is read here, and the rest is read by the channel fragment
   * after a rewind.
   */
  object Item3 : Adapter<SearchForQuery.Item3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Item3 {
      var __typename: String? = null
      var stream: SearchForQuery.Stream1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Stream1 rewinds, so stream is buffered. A null or missing stream stays null.
          1 -> stream = SearchForQuery_ResponseAdapter.Stream1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Replay the element so that the channel fragment reads it from the start.
      reader.rewind()
      val _channelModelWithoutStreamModelFragment = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Item3(
        __typename = __typename!!,
        stream = stream,
        channelModelWithoutStreamModelFragment = _channelModelWithoutStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Item3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      SearchForQuery_ResponseAdapter.Stream1.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)

      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.toJson(writer, customScalarAdapters, value.channelModelWithoutStreamModelFragment)
    }
  }

  /**
   * The stream of a tagged-channel item, read the same way as Stream and with the same fragment
   * adapter.
   */
  object Stream1 : Adapter<SearchForQuery.Stream1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Stream1 {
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

      // Rewind for the stream fragment, as in Stream.
      reader.rewind()
      val _streamModelWithoutChannelModelWithFreeformTagsFragment = StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Stream1(
        __typename = __typename!!,
        streamModelWithoutChannelModelWithFreeformTagsFragment = _streamModelWithoutChannelModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Stream1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithoutChannelModelWithFreeformTagsFragment)
    }
  }

  object PageInfo3 : Adapter<SearchForQuery.PageInfo3> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.PageInfo3 {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The page flag of the tagged-channels section. A missing hasNextPage throws at the !!.
      return SearchForQuery.PageInfo3(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.PageInfo3,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Related live channels carry no cursor or pageInfo, and unlike the other sections their score
   * may be null.
   */
  object RelatedLiveChannels : Adapter<SearchForQuery.RelatedLiveChannels> {
    val RESPONSE_NAMES: List<String> = listOf("items", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.RelatedLiveChannels {
      var items: List<SearchForQuery.Item4>? = null
      var score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = SearchForQuery_ResponseAdapter.Item4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts JSON null, so a missing score and a null score both give
          // null instead of failing.
          1 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here because every field of this section is optional. An empty object {}
      // gives items = null and score = null.
      return SearchForQuery.RelatedLiveChannels(
        items = items,
        score = score
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.RelatedLiveChannels,
    ) {
      writer.name("items")
      SearchForQuery_ResponseAdapter.Item4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * A related channel. Its stream is a Stream2, which differs from the other stream types by
   * reading freeformTags itself.
   */
  object Item4 : Adapter<SearchForQuery.Item4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Item4 {
      var __typename: String? = null
      var stream: SearchForQuery.Stream2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Stream2 rewinds.
          1 -> stream = SearchForQuery_ResponseAdapter.Stream2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Replay the element so that the channel fragment reads it from the start.
      reader.rewind()
      val _channelModelWithoutStreamModelFragment = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Item4(
        __typename = __typename!!,
        stream = stream,
        channelModelWithoutStreamModelFragment = _channelModelWithoutStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Item4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      SearchForQuery_ResponseAdapter.Stream2.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)

      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.toJson(writer, customScalarAdapters, value.channelModelWithoutStreamModelFragment)
    }
  }

  /**
   * The stream of a related channel. freeformTags are read in the loop, and the rest comes from
   * StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter after a rewind.
   */
  object Stream2 : Adapter<SearchForQuery.Stream2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "freeformTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.Stream2 {
      var __typename: String? = null
      var freeformTags: List<SearchForQuery.FreeformTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each tag is buffered because FreeformTag rewinds. A null or missing array stays null,
          // and an empty array gives an empty list.
          1 -> freeformTags = SearchForQuery_ResponseAdapter.FreeformTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // The stream fragment replays the object from the start, freeformTags included.
      reader.rewind()
      val _streamModelWithoutChannelModelFragment = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.Stream2(
        __typename = __typename!!,
        freeformTags = freeformTags,
        streamModelWithoutChannelModelFragment = _streamModelWithoutChannelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.Stream2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("freeformTags")
      // Tags are written as an array before the fragment's fields, within the same stream object.
      SearchForQuery_ResponseAdapter.FreeformTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.freeformTags)

      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelFragment.toJson(writer, customScalarAdapters, value.streamModelWithoutChannelModelFragment)
    }
  }

  /**
   * A single freeform tag, split into __typename and the fragment from
   * FreeformTagFragmentImpl_ResponseAdapter.
   */
  object FreeformTag : Adapter<SearchForQuery.FreeformTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery.FreeformTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tag without __typename throws IllegalStateException, which also fails the enclosing
      // stream and channel item.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind so that the tag fragment reads the element from the start.
      reader.rewind()
      val _freeformTagFragment = FreeformTagFragmentImpl_ResponseAdapter.FreeformTagFragment.fromJson(reader, customScalarAdapters)

      return SearchForQuery.FreeformTag(
        __typename = __typename!!,
        freeformTagFragment = _freeformTagFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForQuery.FreeformTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The tag fragment's fields are written after __typename in the same object.
      FreeformTagFragmentImpl_ResponseAdapter.FreeformTagFragment.toJson(writer, customScalarAdapters, value.freeformTagFragment)
    }
  }
}
