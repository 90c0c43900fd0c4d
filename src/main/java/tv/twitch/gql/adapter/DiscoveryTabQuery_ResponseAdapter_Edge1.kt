/*
 * Converts DiscoveryTabQuery.Edge1, one item of the Content edges list, between JSON and its
 * model. Three scalar fields are required and the node object is optional. node is read through a
 * buffered object adapter, and toJson writes all four keys in the order of RESPONSE_NAMES.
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
import tv.twitch.gql.type.SourceType
import tv.twitch.gql.type.adapter.SourceType_ResponseAdapter

object DiscoveryTabQuery_ResponseAdapter_Edge1 : Adapter<DiscoveryTabQuery.Edge1> {
  /**
   * Indices 0 to 3 map to the when branches below, so "node" is index 3.
   */
  val RESPONSE_NAMES: List<String> = listOf("promotionsCampaignID", "sourceType", "trackingID", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.Edge1 {
    var promotionsCampaignID: String? = null
    var sourceType: SourceType? = null
    var trackingID: String? = null
    var node: DiscoveryTabQuery.Node1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> promotionsCampaignID = StringAdapter.fromJson(reader, customScalarAdapters)
        // sourceType is converted by the SourceType adapter into tv.twitch.gql.type.SourceType.
        1 -> sourceType = SourceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
        2 -> trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the whole node object into a buffer before Node1 parses it, so a Node1
        // that rewinds can replay the fields. nullable() lets a null node through.
        3 -> node = DiscoveryTabQuery_ResponseAdapter_Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An edge like {"promotionsCampaignID": "a", "trackingID": "b"} with no sourceType throws
    // NullPointerException here. A missing node, by contrast, just gives node = null.
    return DiscoveryTabQuery.Edge1(
      promotionsCampaignID = promotionsCampaignID!!,
      sourceType = sourceType!!,
      trackingID = trackingID!!,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.Edge1,
  ) {
    // The write order is fixed as promotionsCampaignID, sourceType, trackingID, node, whatever
    // order the keys arrived in.
    writer.name("promotionsCampaignID")
    StringAdapter.toJson(writer, customScalarAdapters, value.promotionsCampaignID)
    writer.name("sourceType")
    SourceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sourceType)
    writer.name("trackingID")
    StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
    writer.name("node")
    DiscoveryTabQuery_ResponseAdapter_Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
