/*
 * Logs an exit from the web-view report as one analytics event. It combines the report model's
 * fields with the URL and fixed medium, location and action values.
 */
package tv.twitch.android.shared.report.impl.webview

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.report.pub.UserReportModel

class WebViewReportTracker @Inject constructor(
	private val analyticsTracker: AnalyticsTracker
) {
	fun sendExitEvent(
		userReportModel: UserReportModel,
		url: String
	) {
		analyticsTracker.trackEvent(
			"report_wizard_interaction",
			linkedMapOf<String, Any?>(
				"target_user_id" to userReportModel.userId,
				"url" to url,
				"medium" to REPORT_ANDROID_EVENT_MEDIUM,
				"content" to userReportModel.location,
				"contentId" to userReportModel.contentId,
				"report_type" to userReportModel.contentType.toString(),
				"action_location" to EXIT_BUTTON,
				"action" to CLICK_ACTION
			)
		)
	}

	companion object {
		private const val CLICK_ACTION = "click"
		private const val REPORT_ANDROID_EVENT_MEDIUM = "webview-android"
		private const val EXIT_BUTTON = "exit_button"
	}
}
