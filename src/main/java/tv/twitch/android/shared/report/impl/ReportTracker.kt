/*
 * Sends one "tap" UI interaction on the "report_options" screen when a report is submitted. It
 * records the chosen option as the cell name, along with the target user and the content id.
 * createDefaultBuilder supplies the screen and interaction fields shared by events built here.
 */
package tv.twitch.android.shared.report.impl

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class ReportTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {

    companion object {
        private const val SCREEN_NAME = "report_options"
        private const val UI_INTERACTION = "tap"
    }

    fun trackReportSubmitted(targetUserId: Int, optionName: String, contentId: String) {
        pageViewTracker.uiInteraction(
                this.createDefaultBuilder()
                        .setItemName("report_submit")
                        .setCellName(optionName)
                        .setTargetUserId(targetUserId)
                        .setContentId(contentId)
                        .build())
    }

    /**
     * Returns a fresh builder each call, so callers can add their own fields without affecting
     * other events.
     */
    private fun createDefaultBuilder(): UiInteractionEvent.Builder {
        return UiInteractionEvent.Builder()
                .setScreenName(SCREEN_NAME)
                .setInteractionType(UI_INTERACTION)
    }
}
