/*
 * Maps the referral summary query response to models. Data holds an optional user, the user holds
 * a required creatorReferralSummary, and that summary holds two counts and a list of per-day
 * entries. Each fromJson walks its object's keys through selectName, stores what it finds, then
 * builds the model, throwing if a required field never appeared. Dates go through whatever adapter
 * customScalarAdapters supplies for the Time scalar, so the same registry passed at the top must
 * reach Day. toJson writes the keys back in a fixed order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ReferralLinkSummaryQuery
import tv.twitch.gql.type.Time

object ReferralLinkSummaryQuery_ResponseAdapter {
  object Data : Adapter<ReferralLinkSummaryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralLinkSummaryQuery.Data {
      var user: ReferralLinkSummaryQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing user leaves Data.user null; only the levels below enforce required
          // fields.
          0 -> user = ReferralLinkSummaryQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ReferralLinkSummaryQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReferralLinkSummaryQuery.Data,
    ) {
      writer.name("user")
      ReferralLinkSummaryQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ReferralLinkSummaryQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("creatorReferralSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralLinkSummaryQuery.User {
      var creatorReferralSummary: ReferralLinkSummaryQuery.CreatorReferralSummary? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike user, the summary has no nullable() wrapper, so a JSON null here is an error
          // rather than a null summary.
          0 -> creatorReferralSummary = ReferralLinkSummaryQuery_ResponseAdapter.CreatorReferralSummary.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object without the creatorReferralSummary key fails here with NullPointerException.
      return ReferralLinkSummaryQuery.User(
        creatorReferralSummary = creatorReferralSummary!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReferralLinkSummaryQuery.User,
    ) {
      writer.name("creatorReferralSummary")
      ReferralLinkSummaryQuery_ResponseAdapter.CreatorReferralSummary.obj().toJson(writer, customScalarAdapters, value.creatorReferralSummary)
    }
  }

  object CreatorReferralSummary : Adapter<ReferralLinkSummaryQuery.CreatorReferralSummary> {
    val RESPONSE_NAMES: List<String> = listOf("averageReferrals", "totalReferrals", "days")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralLinkSummaryQuery.CreatorReferralSummary {
      var averageReferrals: Int? = null
      var totalReferrals: Int? = null
      var days: List<ReferralLinkSummaryQuery.Day>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> averageReferrals = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalReferrals = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read as one Day object. An empty array gives an empty list,
          // which still passes the !! check below.
          2 -> days = ReferralLinkSummaryQuery_ResponseAdapter.Day.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required. For example, {"averageReferrals": 2, "days": []} with no
      // totalReferrals throws on totalReferrals!!.
      return ReferralLinkSummaryQuery.CreatorReferralSummary(
        averageReferrals = averageReferrals!!,
        totalReferrals = totalReferrals!!,
        days = days!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReferralLinkSummaryQuery.CreatorReferralSummary,
    ) {
      writer.name("averageReferrals")
      IntAdapter.toJson(writer, customScalarAdapters, value.averageReferrals)
      writer.name("totalReferrals")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalReferrals)
      writer.name("days")
      // days is written as a JSON array with one object per Day, in list order.
      ReferralLinkSummaryQuery_ResponseAdapter.Day.obj().list().toJson(writer, customScalarAdapters, value.days)
    }
  }

  object Day : Adapter<ReferralLinkSummaryQuery.Day> {
    val RESPONSE_NAMES: List<String> = listOf("date", "referralCountSum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralLinkSummaryQuery.Day {
      var date: String? = null
      var referralCountSum: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // date is typed as the Time scalar but kept as a String. Its adapter comes from
          // customScalarAdapters, so the registry supplied by the caller decides how the value is
          // parsed.
          0 -> date = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          1 -> referralCountSum = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Day missing either date or referralCountSum throws NullPointerException here.
      return ReferralLinkSummaryQuery.Day(
        date = date!!,
        referralCountSum = referralCountSum!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReferralLinkSummaryQuery.Day,
    ) {
      writer.name("date")
      // Writing uses the same registry lookup, so reads and writes of date go through the same
      // registered adapter.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.date)
      writer.name("referralCountSum")
      IntAdapter.toJson(writer, customScalarAdapters, value.referralCountSum)
    }
  }
}
