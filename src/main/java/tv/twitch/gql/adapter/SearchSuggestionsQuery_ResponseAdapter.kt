/*
 * Parses and re-emits the data of a search-suggestion request. Data leads to SearchSuggestions,
 * which holds an optional list of edges plus optional tracking IDs; each Edge wraps a required
 * Node with id, text, an optional matched character range and optional content. Content reads
 * __typename, then for each inline type whose possible types include that name it rewinds its
 * buffered object and parses it again as a channel or category suggestion. User and Game likewise
 * read __typename and rewind for their fragment adapters, which is why those adapters are wrapped
 * with obj(true).
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.SearchSuggestionsQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object SearchSuggestionsQuery_ResponseAdapter {
  object Data : Adapter<SearchSuggestionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchSuggestions")

    /**
     * The loop ends when selectName returns -1; an absent or null searchSuggestions leaves Data
     * holding null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Data {
      var searchSuggestions: SearchSuggestionsQuery.SearchSuggestions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchSuggestions = SearchSuggestionsQuery_ResponseAdapter.SearchSuggestions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchSuggestionsQuery.Data(
        searchSuggestions = searchSuggestions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Data,
    ) {
      writer.name("searchSuggestions")
      SearchSuggestionsQuery_ResponseAdapter.SearchSuggestions.obj().nullable().toJson(writer, customScalarAdapters, value.searchSuggestions)
    }
  }

  object SearchSuggestions : Adapter<SearchSuggestionsQuery.SearchSuggestions> {
    /**
     * The order of RESPONSE_NAMES fixes the index cases below: 0 is edges, 1 is tracking.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "tracking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.SearchSuggestions {
      var edges: List<SearchSuggestionsQuery.Edge>? = null
      var tracking: SearchSuggestionsQuery.Tracking? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Edge is wrapped with plain obj() because Edge itself never rewinds; Content buffers
          // its own object further down with obj(true).
          0 -> edges = SearchSuggestionsQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // tracking may be JSON null, but once the object is present both of its IDs are
          // required.
          1 -> tracking = SearchSuggestionsQuery_ResponseAdapter.Tracking.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are nullable, so an object with neither key still builds a SearchSuggestions.
      return SearchSuggestionsQuery.SearchSuggestions(
        edges = edges,
        tracking = tracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.SearchSuggestions,
    ) {
      writer.name("edges")
      SearchSuggestionsQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("tracking")
      SearchSuggestionsQuery_ResponseAdapter.Tracking.obj().nullable().toJson(writer, customScalarAdapters, value.tracking)
    }
  }

  object Tracking : Adapter<SearchSuggestionsQuery.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("modelTrackingID", "responseID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Tracking {
      var modelTrackingID: String? = null
      var responseID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> modelTrackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> responseID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tracking object lacking modelTrackingID or responseID throws NullPointerException on the
      // !! rather than yielding an incomplete value.
      return SearchSuggestionsQuery.Tracking(
        modelTrackingID = modelTrackingID!!,
        responseID = responseID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Tracking,
    ) {
      writer.name("modelTrackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.modelTrackingID)
      writer.name("responseID")
      StringAdapter.toJson(writer, customScalarAdapters, value.responseID)
    }
  }

  object Edge : Adapter<SearchSuggestionsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Edge {
      var node: SearchSuggestionsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = SearchSuggestionsQuery_ResponseAdapter.Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing node throws NullPointerException, so every parsed edge carries a node.
      return SearchSuggestionsQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Edge,
    ) {
      writer.name("node")
      SearchSuggestionsQuery_ResponseAdapter.Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SearchSuggestionsQuery.Node> {
    /**
     * Indexes 0 to 3 returned by selectName map to content, matchingCharacters, id and text in
     * that order.
     */
    val RESPONSE_NAMES: List<String> = listOf("content", "matchingCharacters", "id", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Node {
      var content: SearchSuggestionsQuery.Content? = null
      var matchingCharacters: SearchSuggestionsQuery.MatchingCharacters? = null
      var id: String? = null
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the content object so Content.fromJson can rewind it once per
          // matching inline type.
          0 -> content = SearchSuggestionsQuery_ResponseAdapter.Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> matchingCharacters = SearchSuggestionsQuery_ResponseAdapter.MatchingCharacters.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and text must both be present; content and matchingCharacters may be null or absent.
      return SearchSuggestionsQuery.Node(
        content = content,
        matchingCharacters = matchingCharacters,
        id = id!!,
        text = text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Node,
    ) {
      writer.name("content")
      // Writing goes through the same obj(true) wrapper as reading.
      SearchSuggestionsQuery_ResponseAdapter.Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("matchingCharacters")
      SearchSuggestionsQuery_ResponseAdapter.MatchingCharacters.obj().nullable().toJson(writer, customScalarAdapters, value.matchingCharacters)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Content : Adapter<SearchSuggestionsQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reading happens in passes over one buffered object: the first pass only picks out
     * __typename, and each matching inline type then rewinds and reads the object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Content {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A content object without __typename cannot be matched to any inline type, so it is
      // rejected with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onSearchSuggestionChannel: SearchSuggestionsQuery.OnSearchSuggestionChannel? = null
      // evaluate is true when __typename is one of the listed possible types. For example,
      // "SearchSuggestionChannel" fills onSearchSuggestionChannel and leaves
      // onSearchSuggestionCategory null, and a typename matching neither leaves both null.
      if (possibleTypes("SearchSuggestionChannel").evaluate(customScalarAdapters.variables(), __typename)) {
        // The rewind is needed because the first pass has already consumed the fields; each branch
        // rewinds on its own, so the second check also starts from the beginning.
        reader.rewind()
        _onSearchSuggestionChannel = SearchSuggestionsQuery_ResponseAdapter.OnSearchSuggestionChannel.fromJson(reader, customScalarAdapters)
      }

      var _onSearchSuggestionCategory: SearchSuggestionsQuery.OnSearchSuggestionCategory? = null
      if (possibleTypes("SearchSuggestionCategory").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onSearchSuggestionCategory = SearchSuggestionsQuery_ResponseAdapter.OnSearchSuggestionCategory.fromJson(reader, customScalarAdapters)
      }

      // The typename is kept so callers can tell which branch, if any, was filled.
      return SearchSuggestionsQuery.Content(
        __typename = __typename!!,
        onSearchSuggestionChannel = _onSearchSuggestionChannel,
        onSearchSuggestionCategory = _onSearchSuggestionCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Content,
    ) {
      // Writing mirrors reading: __typename first, then the fields of whichever inline type is
      // non-null, added flat to the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null inline part writes nothing, so a content value with neither branch emits only
      // __typename.
      if (value.onSearchSuggestionChannel != null) {
        SearchSuggestionsQuery_ResponseAdapter.OnSearchSuggestionChannel.toJson(writer, customScalarAdapters, value.onSearchSuggestionChannel)
      }

      if (value.onSearchSuggestionCategory != null) {
        SearchSuggestionsQuery_ResponseAdapter.OnSearchSuggestionCategory.toJson(writer, customScalarAdapters, value.onSearchSuggestionCategory)
      }
    }
  }

  object OnSearchSuggestionChannel : Adapter<SearchSuggestionsQuery.OnSearchSuggestionChannel> {
    /**
     * This adapter receives a rewound reader from Content.fromJson and reads the content object
     * from its start.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.OnSearchSuggestionChannel {
      var id: String? = null
      var user: SearchSuggestionsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the user object because User.fromJson rewinds it for the channel
          // fragment.
          1 -> user = SearchSuggestionsQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required and throws NullPointerException when missing; user may be null or absent.
      return SearchSuggestionsQuery.OnSearchSuggestionChannel(
        id = id!!,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.OnSearchSuggestionChannel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      SearchSuggestionsQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SearchSuggestionsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    /**
     * stream is read in the same pass as __typename, while the channel fragment reads the object
     * again after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.User {
      var __typename: String? = null
      var stream: SearchSuggestionsQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stream = SearchSuggestionsQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user without __typename throws IllegalStateException before the fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding lets ChannelModelFragment read the user object from its start, although this
      // pass already consumed __typename and stream.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return SearchSuggestionsQuery.User(
        __typename = __typename!!,
        stream = stream,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      SearchSuggestionsQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)

      // Fragment fields are appended to the user object after stream rather than nested under a
      // key.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  object Stream : Adapter<SearchSuggestionsQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Stream {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A stream object that lacks id throws NullPointerException; a null or absent stream is
      // handled by nullable() in User.
      return SearchSuggestionsQuery.Stream(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Stream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object OnSearchSuggestionCategory : Adapter<SearchSuggestionsQuery.OnSearchSuggestionCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id", "boxArtURL", "game")

    /**
     * Reached from Content.fromJson after a rewind, so it reads from the start of the content
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.OnSearchSuggestionCategory {
      var id: String? = null
      var boxArtURL: String? = null
      var game: SearchSuggestionsQuery.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> boxArtURL = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the game object because Game.fromJson rewinds it for the game
          // fragment.
          2 -> game = SearchSuggestionsQuery_ResponseAdapter.Game.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and boxArtURL are required and fail with NullPointerException when missing; game may be
      // null.
      return SearchSuggestionsQuery.OnSearchSuggestionCategory(
        id = id!!,
        boxArtURL = boxArtURL!!,
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.OnSearchSuggestionCategory,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("boxArtURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.boxArtURL)
      writer.name("game")
      SearchSuggestionsQuery_ResponseAdapter.Game.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<SearchSuggestionsQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Game {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A game without __typename is rejected with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // After the rewind, the game fragment reads the whole game object from its start.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return SearchSuggestionsQuery.Game(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.Game,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The game fragment's fields go into the same object right after __typename.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object MatchingCharacters : Adapter<SearchSuggestionsQuery.MatchingCharacters> {
    /**
     * start maps to index 0 and end to index 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.MatchingCharacters {
      var start: Int? = null
      var end: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> end = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both bounds are required Ints, and a missing one throws NullPointerException; for example
      // {"start": 0, "end": 3} gives MatchingCharacters(start = 0, end = 3).
      return SearchSuggestionsQuery.MatchingCharacters(
        start = start!!,
        end = end!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestionsQuery.MatchingCharacters,
    ) {
      // Both bounds are always written, start before end.
      writer.name("start")
      IntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      IntAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }
}
