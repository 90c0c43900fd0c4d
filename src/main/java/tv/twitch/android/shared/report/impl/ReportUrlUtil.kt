/*
 * Builds the mobile-web report page URL and the cookies a web-view report needs.
 * generateReportUriString starts from the TwitchMobileWebUri base for the model's location and
 * adds the path and the standard query parameters. maybeAppendExtra then adds at most one
 * parameter tied to the content type. generateReportCookies passes through the cookies from the
 * same mobileWebUri.
 */
package tv.twitch.android.shared.report.impl

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import okhttp3.Cookie
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.webview.mobileweb.TwitchMobileWebUri
import tv.twitch.android.util.NullableUtils

/**
 * Query parameter names the report page reads from the URL.
 */
private const val CONTENT_ID_QUERY_PARAM: String = "report-content-id"
private const val CONTENT_TYPE_QUERY_PARAM: String = "report-content-type"
private const val CHANNEL_ID_QUERY_PARAM: String = "channel-id"
private const val COLLECTION_ID_PARAM: String = "collection-id"
private const val VOD_MEDIA_TIMESTAMP: String = "media-timestamp"
private const val LIVE_UP_MESSAGE: String = "live-up-message"
private const val REPORT_PATH = "report"

class ReportUrlUtil @Inject constructor(private val mobileWebUri: TwitchMobileWebUri) {

    fun generateReportUriString(
        context: Context,
        userReportModel: UserReportModel,
    ): String {
        // Builds <base for location>/<userName>/report with the content type, content id and
        // channel id as query parameters. The channel-id parameter takes the model's channelId, or
        // its userId where it has none (the reported user is then the channel).
        val webUriBuilder = mobileWebUri.createBuilder(context, userReportModel.location)
            .appendPath(userReportModel.userName)
            .appendPath(REPORT_PATH)
            .appendQueryParameter(CONTENT_TYPE_QUERY_PARAM, userReportModel.contentType.toString())
            .appendQueryParameter(CONTENT_ID_QUERY_PARAM, userReportModel.contentId)
            .appendQueryParameter(CHANNEL_ID_QUERY_PARAM, userReportModel.channelId?.toString() ?: userReportModel.userId)
        // The extra is added after the standard parameters, so when it is present it is the last
        // query parameter.
        return maybeAppendExtra(webUriBuilder, userReportModel.extra, userReportModel.contentType)
            .build().toString()
    }

    private fun maybeAppendExtra(
        webUriBuilder: Uri.Builder,
        extra: String?,
        type: ReportContentType
    ): Uri.Builder {
        // Only three content types carry an extra value: VOD gives media-timestamp, COLLECTION
        // gives collection-id and LIVE_UP gives live-up-message; every other type maps to null.
        val param = when (type) {
            ReportContentType.VOD_REPORT -> {
                VOD_MEDIA_TIMESTAMP
            }
            ReportContentType.COLLECTION_REPORT -> {
                COLLECTION_ID_PARAM
            }
            ReportContentType.LIVE_UP_REPORT -> {
                LIVE_UP_MESSAGE
            }
            else -> {
                null
            }
        }

        // The parameter is appended only when both a name and an extra value exist. A VOD report
        // with extra "120" gains media-timestamp=120, while a CLIP report with an extra, or a VOD
        // report with a null extra, gets back the builder unchanged.
        return NullableUtils.ifNotNull(param, extra) { queryParamName, extraValue ->
            webUriBuilder.appendQueryParameter(queryParamName, extraValue)
        } ?: webUriBuilder
    }

    /**
     * Cookies come straight from TwitchMobileWebUri.generateTachyonCookies, with nothing added
     * here.
     */
    fun generateReportCookies(): List<Cookie> {
       return mobileWebUri.generateTachyonCookies()
    }

}
