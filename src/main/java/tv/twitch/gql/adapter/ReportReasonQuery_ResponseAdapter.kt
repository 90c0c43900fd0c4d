/*
 * Converts the JSON response of ReportReasonQuery to and from its Kotlin classes, using one
 * adapter object per nesting level. Data reads the single top-level field and passes its object to
 * ReportToSAndCountryReasons, which reads each element of its array through ToSAndCountryReason.
 * Each fromJson stores fields in local variables as selectName matches their keys, so key order in
 * the JSON does not matter, and builds the class once the loop ends. Each toJson writes the same
 * fields in a fixed order through the same nested adapters.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ReportReasonQuery

object ReportReasonQuery_ResponseAdapter {
  object Data : Adapter<ReportReasonQuery.Data> {
    /**
     * Positions in this list are the indexes the when branches in fromJson match, so reordering it
     * without changing the branches would store values in the wrong field.
     */
    private val RESPONSE_NAMES = listOf<String>("reportToSAndCountryReasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportReasonQuery.Data {
      var _reportToSAndCountryReasons: ReportReasonQuery.ReportToSAndCountryReasons? = null
      while (true) {
        // selectName returns the position of the next key in RESPONSE_NAMES, and any other result
        // ends the loop, so the variable stays null if the key never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj() reads the enclosed JSON object and nullable() turns a JSON null into a Kotlin
            // null, which Data accepts because this field is optional.
            _reportToSAndCountryReasons = ReportToSAndCountryReasons.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return ReportReasonQuery.Data(
        reportToSAndCountryReasons = _reportToSAndCountryReasons
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReportReasonQuery.Data
    ) {
      writer.name("reportToSAndCountryReasons")
      // A null value is written as a JSON null under the key rather than leaving the key out.
      ReportToSAndCountryReasons.obj().nullable().toJson(writer, customScalarAdapters, value.reportToSAndCountryReasons)
    }
  }

  object ReportToSAndCountryReasons : Adapter<ReportReasonQuery.ReportToSAndCountryReasons> {
    private val RESPONSE_NAMES = listOf<String>("disclosureText", "countryCode", "toSAndCountryReasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportReasonQuery.ReportToSAndCountryReasons {
      var _disclosureText: String? = null
      var _countryCode: String? = null
      var _toSAndCountryReasons: List<ReportReasonQuery.ToSAndCountryReason>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _disclosureText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // Unlike the two strings above, this list has no nullable() wrapper, and each array
            // element is parsed as an object by ToSAndCountryReason.
            _toSAndCountryReasons = ToSAndCountryReason.obj().list().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The !! throws NullPointerException when the response had no toSAndCountryReasons key, so a
      // missing list fails the whole parse, while a missing disclosureText or countryCode only
      // leaves that value null.
      return ReportReasonQuery.ReportToSAndCountryReasons(
        disclosureText = _disclosureText,
        countryCode = _countryCode,
        toSAndCountryReasons = _toSAndCountryReasons!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReportReasonQuery.ReportToSAndCountryReasons
    ) {
      writer.name("disclosureText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclosureText)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("toSAndCountryReasons")
      ToSAndCountryReason.obj().list().toJson(writer, customScalarAdapters, value.toSAndCountryReasons)
    }
  }

  object ToSAndCountryReason : Adapter<ReportReasonQuery.ToSAndCountryReason> {
    private val RESPONSE_NAMES = listOf<String>("id", "isApplicableToCountryRegulations", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportReasonQuery.ToSAndCountryReason {
      var _id: String? = null
      var _isApplicableToCountryRegulations: Boolean? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // StringAdapter and BooleanAdapter are used instead of nullable adapters because all
            // three fields of an element are required.
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _isApplicableToCountryRegulations = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _text = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key was absent; for example, an element
      // carrying only id and text fails on isApplicableToCountryRegulations.
      return ReportReasonQuery.ToSAndCountryReason(
        id = _id!!,
        isApplicableToCountryRegulations = _isApplicableToCountryRegulations!!,
        text = _text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReportReasonQuery.ToSAndCountryReason
    ) {
      // The names written here match RESPONSE_NAMES, so output from toJson can be read back by
      // fromJson.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isApplicableToCountryRegulations")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isApplicableToCountryRegulations)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
