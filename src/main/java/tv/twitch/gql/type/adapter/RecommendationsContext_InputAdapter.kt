/*
 * Serializes a RecommendationsContext, which holds 25 fields, into GraphQL input-object JSON.
 * Every field is guarded by an Optional.Present check, so the output contains exactly the keys the
 * caller set. A value with all fields Absent therefore produces no keys, and the enclosing obj()
 * wrapper turns that into {}. Each Present field goes through a nullable scalar adapter wrapped in
 * optional(), which lets Present(null) send an explicit JSON null. Keys are emitted in
 * alphabetical order, each at most once, and fromJson refuses to parse.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.RecommendationsContext

public object RecommendationsContext_InputAdapter : Adapter<RecommendationsContext> {
  /**
   * Reading would only happen if this type were used as response data, and the code treats that as
   * an error by throwing.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsContext = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationsContext,
  ) {
    // The window height and width are independent. For example, setting only appWindowHeight =
    // Present(720) writes "appWindowHeight": 720 and no width key at all.
    if (value.appWindowHeight is Optional.Present) {
      writer.name("appWindowHeight")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.appWindowHeight)
    }
    // writer.name stays inside each guard, so a key is never written without the value that must
    // follow it; moving the name out would leave the writer mid-pair for Absent fields.
    if (value.appWindowWidth is Optional.Present) {
      writer.name("appWindowWidth")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.appWindowWidth)
    }
    if (value.categoryID is Optional.Present) {
      writer.name("categoryID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.categoryID)
    }
    if (value.channelID is Optional.Present) {
      writer.name("channelID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.channelID)
    }
    if (value.channelLanguage is Optional.Present) {
      writer.name("channelLanguage")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.channelLanguage)
    }
    // channelUptime goes through NullableIntAdapter, so it is sent as a JSON number, not a string.
    if (value.channelUptime is Optional.Present) {
      writer.name("channelUptime")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.channelUptime)
    }
    if (value.clientApp is Optional.Present) {
      writer.name("clientApp")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.clientApp)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.country)
    }
    // This is the only boolean field. Present(false) and Present(null) produce different JSON
    // (false versus null), and Absent omits the key.
    if (value.isChannelLive is Optional.Present) {
      writer.name("isChannelLive")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.isChannelLive)
    }
    // The last* fields are separate keys from categoryID, channelID and channelLanguage, so
    // setting one neither sets nor clears its counterpart.
    if (value.lastCategoryID is Optional.Present) {
      writer.name("lastCategoryID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.lastCategoryID)
    }
    if (value.lastChannelID is Optional.Present) {
      writer.name("lastChannelID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.lastChannelID)
    }
    if (value.lastChannelLanguage is Optional.Present) {
      writer.name("lastChannelLanguage")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.lastChannelLanguage)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.location)
    }
    // The four pageview* fields and the four previousPageview* fields below are each written on
    // their own as a string or null; none is derived from another here.
    if (value.pageviewContent is Optional.Present) {
      writer.name("pageviewContent")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.pageviewContent)
    }
    if (value.pageviewContentType is Optional.Present) {
      writer.name("pageviewContentType")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.pageviewContentType)
    }
    if (value.pageviewLocation is Optional.Present) {
      writer.name("pageviewLocation")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.pageviewLocation)
    }
    if (value.pageviewMedium is Optional.Present) {
      writer.name("pageviewMedium")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.pageviewMedium)
    }
    if (value.platform is Optional.Present) {
      writer.name("platform")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.platform)
    }
    if (value.previousPageviewContent is Optional.Present) {
      writer.name("previousPageviewContent")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.previousPageviewContent)
    }
    if (value.previousPageviewContentType is Optional.Present) {
      writer.name("previousPageviewContentType")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.previousPageviewContentType)
    }
    if (value.previousPageviewLocation is Optional.Present) {
      writer.name("previousPageviewLocation")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.previousPageviewLocation)
    }
    if (value.previousPageviewMedium is Optional.Present) {
      writer.name("previousPageviewMedium")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.previousPageviewMedium)
    }
    if (value.referrerDomain is Optional.Present) {
      writer.name("referrerDomain")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.referrerDomain)
    }
    // viewportHeight and viewportWidth are separate keys from appWindowHeight and appWindowWidth,
    // and all four are nullable ints written as given.
    if (value.viewportHeight is Optional.Present) {
      writer.name("viewportHeight")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.viewportHeight)
    }
    // This is the last key written. toJson then returns without closing the object and leaves that
    // to the caller's wrapper.
    if (value.viewportWidth is Optional.Present) {
      writer.name("viewportWidth")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.viewportWidth)
    }
  }
}
