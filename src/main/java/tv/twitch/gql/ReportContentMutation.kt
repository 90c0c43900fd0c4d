/*
 * Describes one GraphQL mutation that reports content and reads back the reported content's type
 * and ID. Variables are written from `input` by the variables adapter, and the response JSON is
 * parsed by the adapter from adapter() into Data and then ReportContent. Every other member
 * returns fixed text, so two instances differ only in `input`.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ReportContentMutation_ResponseAdapter
import tv.twitch.gql.adapter.ReportContentMutation_VariablesAdapter
import tv.twitch.gql.selections.ReportContentMutationSelections
import tv.twitch.gql.type.ReportContentInput
import tv.twitch.gql.type.ReportContentType

class ReportContentMutation(
  val input: ReportContentInput
) : Mutation<ReportContentMutation.Data> {
  /**
   * The variables adapter reads `input` from this instance, so the JSON it writes reflects
   * whatever `input` holds when the request is serialized.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReportContentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ReportContentMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root selection tree under the field "data", typed by the schema's Mutation type;
   * the precomputed selections describe the same fields that document() asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(ReportContentMutationSelections.root).build()

  override fun document(): String = "mutation ReportContent(\$input: ReportContentInput!) { reportContent(input: \$input) { content contentID } }"

  override fun name(): String = "ReportContent"

  override fun id(): String = "f8b828d193c459b369cbfb2455662e1fd6eb93cda865c4d8f0ec1c91c83af2e7"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportContentMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Hashes only input, which matches equals, so mutations with equal input collide as hash keys.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "ReportContentMutation(input=$input)"

  public class Data(
    public val reportContent: ReportContent?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (reportContent != other.reportContent) return false
      return true
    }

    /**
     * A null reportContent hashes to 0, so every Data without a result shares that hash.
     */
    override fun hashCode(): Int = reportContent?.hashCode() ?: 0

    override fun toString(): String = "Data(reportContent=$reportContent)"
  }

  public class ReportContent(
    public val content: ReportContentType,
    public val contentID: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportContent) return false
      if (content != other.content) return false
      if (contentID != other.contentID) return false
      return true
    }

    /**
     * Combines the field hashes as 31 * content + contentID; for example, hashes 2 and 5 give 62 +
     * 5 = 67.
     */
    override fun hashCode(): Int {
      var result = content.hashCode()
      result = 31 * result + contentID.hashCode()
      return result
    }

    override fun toString(): String = "ReportContent(content=$content, contentID=$contentID)"
  }

  public companion object
}
