/*
 * Converts a shelf title fragment between JSON and its data classes, including parts chosen by
 * __typename. The top adapter requires key, fallbackLocalizedTitle and localizedTitleTokens, while
 * shelfTitleContext may be null. ShelfTitleContext and Node are read through buffered obj(true)
 * wrappers. Each first scans its object for __typename, then for every matching possibleTypes
 * condition rewinds and lets that inline adapter read the same object again. The five Node
 * conditions each name a different single type, so a decoded Node has at most one inline part set,
 * and toJson writes back whichever parts are non-null after __typename.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import tv.twitch.gql.type.LinkType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.LinkType_ResponseAdapter

object ShelfTitleFragmentImpl_ResponseAdapter {
  object ShelfTitleFragment : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment> {
    /**
     * Indexes 0 to 3 follow this order and must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("shelfTitleContext", "key", "fallbackLocalizedTitle", "localizedTitleTokens")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment {
      var shelfTitleContext: tv.twitch.gql.fragment.ShelfTitleFragment.ShelfTitleContext? = null
      var key: String? = null
      var fallbackLocalizedTitle: String? = null
      var localizedTitleTokens: List<tv.twitch.gql.fragment.ShelfTitleFragment.LocalizedTitleToken?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the context object so ShelfTitleContext.fromJson can rewind it, and
          // the nullable() outside lets shelfTitleContext be null.
          0 -> shelfTitleContext = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fallbackLocalizedTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // With nullable().list(), the list must be present and non-null, but its entries may be
          // null. For example, [null, {"node": null}] decodes to a two-item list whose first item
          // is null and whose second is a token with a null node.
          3 -> localizedTitleTokens = ShelfTitleFragmentImpl_ResponseAdapter.LocalizedTitleToken.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // key, fallbackLocalizedTitle and localizedTitleTokens are forced with !!, so a missing one
      // throws a NullPointerException, while a missing shelfTitleContext just stays null.
      return tv.twitch.gql.fragment.ShelfTitleFragment(
        shelfTitleContext = shelfTitleContext,
        key = key!!,
        fallbackLocalizedTitle = fallbackLocalizedTitle!!,
        localizedTitleTokens = localizedTitleTokens!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment,
    ) {
      writer.name("shelfTitleContext")
      // The context is written inside its own object, or as null when absent.
      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.shelfTitleContext)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("fallbackLocalizedTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.fallbackLocalizedTitle)
      writer.name("localizedTitleTokens")
      ShelfTitleFragmentImpl_ResponseAdapter.LocalizedTitleToken.obj().nullable().list().toJson(writer, customScalarAdapters, value.localizedTitleTokens)
    }
  }

  /**
   * Two-pass reader for the title context, keyed on __typename, with a single Game-specific part.
   */
  object ShelfTitleContext : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.ShelfTitleContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.ShelfTitleContext {
      var __typename: String? = null

      // This pass picks out only __typename; the Game fields are read after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type condition below cannot be evaluated without __typename, so decoding stops here
      // with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onGame: tv.twitch.gql.fragment.ShelfTitleFragment.OnGame? = null
      // possibleTypes("Game") matches only when __typename is "Game". For any other type no second
      // pass happens and onGame stays null; for example, __typename "User" gives a context with
      // onGame null.
      if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        // Returns to the start of the buffered object so OnGame.fromJson sees name and id even if
        // the scan above went past them.
        reader.rewind()
        _onGame = ShelfTitleFragmentImpl_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.ShelfTitleFragment.ShelfTitleContext(
        __typename = __typename!!,
        onGame = _onGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.ShelfTitleContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Game fields are written only when onGame is set; otherwise the object holds just
      // __typename.
      if (value.onGame != null) {
        ShelfTitleFragmentImpl_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
      }
    }
  }

  object OnGame : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("name", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.OnGame {
      var name: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both name and id are required once the context is a Game, and either one missing throws at
      // !!.
      return tv.twitch.gql.fragment.ShelfTitleFragment.OnGame(
        name = name!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.OnGame,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Wraps one optional Node and has no type logic of its own.
   */
  object LocalizedTitleToken : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.LocalizedTitleToken> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.LocalizedTitleToken {
      var node: tv.twitch.gql.fragment.ShelfTitleFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) makes the rewinds inside Node.fromJson possible, and nullable() lets a token
          // carry "node": null.
          0 -> node = ShelfTitleFragmentImpl_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ShelfTitleFragment.LocalizedTitleToken(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.LocalizedTitleToken,
    ) {
      writer.name("node")
      ShelfTitleFragmentImpl_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic token body; its fromJson relies on the buffered reader supplied by obj(true) in
   * LocalizedTitleToken.
   */
  object Node : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.Node {
      var __typename: String? = null

      // This first pass finds __typename, and each matching condition below then rereads the same
      // buffered object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five type checks need __typename, so its absence fails here with an
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each block below is independent: it rewinds and decodes only when __typename is in its
      // possibleTypes set. With five distinct type names, a node with __typename "DateToken" ends
      // with only onDateToken set and the other four null. A type outside the five leaves all of
      // them null.
      var _onGame: tv.twitch.gql.fragment.ShelfTitleFragment.OnGame1? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        // Every decode starts with a rewind because the first scan has already moved the reader
        // away from the start of the object.
        reader.rewind()
        _onGame = ShelfTitleFragmentImpl_ResponseAdapter.OnGame1.fromJson(reader, customScalarAdapters)
      }

      var _onTextToken: tv.twitch.gql.fragment.ShelfTitleFragment.OnTextToken? = null
      if (possibleTypes("TextToken").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onTextToken = ShelfTitleFragmentImpl_ResponseAdapter.OnTextToken.fromJson(reader, customScalarAdapters)
      }

      var _onUser: tv.twitch.gql.fragment.ShelfTitleFragment.OnUser? = null
      if (possibleTypes("User").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onUser = ShelfTitleFragmentImpl_ResponseAdapter.OnUser.fromJson(reader, customScalarAdapters)
      }

      var _onDateToken: tv.twitch.gql.fragment.ShelfTitleFragment.OnDateToken? = null
      if (possibleTypes("DateToken").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onDateToken = ShelfTitleFragmentImpl_ResponseAdapter.OnDateToken.fromJson(reader, customScalarAdapters)
      }

      var _onIntegerToken: tv.twitch.gql.fragment.ShelfTitleFragment.OnIntegerToken? = null
      if (possibleTypes("IntegerToken").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onIntegerToken = ShelfTitleFragmentImpl_ResponseAdapter.OnIntegerToken.fromJson(reader, customScalarAdapters)
      }

      // __typename is always kept, so a node of a type outside the five still decodes, carrying
      // only its type name.
      return tv.twitch.gql.fragment.ShelfTitleFragment.Node(
        __typename = __typename!!,
        onGame = _onGame,
        onTextToken = _onTextToken,
        onUser = _onUser,
        onDateToken = _onDateToken,
        onIntegerToken = _onIntegerToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.Node,
    ) {
      // __typename comes first, then each non-null inline part writes its fields into the same
      // object. For a Node built by fromJson, that means __typename plus at most one part's
      // fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onGame != null) {
        ShelfTitleFragmentImpl_ResponseAdapter.OnGame1.toJson(writer, customScalarAdapters, value.onGame)
      }

      if (value.onTextToken != null) {
        ShelfTitleFragmentImpl_ResponseAdapter.OnTextToken.toJson(writer, customScalarAdapters, value.onTextToken)
      }

      if (value.onUser != null) {
        ShelfTitleFragmentImpl_ResponseAdapter.OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }

      if (value.onDateToken != null) {
        ShelfTitleFragmentImpl_ResponseAdapter.OnDateToken.toJson(writer, customScalarAdapters, value.onDateToken)
      }

      if (value.onIntegerToken != null) {
        ShelfTitleFragmentImpl_ResponseAdapter.OnIntegerToken.toJson(writer, customScalarAdapters, value.onIntegerToken)
      }
    }
  }

  /**
   * Runs its own two-pass read inside the node object: it rescans for __typename, rewinds again,
   * and hands the object to GameModelFragment's adapter.
   */
  object OnGame1 : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.OnGame1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.OnGame1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When Node.fromJson routes here, this check holds, because Node already found __typename in
      // the same object.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds once more so GameModelFragment's adapter reads from the first field of the node
      // object.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ShelfTitleFragment.OnGame1(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.OnGame1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The game fields are written flat after __typename, in the same object.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  /**
   * Reached only when Node matched TextToken; all three of its fields are required.
   */
  object OnTextToken : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.OnTextToken> {
    val RESPONSE_NAMES: List<String> = listOf("hasEmphasis", "location", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.OnTextToken {
      var hasEmphasis: Boolean? = null
      var location: LinkType? = null
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasEmphasis = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // location is decoded by the LinkType enum adapter, and like hasEmphasis and text it
          // must be present or its !! throws.
          1 -> location = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ShelfTitleFragment.OnTextToken(
        hasEmphasis = hasEmphasis!!,
        location = location!!,
        text = text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.OnTextToken,
    ) {
      writer.name("hasEmphasis")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasEmphasis)
      writer.name("location")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.location)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reached only when Node matched User.
   */
  object OnUser : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "nameForDisplay")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.OnUser {
      var id: String? = null
      var login: String? = null
      var nameForDisplay: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nameForDisplay = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three user fields are required; a User node missing login fails at login!!.
      return tv.twitch.gql.fragment.ShelfTitleFragment.OnUser(
        id = id!!,
        login = login!!,
        nameForDisplay = nameForDisplay!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.OnUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("nameForDisplay")
      StringAdapter.toJson(writer, customScalarAdapters, value.nameForDisplay)
    }
  }

  /**
   * Reached only when Node matched DateToken.
   */
  object OnDateToken : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.OnDateToken> {
    val RESPONSE_NAMES: List<String> = listOf("time")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.OnDateToken {
      var time: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // time is read by the adapter registered for the Time scalar and kept as a String.
          0 -> time = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // time is required; a DateToken node without it throws at time!!.
      return tv.twitch.gql.fragment.ShelfTitleFragment.OnDateToken(
        time = time!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.OnDateToken,
    ) {
      writer.name("time")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.time)
    }
  }

  /**
   * Reached only when Node matched IntegerToken.
   */
  object OnIntegerToken : Adapter<tv.twitch.gql.fragment.ShelfTitleFragment.OnIntegerToken> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ShelfTitleFragment.OnIntegerToken {
      var value: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is used rather than a nullable one, so this field is read as a required
          // integer, and value!! below enforces its presence.
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ShelfTitleFragment.OnIntegerToken(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ShelfTitleFragment.OnIntegerToken,
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
