/*
 * Drives the prediction menu presenter with a real view delegate in a Robolectric activity and
 * fake routers, then taps the report row. Only the report router records anything:
 * showReportFragment keeps each model in a list, while the other router methods do nothing. The
 * presenter is attached with the prediction id and its channel before the tap, because the report
 * is built from those values.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.viewdelegate.PredictionBottomSheetMenuViewDelegate
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

/**
 * The prediction menu's report row reports the prediction, on behalf of its channel, and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PredictionBottomSheetMenuPresenterTest {

    @Test
    fun reportRowReportsThePredictionAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val reports = mutableListOf<UserReportModel>()
        val reportRouter = object : ReportDialogRouter {
            override fun showReportFragment(activity: FragmentActivity, model: UserReportModel) {
                reports.add(model)
            }

            override fun showNetzDGFragment(
                activity: FragmentActivity, contentType: ReportContentType, contentId: String,
                userId: String, userName: String, displayName: String, channelId: Int?
            ) = Unit
        }
        val webViewRouter = object : WebViewRouter {
            override fun showWebViewActivity(activity: FragmentActivity, urlResId: Int, titleResId: Int?, withLogin: Boolean) = Unit
        }
        // The last argument is the report location, which must come back unchanged on the report.
        val presenter = PredictionBottomSheetMenuPresenter(activity, webViewRouter, reportRouter, "theatre")
        val viewDelegate = PredictionBottomSheetMenuViewDelegate(activity, null)
        var dismissed = false
        // Channel id 7 is passed as an Int and comes back on the report as the user id string "7".
        presenter.attach(viewDelegate, "prediction-1", ChannelModel(id = 7, name = "chan", displayName = "Chan"))
        // The listener only sets a flag, so the assertion shows the sheet was asked to close.
        presenter.addDismissListener { dismissed = true }

        viewDelegate.contentView.findViewById<android.view.View>(R.id.prediction_help_report).performClick()

        // single() also checks that the tap produced exactly one report.
        val report = reports.single()
        assertEquals(ReportContentType.CHANNEL_POINTS_REPORT, report.contentType)
        assertEquals("prediction-1", report.contentId)
        assertEquals("7", report.userId)
        assertEquals("theatre", report.location)
        assertTrue(dismissed)
    }
}
