/*
 * Reads and writes the manual-trigger drop fragment. Plain fields use the String and Int adapters,
 * while the two time fields go through whichever adapter customScalarAdapters provides for the
 * Time scalar. The benefit edges form a nullable list of buffered objects. Each BenefitEdge reads
 * __typename, rewinds, and has the DropBenefitEdgeFragment adapter parse the same object. toJson
 * writes all six keys in list order and mirrors the two-pass structure for each edge.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Time

object ManualTriggerDropModelFragmentImpl_ResponseAdapter {
  object ManualTriggerDropModelFragment : Adapter<tv.twitch.gql.fragment.ManualTriggerDropModelFragment> {
    /**
     * The six names map to when branches 0 to 5; startAt is 3 and endAt is 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "claimDurationSeconds", "startAt", "endAt", "benefitEdges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ManualTriggerDropModelFragment {
      var id: String? = null
      var name: String? = null
      var claimDurationSeconds: Int? = null
      var startAt: String? = null
      var endAt: String? = null
      var benefitEdges: List<tv.twitch.gql.fragment.ManualTriggerDropModelFragment.BenefitEdge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> claimDurationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // Time is a custom scalar, so the value is decoded by the adapter looked up from
          // customScalarAdapters under Time.type rather than by StringAdapter. The resulting
          // String therefore depends on that registration.
          3 -> startAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          4 -> endAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // Adapters are applied from the inside out. obj(true) buffers each edge for rewinding,
          // list() handles the array, and nullable() accepts a JSON null for the whole list.
          5 -> benefitEdges = ManualTriggerDropModelFragmentImpl_ResponseAdapter.BenefitEdge.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All fields except benefitEdges are required; for example, a missing "endAt" throws at its
      // !!. A missing or null benefitEdges becomes null, while an empty array gives an empty list.
      return tv.twitch.gql.fragment.ManualTriggerDropModelFragment(
        id = id!!,
        name = name!!,
        claimDurationSeconds = claimDurationSeconds!!,
        startAt = startAt!!,
        endAt = endAt!!,
        benefitEdges = benefitEdges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ManualTriggerDropModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("claimDurationSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.claimDurationSeconds)
      writer.name("startAt")
      // The writer looks up the same Time adapter as the reader, so both directions use the same
      // conversion.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.startAt)
      writer.name("endAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.endAt)
      writer.name("benefitEdges")
      ManualTriggerDropModelFragmentImpl_ResponseAdapter.BenefitEdge.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.benefitEdges)
    }
  }

  /**
   * BenefitEdge pairs a __typename with the DropBenefitEdgeFragment that is parsed from the same
   * JSON object.
   */
  object BenefitEdge : Adapter<tv.twitch.gql.fragment.ManualTriggerDropModelFragment.BenefitEdge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ManualTriggerDropModelFragment.BenefitEdge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An edge lacking __typename throws an IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind returns the buffered edge to its first field, so
      // DropBenefitEdgeFragmentImpl_ResponseAdapter can read the fields that the loop skipped.
      // This depends on the obj(true) wrapping at the call site.
      reader.rewind()
      val _dropBenefitEdgeFragment = DropBenefitEdgeFragmentImpl_ResponseAdapter.DropBenefitEdgeFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ManualTriggerDropModelFragment.BenefitEdge(
        __typename = __typename!!,
        dropBenefitEdgeFragment = _dropBenefitEdgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ManualTriggerDropModelFragment.BenefitEdge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The drop benefit fragment's fields are written into the same edge object right after
      // __typename.
      DropBenefitEdgeFragmentImpl_ResponseAdapter.DropBenefitEdgeFragment.toJson(writer, customScalarAdapters, value.dropBenefitEdgeFragment)
    }
  }
}
