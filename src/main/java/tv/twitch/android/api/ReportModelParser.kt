/*
 * Converts the GraphQL report-reasons result into a ReportReasonsModel, copying the disclosure
 * text, the country code and, for each reason, its id, text and country-regulation flag.
 */
package tv.twitch.android.api

import javax.inject.Inject
import tv.twitch.android.shared.report.pub.ReasonsModel
import tv.twitch.android.shared.report.pub.ReportReasonsModel
import tv.twitch.gql.ReportReasonQuery

class ReportModelParser @Inject constructor() {

    fun parseReportReasons(reportToSAndCountryReasons: ReportReasonQuery.Data): ReportReasonsModel {
        val response = reportToSAndCountryReasons.reportToSAndCountryReasons
        return if (response != null) {
            val disclosure = response.disclosureText
            val countryCode = response.countryCode
            // map keeps the reasons in the order the response lists them.
            val reasons = response.toSAndCountryReasons.map {
                ReasonsModel(
                    reasonId = it.id,
                    reason = it.text,
                    isNetzDGOption = it.isApplicableToCountryRegulations
                )
            }
            ReportReasonsModel(disclosure, countryCode, reasons)
        } else {
            // A null response still yields a model, with null disclosure and country code and no
            // reasons, so callers never get null back.
            ReportReasonsModel(null, null, emptyList())
        }
    }
}
