/*
 * Parses and writes AllAccessPassChannelRestrictionFragment through three adapters chained by
 * obj(). The fragment adapter reads restriction, Restriction reads the exemptions list, and
 * Exemption reads startsAt, endsAt and type. Each fromJson loops selectName over its
 * RESPONSE_NAMES until the object ends, then builds the matching data class. Each toJson writes
 * those keys in the same order. Only Exemption.type is required, so parsing fails only when an
 * exemption lacks it.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.ResourceRestrictionExemptionType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.ResourceRestrictionExemptionType_ResponseAdapter

object AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter {
  object AllAccessPassChannelRestrictionFragment : Adapter<tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment> {
    val RESPONSE_NAMES: List<String> = listOf("restriction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment {
      var restriction: tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Restriction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null restriction skips the nested adapter entirely and leaves the fragment with
          // restriction = null.
          0 -> restriction = AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.Restriction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment(
        restriction = restriction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment,
    ) {
      writer.name("restriction")
      AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.Restriction.obj().nullable().toJson(writer, customScalarAdapters, value.restriction)
    }
  }

  object Restriction : Adapter<tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Restriction> {
    val RESPONSE_NAMES: List<String> = listOf("exemptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Restriction {
      var exemptions: List<tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Exemption>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply inside out: obj() handles each exemption object, list() reads the
          // JSON array of them, and nullable() lets the whole array be null. An empty array gives
          // an empty list, not null.
          0 -> exemptions = AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.Exemption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Restriction(
        exemptions = exemptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Restriction,
    ) {
      writer.name("exemptions")
      AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.Exemption.obj().list().nullable().toJson(writer, customScalarAdapters, value.exemptions)
    }
  }

  object Exemption : Adapter<tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Exemption> {
    /**
     * Indexes 0, 1 and 2 map to startsAt, endsAt and type in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("startsAt", "endsAt", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Exemption {
      var startsAt: String? = null
      var endsAt: String? = null
      var type: ResourceRestrictionExemptionType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // startsAt and endsAt go through the adapter registered for the Time custom scalar and
          // are stored as String. toJson uses the same lookup for the reverse.
          0 -> startsAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> endsAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          // type has no nullable() wrapper, so the enum adapter receives the raw value and the
          // field is treated as required.
          2 -> type = ResourceRestrictionExemptionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // type!! throws NullPointerException when an exemption object has no type key, for example
      // {"startsAt": null}. The two times may stay null.
      return tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Exemption(
        startsAt = startsAt,
        endsAt = endsAt,
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment.Exemption,
    ) {
      writer.name("startsAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("endsAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("type")
      // The enum is written through the same adapter that decoded it, so values round-trip.
      ResourceRestrictionExemptionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
