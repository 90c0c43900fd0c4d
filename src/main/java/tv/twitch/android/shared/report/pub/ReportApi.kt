/*
 * Fetches report reasons for a content type and submits reports. Results are Rx types, so no work
 * happens until they are subscribed. The NetzDG variant also carries the chosen reasonId, a
 * DirectedTo answer and a ReportingFor answer.
 */
package tv.twitch.android.shared.report.pub

import io.reactivex.Completable
import io.reactivex.Single

interface ReportApi {
    fun getReportReasons(contentType: ReportContentType): Single<ReportReasonsModel>
    fun reportContent(contentType: ReportContentType, contentId: String, userId: String, userName: String, displayName: String, channelId: Int?): Completable
    fun reportNetzDGContent(
        contentType: ReportContentType,
        contentId: String,
        userId: String,
        userName: String,
        displayName: String,
        channelId: Int?,
        reasonId: String,
        directedTo: DirectedTo,
        reportingFor: ReportingFor
    ): Completable
}
