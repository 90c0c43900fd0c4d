/*
 * Decodes and encodes the schedule fragment by walking the nesting ScheduleFragment, SegmentList,
 * Edge and Node, with one adapter object per level. Interruption reads two required Time values
 * through the adapter registered in customScalarAdapters. Node is reached through obj(true), which
 * buffers the node's object so Node.fromJson can read __typename, rewind, and hand the same fields
 * to ScheduleSegmentFragment's adapter. Writing follows the same path: each obj() wrapper opens
 * the JSON object, and the segment fragment's fields are written flat next to __typename.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Time

object ScheduleFragmentImpl_ResponseAdapter {
  object ScheduleFragment : Adapter<tv.twitch.gql.fragment.ScheduleFragment> {
    /**
     * Positions in this list set the indexes 0 to 2 that the when branches below test.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "interruption", "segmentList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleFragment {
      var id: String? = null
      var interruption: tv.twitch.gql.fragment.ScheduleFragment.Interruption? = null
      var segmentList: tv.twitch.gql.fragment.ScheduleFragment.SegmentList? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // interruption and segmentList may be null or missing; only id is required when the
          // object is built.
          1 -> interruption = ScheduleFragmentImpl_ResponseAdapter.Interruption.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> segmentList = ScheduleFragmentImpl_ResponseAdapter.SegmentList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws a NullPointerException when the JSON lacked id, while the two optional parts
      // pass through as read.
      return tv.twitch.gql.fragment.ScheduleFragment(
        id = id!!,
        interruption = interruption,
        segmentList = segmentList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("interruption")
      // nullable() writes a JSON null when interruption is null, so the name written just before
      // is always followed by a value.
      ScheduleFragmentImpl_ResponseAdapter.Interruption.obj().nullable().toJson(writer, customScalarAdapters, value.interruption)
      writer.name("segmentList")
      ScheduleFragmentImpl_ResponseAdapter.SegmentList.obj().nullable().toJson(writer, customScalarAdapters, value.segmentList)
    }
  }

  object Interruption : Adapter<tv.twitch.gql.fragment.ScheduleFragment.Interruption> {
    val RESPONSE_NAMES: List<String> = listOf("startAt", "endAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleFragment.Interruption {
      var startAt: String? = null
      var endAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          1 -> endAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both ends are required, so an interruption with only startAt fails at endAt!!. The two
      // strings are kept as the Time adapter produced them, with no comparison between them.
      return tv.twitch.gql.fragment.ScheduleFragment.Interruption(
        startAt = startAt!!,
        endAt = endAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleFragment.Interruption,
    ) {
      writer.name("startAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.startAt)
      writer.name("endAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.endAt)
    }
  }

  object SegmentList : Adapter<tv.twitch.gql.fragment.ScheduleFragment.SegmentList> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleFragment.SegmentList {
      var edges: List<tv.twitch.gql.fragment.ScheduleFragment.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() lets the list itself be null but requires each array element to be
          // an Edge object. So "edges": null gives null, while every entry of a present array goes
          // through the Edge adapter.
          0 -> edges = ScheduleFragmentImpl_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent edges field also leaves edges null, the same result as an explicit null.
      return tv.twitch.gql.fragment.ScheduleFragment.SegmentList(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleFragment.SegmentList,
    ) {
      writer.name("edges")
      ScheduleFragmentImpl_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<tv.twitch.gql.fragment.ScheduleFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleFragment.Edge {
      var node: tv.twitch.gql.fragment.ScheduleFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, which Node.fromJson needs so it can rewind after
          // finding __typename.
          0 -> node = ScheduleFragmentImpl_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every edge must carry a node; a missing one throws at node!!.
      return tv.twitch.gql.fragment.ScheduleFragment.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleFragment.Edge,
    ) {
      writer.name("node")
      ScheduleFragmentImpl_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<tv.twitch.gql.fragment.ScheduleFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleFragment.Node {
      var __typename: String? = null

      // This scan looks only for __typename; the segment fields are read in the second pass below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops decoding with IllegalStateException("__typename was not
      // found").
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind returns to the start of the buffered node object so ScheduleSegmentFragment's
      // adapter reads the whole object from its first field.
      reader.rewind()
      val _scheduleSegmentFragment = ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ScheduleFragment.Node(
        __typename = __typename!!,
        scheduleSegmentFragment = _scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The segment fields follow __typename in the same object rather than in a nested one,
      // matching how fromJson reads them back from one object.
      ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.toJson(writer, customScalarAdapters, value.scheduleSegmentFragment)
    }
  }
}
