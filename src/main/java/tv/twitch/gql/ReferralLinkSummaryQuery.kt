/*
 * Describes a GraphQL query for the user's referral summary between two Time values, for the
 * Apollo Kotlin runtime. fromDate and toDate go out as variables, and the document passes them as
 * startAt and endAt. The reply parses into Data, where user may be null but everything beneath it
 * is required.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ReferralLinkSummaryQuery_ResponseAdapter
import tv.twitch.gql.adapter.ReferralLinkSummaryQuery_VariablesAdapter
import tv.twitch.gql.selections.ReferralLinkSummaryQuerySelections

/**
 * Both dates are plain Strings, so meeting any format the server's Time scalar expects is the
 * caller's job.
 */
data class ReferralLinkSummaryQuery(
    val fromDate: String,
    val toDate: String,
) : Query<ReferralLinkSummaryQuery.Data> {
    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val creatorReferralSummary: CreatorReferralSummary,
    )

    /**
     * Unlike user, these fields are non-null in the Kotlin types, so a reply must supply every one
     * of them.
     */
    data class CreatorReferralSummary(
        val averageReferrals: Int,
        val totalReferrals: Int,
        val days: List<Day>,
    )

    data class Day(
        val date: String,
        val referralCountSum: Int,
    )

    companion object {}

    override fun id(): String = "cf679299d77746c02648864023c91dc0b3092b5d220b8ae829e4055909f0b473"

    override fun document(): String =
        "query ReferralLinkSummary(${'$'}fromDate: Time!, ${'$'}toDate: Time!) { user { creatorReferralSummary(startAt: ${'$'}fromDate, endAt: ${'$'}toDate) { averageReferrals totalReferrals days { date referralCountSum } } } }"

    override fun name(): String = "ReferralLinkSummary"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        ReferralLinkSummaryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<ReferralLinkSummaryQuery.Data> =
        ReferralLinkSummaryQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = tv.twitch.gql.type.Query.type,
            ).selections(ReferralLinkSummaryQuerySelections.root)
            .build()
}
