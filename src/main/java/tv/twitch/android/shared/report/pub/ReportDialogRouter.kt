/*
 * Opens either the general report screen from a UserReportModel or the NetzDG screen from the same
 * fields passed one by one.
 */
package tv.twitch.android.shared.report.pub

import androidx.fragment.app.FragmentActivity

interface ReportDialogRouter {
    fun showReportFragment(activity: FragmentActivity, model: UserReportModel)
    fun showNetzDGFragment(
        activity: FragmentActivity,
        contentType: ReportContentType,
        contentId: String,
        userId: String,
        userName: String,
        displayName: String,
        channelId: Int?
    )
}
