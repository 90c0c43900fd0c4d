/*
 * Converts DiscoveryTabQuery.TrackingInfo to and from JSON: four string fields, two of which may
 * be null and two of which must be present. There is no fragment or rewind here. fromJson reads
 * the object in one pass and builds the value once the reader reports no further listed field.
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
import tv.twitch.gql.DiscoveryTabQuery
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ShelfTitleFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.adapter.SourceType_ResponseAdapter

object DiscoveryTabQuery_ResponseAdapter_TrackingInfo : Adapter<DiscoveryTabQuery.TrackingInfo> {
  val RESPONSE_NAMES: List<String> = listOf("reasonTarget", "reasonTargetType", "reasonType", "rowName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.TrackingInfo {
    var reasonTarget: String? = null
    var reasonTargetType: String? = null
    var reasonType: String? = null
    var rowName: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // reasonTarget and reasonTargetType go through NullableStringAdapter, so a JSON null and a
        // missing field both leave them null.
        0 -> reasonTarget = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> reasonTargetType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // reasonType and rowName use StringAdapter, which is not wrapped for null. The !! in the
        // constructor call turns a field that never appeared into a NullPointerException.
        2 -> reasonType = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> rowName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DiscoveryTabQuery.TrackingInfo(
      reasonTarget = reasonTarget,
      reasonTargetType = reasonTargetType,
      reasonType = reasonType!!,
      rowName = rowName!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.TrackingInfo,
  ) {
    // Fields are written in the same order as RESPONSE_NAMES, and null is written for either
    // nullable string when it is null.
    writer.name("reasonTarget")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonTarget)
    writer.name("reasonTargetType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonTargetType)
    writer.name("reasonType")
    StringAdapter.toJson(writer, customScalarAdapters, value.reasonType)
    writer.name("rowName")
    StringAdapter.toJson(writer, customScalarAdapters, value.rowName)
  }
}
