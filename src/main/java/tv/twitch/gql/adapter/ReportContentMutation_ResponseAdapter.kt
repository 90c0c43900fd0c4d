/*
 * Converts the JSON response of the content-report mutation into ReportContentMutation models and
 * back. Data reads the optional reportContent object and passes it to ReportContent, which reads a
 * required content type and a required contentID. Writing follows the same nesting and emits
 * fields in list order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ReportContentMutation
import tv.twitch.gql.type.ReportContentType
import tv.twitch.gql.type.adapter.ReportContentType_ResponseAdapter

object ReportContentMutation_ResponseAdapter {
  object Data : Adapter<ReportContentMutation.Data> {
    /**
     * A missing reportContent key leaves the field null, and Data is still built.
     */
    private val RESPONSE_NAMES: List<String> = listOf("reportContent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReportContentMutation.Data {
      var _reportContent: ReportContentMutation.ReportContent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _reportContent = ReportContent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReportContentMutation.Data(_reportContent)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportContentMutation.Data,
    ) {
      writer.name("reportContent")
      ReportContent.obj().nullable().toJson(writer, customScalarAdapters, value.reportContent)
    }
  }

  object ReportContent : Adapter<ReportContentMutation.ReportContent> {
    /**
     * Indices 0 and 1 map to content and contentID in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("content", "contentID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReportContentMutation.ReportContent {
      var _content: ReportContentType? = null
      var _contentID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // content is decoded through the ReportContentType enum adapter rather than as a plain
          // string.
          0 -> _content = ReportContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A reportContent object missing content or contentID leaves that
      // variable null and the !! throws, although Data accepts a null or absent reportContent
      // itself.
      return ReportContentMutation.ReportContent(
        content = _content!!,
        contentID = _contentID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportContentMutation.ReportContent,
    ) {
      writer.name("content")
      // content is written through the same enum adapter used to read it, so the model's type maps
      // back to its JSON form.
      ReportContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("contentID")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentID)
    }
  }
}
