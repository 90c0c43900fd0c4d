/*
 * Reads and writes the prediction query's response tree. Data holds a nullable User, which holds a
 * nullable Channel, which holds nullable lists of active and locked events plus a nullable
 * resolved-events object whose required edges each hold a required Node. Each fromJson loops over
 * the object's keys, matching them by position in its RESPONSE_NAMES, and builds the model once
 * the loop ends. ActivePredictionEvent, LockedPredictionEvent and Node read only __typename,
 * rewind, and let the shared prediction event fragment adapter read the same object again, so
 * every call site wraps them with obj(true).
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
import tv.twitch.gql.CommunityPointsPredictionQuery
import tv.twitch.gql.fragment.CommunityPointsPredictionEventFragmentImpl_ResponseAdapter

object CommunityPointsPredictionQuery_ResponseAdapter {
  object Data : Adapter<CommunityPointsPredictionQuery.Data> {
    /**
     * Each name's position in this list is the number matched in fromJson's when branches, so
     * reordering the list without renumbering the branches would route values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.Data {
      var user: CommunityPointsPredictionQuery.User? = null

      // selectName yields the index of the next recognised key; any other result, including the
      // end of the object, takes the else branch and ends the loop, so keys may arrive in any
      // order and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapped with nullable(), so a JSON null becomes a null user, and if the key never
          // appears user also stays null instead of failing.
          0 -> user = CommunityPointsPredictionQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsPredictionQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.Data,
    ) {
      writer.name("user")
      CommunityPointsPredictionQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityPointsPredictionQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.User {
      var channel: CommunityPointsPredictionQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same pattern one level down: channel is optional and stays null when it is absent or
          // null in the JSON.
          0 -> channel = CommunityPointsPredictionQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsPredictionQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.User,
    ) {
      writer.name("channel")
      CommunityPointsPredictionQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CommunityPointsPredictionQuery.Channel> {
    /**
     * Index 0 is the active list, 1 the locked list and 2 the resolved-events object, matching the
     * branch numbers below.
     */
    val RESPONSE_NAMES: List<String> = listOf("activePredictionEvents", "lockedPredictionEvents", "resolvedPredictionEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.Channel {
      var activePredictionEvents: List<CommunityPointsPredictionQuery.ActivePredictionEvent>? = null
      var lockedPredictionEvents: List<CommunityPointsPredictionQuery.LockedPredictionEvent>? = null
      var resolvedPredictionEvents: CommunityPointsPredictionQuery.ResolvedPredictionEvents? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so ActivePredictionEvent.fromJson can rewind it;
          // list().nullable() lets the whole list be null, but each element goes through the
          // non-null object adapter.
          0 -> activePredictionEvents = CommunityPointsPredictionQuery_ResponseAdapter.ActivePredictionEvent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> lockedPredictionEvents = CommunityPointsPredictionQuery_ResponseAdapter.LockedPredictionEvent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the two lists above, resolved events arrive as a single object that carries the
          // edges list.
          2 -> resolvedPredictionEvents = CommunityPointsPredictionQuery_ResponseAdapter.ResolvedPredictionEvents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsPredictionQuery.Channel(
        activePredictionEvents = activePredictionEvents,
        lockedPredictionEvents = lockedPredictionEvents,
        resolvedPredictionEvents = resolvedPredictionEvents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.Channel,
    ) {
      // Keys are written in RESPONSE_NAMES order, through the same adapter chains used for
      // reading, so each value round-trips.
      writer.name("activePredictionEvents")
      CommunityPointsPredictionQuery_ResponseAdapter.ActivePredictionEvent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.activePredictionEvents)
      writer.name("lockedPredictionEvents")
      CommunityPointsPredictionQuery_ResponseAdapter.LockedPredictionEvent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.lockedPredictionEvents)
      writer.name("resolvedPredictionEvents")
      CommunityPointsPredictionQuery_ResponseAdapter.ResolvedPredictionEvents.obj().nullable().toJson(writer, customScalarAdapters, value.resolvedPredictionEvents)
    }
  }

  object ActivePredictionEvent : Adapter<CommunityPointsPredictionQuery.ActivePredictionEvent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object: the first picks out __typename, the second, after rewind, lets
     * the fragment adapter read every field it needs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.ActivePredictionEvent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with IllegalStateException carrying this message,
      // rather than building an event without a type.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the buffered object; this works only because Channel
      // wraps this adapter with obj(true).
      reader.rewind()
      val _communityPointsPredictionEventFragment = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CommunityPointsPredictionEventFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsPredictionQuery.ActivePredictionEvent(
        __typename = __typename!!,
        communityPointsPredictionEventFragment = _communityPointsPredictionEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.ActivePredictionEvent,
    ) {
      // No object is opened here; the wrapping obj() adapter does that, so __typename and the
      // fragment's fields end up as siblings in one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CommunityPointsPredictionEventFragment.toJson(writer, customScalarAdapters, value.communityPointsPredictionEventFragment)
    }
  }

  object LockedPredictionEvent : Adapter<CommunityPointsPredictionQuery.LockedPredictionEvent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as ActivePredictionEvent, fed from the locked list, which Channel also
     * wraps with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.LockedPredictionEvent {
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

      // Rewinding lets the fragment adapter see __typename and the other fields from the start of
      // the object.
      reader.rewind()
      val _communityPointsPredictionEventFragment = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CommunityPointsPredictionEventFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsPredictionQuery.LockedPredictionEvent(
        __typename = __typename!!,
        communityPointsPredictionEventFragment = _communityPointsPredictionEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.LockedPredictionEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CommunityPointsPredictionEventFragment.toJson(writer, customScalarAdapters, value.communityPointsPredictionEventFragment)
    }
  }

  object ResolvedPredictionEvents : Adapter<CommunityPointsPredictionQuery.ResolvedPredictionEvents> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    /**
     * edges has no nullable() wrapper, so it is required: if the key never appears, edges!! below
     * throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.ResolvedPredictionEvents {
      var edges: List<CommunityPointsPredictionQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The JSON array is read element by element through Edge; the list itself is not
          // nullable.
          0 -> edges = CommunityPointsPredictionQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsPredictionQuery.ResolvedPredictionEvents(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.ResolvedPredictionEvents,
    ) {
      writer.name("edges")
      CommunityPointsPredictionQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<CommunityPointsPredictionQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    /**
     * node is required; a missing node key makes node!! throw NullPointerException when the Edge
     * is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.Edge {
      var node: CommunityPointsPredictionQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Node.fromJson rewinds after reading __typename.
          0 -> node = CommunityPointsPredictionQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsPredictionQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.Edge,
    ) {
      writer.name("node")
      CommunityPointsPredictionQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<CommunityPointsPredictionQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the resolved event behind each edge in the same two passes used for active and locked
     * events.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsPredictionQuery.Node {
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

      // Valid only because Edge hands in a buffered object through obj(true).
      reader.rewind()
      val _communityPointsPredictionEventFragment = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CommunityPointsPredictionEventFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsPredictionQuery.Node(
        __typename = __typename!!,
        communityPointsPredictionEventFragment = _communityPointsPredictionEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsPredictionQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its own fields straight after __typename, into the object
      // opened by the caller.
      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CommunityPointsPredictionEventFragment.toJson(writer, customScalarAdapters, value.communityPointsPredictionEventFragment)
    }
  }
}
