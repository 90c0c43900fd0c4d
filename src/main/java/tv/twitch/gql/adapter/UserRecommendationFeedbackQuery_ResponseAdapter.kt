/*
 * Converts the recommendation-feedback query response between JSON and its Kotlin model, with one
 * adapter object per nested selection. Parsing goes from Data through CurrentUser,
 * RecommendationFeedback and each Edge down to Node. Node's polymorphic content is split by
 * __typename into OnChannel, OnVideo or OnGame, and each of these hands the rest of the object to
 * a shared fragment adapter. Every fromJson collects fields into local nullable variables in a
 * selectName loop, then builds the model and asserts the required fields non-null. Adapters that
 * must read the same object twice are wrapped with obj(true), which buffers the object so rewind()
 * can return to its start.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.UserRecommendationFeedbackQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.RecommendationFeedbackCategory
import tv.twitch.gql.type.RecommendationFeedbackType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.RecommendationFeedbackCategory_ResponseAdapter
import tv.twitch.gql.type.adapter.RecommendationFeedbackType_ResponseAdapter

object UserRecommendationFeedbackQuery_ResponseAdapter {
  object Data : Adapter<UserRecommendationFeedbackQuery.Data> {
    /**
     * The when branches below match on positions in this list, so the order of names here must
     * stay aligned with the branch indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.Data {
      var currentUser: UserRecommendationFeedbackQuery.CurrentUser? = null

      // selectName yields the index of the next listed key and skips keys not in the list. Any
      // other result, reached when no listed name remains in the object, leaves the loop, and
      // fields never seen stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentUser is wrapped in nullable(), so a JSON null or a missing key both give a Data
          // whose currentUser is null.
          0 -> currentUser = UserRecommendationFeedbackQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserRecommendationFeedbackQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.Data,
    ) {
      writer.name("currentUser")
      // Writes the same single key that fromJson reads, passing null through the nullable wrapper
      // when there is no current user.
      UserRecommendationFeedbackQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserRecommendationFeedbackQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("recommendationFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.CurrentUser {
      var recommendationFeedback: UserRecommendationFeedbackQuery.RecommendationFeedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // recommendationFeedback is optional at this level, so a user without it parses with the
          // field null and nothing deeper is read.
          0 -> recommendationFeedback = UserRecommendationFeedbackQuery_ResponseAdapter.RecommendationFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserRecommendationFeedbackQuery.CurrentUser(
        recommendationFeedback = recommendationFeedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.CurrentUser,
    ) {
      writer.name("recommendationFeedback")
      UserRecommendationFeedbackQuery_ResponseAdapter.RecommendationFeedback.obj().nullable().toJson(writer, customScalarAdapters, value.recommendationFeedback)
    }
  }

  object RecommendationFeedback : Adapter<UserRecommendationFeedbackQuery.RecommendationFeedback> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.RecommendationFeedback {
      var edges: List<UserRecommendationFeedbackQuery.Edge>? = null
      var pageInfo: UserRecommendationFeedbackQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges may be null as a whole, but once it is an array each element is read as a
          // non-null Edge object.
          0 -> edges = UserRecommendationFeedbackQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo has no nullable() wrapper, so its value must be a JSON object.
          1 -> pageInfo = UserRecommendationFeedbackQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo!! throws NullPointerException when the response had no pageInfo key, because the
      // loop then leaves it null.
      return UserRecommendationFeedbackQuery.RecommendationFeedback(
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.RecommendationFeedback,
    ) {
      writer.name("edges")
      UserRecommendationFeedbackQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      UserRecommendationFeedbackQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<UserRecommendationFeedbackQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.Edge {
      var cursor: String? = null
      var node: UserRecommendationFeedbackQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor is read through the adapter registered for the Cursor custom scalar and is held
          // as a String.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          1 -> node = UserRecommendationFeedbackQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cursor is required, so an edge without a cursor key throws here, while a missing or null
      // node is accepted.
      return UserRecommendationFeedbackQuery.Edge(
        cursor = cursor!!,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      UserRecommendationFeedbackQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<UserRecommendationFeedbackQuery.Node> {
    /**
     * Of these five fields, id, type, lastUpdated and category are required; only content may be
     * null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "lastUpdated", "category", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.Node {
      var id: String? = null
      var type: RecommendationFeedbackType? = null
      var lastUpdated: String? = null
      var category: RecommendationFeedbackCategory? = null
      var content: UserRecommendationFeedbackQuery.Content? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // type and category go through generated enum adapters for RecommendationFeedbackType
          // and RecommendationFeedbackCategory.
          1 -> type = RecommendationFeedbackType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // lastUpdated is the Time custom scalar, resolved through customScalarAdapters and kept
          // as a String.
          2 -> lastUpdated = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          3 -> category = RecommendationFeedbackCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // content uses obj(true), the buffered object adapter, because Content.fromJson rewinds
          // the reader to parse the same object again for each matching type condition.
          4 -> content = UserRecommendationFeedbackQuery_ResponseAdapter.Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each required field is asserted here. For example, a node lacking category throws at
      // category!! even if the other three fields were present.
      return UserRecommendationFeedbackQuery.Node(
        id = id!!,
        type = type!!,
        lastUpdated = lastUpdated!!,
        category = category!!,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      RecommendationFeedbackType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("lastUpdated")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.lastUpdated)
      writer.name("category")
      RecommendationFeedbackCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("content")
      // Writes content with the same buffered, nullable wrapper that fromJson uses to read it.
      UserRecommendationFeedbackQuery_ResponseAdapter.Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads a polymorphic object in passes. The first pass reads only __typename. Then, for each of
   * Channel, Video and Game whose type condition matches, it rewinds and parses the whole object
   * again with that branch's adapter.
   */
  object Content : Adapter<UserRecommendationFeedbackQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.Content {
      var __typename: String? = null

      // In this first pass every key other than __typename is skipped, which leaves the reader at
      // the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with IllegalStateException, because the branch choices
      // below depend on it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onChannel: UserRecommendationFeedbackQuery.OnChannel? = null
      // The condition holds only when __typename is one of the listed possible types. For example,
      // with __typename "Video" this branch and the Game branch are skipped, and only _onVideo is
      // parsed.
      if (possibleTypes("Channel").evaluate(customScalarAdapters.variables(), __typename)) {
        // rewind() returns the buffered reader to the start of the object so the branch adapter
        // can see every field. This works because Node reads content through obj(true).
        reader.rewind()
        _onChannel = UserRecommendationFeedbackQuery_ResponseAdapter.OnChannel.fromJson(reader, customScalarAdapters)
      }

      var _onVideo: UserRecommendationFeedbackQuery.OnVideo? = null
      if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onVideo = UserRecommendationFeedbackQuery_ResponseAdapter.OnVideo.fromJson(reader, customScalarAdapters)
      }

      var _onGame: UserRecommendationFeedbackQuery.OnGame? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onGame = UserRecommendationFeedbackQuery_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)
      }

      // __typename!! cannot fail after the check above. A typename matching none of the three
      // conditions yields a Content with onChannel, onVideo and onGame all null.
      return UserRecommendationFeedbackQuery.Content(
        __typename = __typename!!,
        onChannel = _onChannel,
        onVideo = _onVideo,
        onGame = _onGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.Content,
    ) {
      // Writes __typename first, then the fields of each non-null branch into the same JSON object
      // with no key of their own, mirroring how fromJson read them from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onChannel != null) {
        UserRecommendationFeedbackQuery_ResponseAdapter.OnChannel.toJson(writer, customScalarAdapters, value.onChannel)
      }

      if (value.onVideo != null) {
        UserRecommendationFeedbackQuery_ResponseAdapter.OnVideo.toJson(writer, customScalarAdapters, value.onVideo)
      }

      if (value.onGame != null) {
        UserRecommendationFeedbackQuery_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
      }
    }
  }

  /**
   * Reached only after Content has rewound its buffered reader; it reads the owner field of a
   * Channel object.
   */
  object OnChannel : Adapter<UserRecommendationFeedbackQuery.OnChannel> {
    val RESPONSE_NAMES: List<String> = listOf("owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.OnChannel {
      var owner: UserRecommendationFeedbackQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // owner is wrapped with obj(true) because Owner.fromJson rewinds the reader to pass the
          // object on to the channel model fragment adapter.
          0 -> owner = UserRecommendationFeedbackQuery_ResponseAdapter.Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserRecommendationFeedbackQuery.OnChannel(
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.OnChannel,
    ) {
      writer.name("owner")
      UserRecommendationFeedbackQuery_ResponseAdapter.Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  /**
   * Reads __typename, then rewinds and lets the channel model fragment adapter read the same
   * object in full; the resulting Owner holds both values.
   */
  object Owner : Adapter<UserRecommendationFeedbackQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.Owner {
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

      // Without this rewind the fragment adapter would start at the end of the object, after the
      // loop above consumed it, and find no fields.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return UserRecommendationFeedbackQuery.Owner(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object as __typename, flattening a wrapper
      // that exists only on the Kotlin side.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  /**
   * Runs on the reader that Content already buffered, which is why rewinding inside it is
   * possible. It reads __typename and then hands the whole object to the video model fragment
   * adapter.
   */
  object OnVideo : Adapter<UserRecommendationFeedbackQuery.OnVideo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.OnVideo {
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

      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return UserRecommendationFeedbackQuery.OnVideo(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.OnVideo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as OnVideo, using the game model fragment adapter; Content
   * calls it only when the Game type condition matches.
   */
  object OnGame : Adapter<UserRecommendationFeedbackQuery.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.OnGame {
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

      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return UserRecommendationFeedbackQuery.OnGame(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.OnGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object PageInfo : Adapter<UserRecommendationFeedbackQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage is required, so a page info object without it throws NullPointerException at
      // hasNextPage!!.
      return UserRecommendationFeedbackQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserRecommendationFeedbackQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
