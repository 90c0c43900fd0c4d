/*
 * Describes one GraphQL query that, for a given content type, fetches the report reasons on offer
 * together with a disclosure text and a country code. Variables are written from `input` by the
 * variables adapter, and the response is parsed by the adapter from adapter() into Data, which
 * nests one ReportToSAndCountryReasons holding a list of ToSAndCountryReason entries. Equality and
 * hashing in each class cover all of its fields, so two parsed responses with the same values
 * compare equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ReportReasonQuery_ResponseAdapter
import tv.twitch.gql.adapter.ReportReasonQuery_VariablesAdapter
import tv.twitch.gql.selections.ReportReasonQuerySelections
import tv.twitch.gql.type.ReportContentType

/**
 * input is a single ReportContentType value, not an input object; document() binds it to the
 * non-null content argument of the root field.
 */
public class ReportReasonQuery(
  public val input: ReportContentType,
) : Query<ReportReasonQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReportReasonQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ReportReasonQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ReportReasonQuerySelections.root).build()

  /**
   * The fields selected here, including the nested list under toSAndCountryReasons, are exactly
   * the ones the data classes below hold.
   */
  override fun document(): String = "query ReportReasonQuery(\$input: ReportContentType!) { reportToSAndCountryReasons(content: \$input) { disclosureText countryCode toSAndCountryReasons { id isApplicableToCountryRegulations text } } }"

  override fun name(): String = "ReportReasonQuery"

  override fun id(): String = "10475c5b5b695ffeb8e618aefd4f56c9f9ebd1935efb731769d58f8828b6d1b7"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportReasonQuery) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "ReportReasonQuery(input=$input)"

  public class Data(
    public val reportToSAndCountryReasons: ReportToSAndCountryReasons?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (reportToSAndCountryReasons != other.reportToSAndCountryReasons) return false
      return true
    }

    /**
     * A null result hashes to 0, matching the null check that equals performs.
     */
    override fun hashCode(): Int = reportToSAndCountryReasons?.hashCode() ?: 0

    override fun toString(): String = "Data(reportToSAndCountryReasons=$reportToSAndCountryReasons)"
  }

  /**
   * disclosureText and countryCode may be null while the reasons list is always present; an empty
   * list is a valid value and equals any other empty list.
   */
  public class ReportToSAndCountryReasons(
    public val disclosureText: String?,
    public val countryCode: String?,
    public val toSAndCountryReasons: List<ToSAndCountryReason>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportToSAndCountryReasons) return false
      if (disclosureText != other.disclosureText) return false
      if (countryCode != other.countryCode) return false
      if (toSAndCountryReasons != other.toSAndCountryReasons) return false
      return true
    }

    /**
     * Null strings contribute 0. For example, with both strings null and a list hash of 7, the
     * result is 31 * (31 * 0 + 0) + 7 = 7.
     */
    override fun hashCode(): Int {
      var result = disclosureText?.hashCode() ?: 0
      result = 31 * result + (countryCode?.hashCode() ?: 0)
      result = 31 * result + toSAndCountryReasons.hashCode()
      return result
    }

    override fun toString(): String = "ReportToSAndCountryReasons(disclosureText=$disclosureText, countryCode=$countryCode, toSAndCountryReasons=$toSAndCountryReasons)"
  }

  /**
   * One selectable reason; id and text are non-null, and the flag tells whether the reason is tied
   * to country regulations.
   */
  public class ToSAndCountryReason(
    public val id: String,
    public val isApplicableToCountryRegulations: Boolean,
    public val text: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToSAndCountryReason) return false
      if (id != other.id) return false
      if (isApplicableToCountryRegulations != other.isApplicableToCountryRegulations) return false
      if (text != other.text) return false
      return true
    }

    /**
     * Worked example: an id hash of 3, a true flag and a text hash of 4 give (3 * 31 + 1) * 31 + 4
     * = 2918.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      // The flag contributes 1 or 0, not Boolean.hashCode()
      result = 31 * result + (if (isApplicableToCountryRegulations) 1 else 0)
      result = 31 * result + text.hashCode()
      return result
    }

    override fun toString(): String = "ToSAndCountryReason(id=$id, isApplicableToCountryRegulations=$isApplicableToCountryRegulations, text=$text)"
  }

  public companion object
}
