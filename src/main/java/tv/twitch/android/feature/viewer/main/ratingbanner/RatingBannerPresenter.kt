/*
 * Shows a rating banner to users of non-debug builds and reacts to its three buttons. A host
 * attaches the view delegate first, which installs a listener. maybeShowRatingBanner then checks
 * the build and the preferences file before asking the delegate to show the banner. Liking opens a
 * dialog that offers the app store page. Disliking shows a toast and the bug report dialog. All
 * three choices call permanentlyHideBanner on the preferences file.
 */
package tv.twitch.android.feature.viewer.main.ratingbanner

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.ShareBugReportRouter
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile
import tv.twitch.android.util.MarketUtil
import tv.twitch.android.util.ToastUtil

class RatingBannerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val toastUtil: ToastUtil,
    private val ratingBannerPreferencesFile: RatingBannerPreferencesFile,
    private val buildConfigUtil: BuildConfigUtil,
    private val shareBugReportRouter: ShareBugReportRouter
) : BasePresenter() {

    /**
     * Stays null until attachViewDelegate runs, so showing the banner before that does nothing.
     */
    private var viewDelegate: RatingBannerViewDelegate? = null

    fun attachViewDelegate(viewDelegate: RatingBannerViewDelegate) {
        this.viewDelegate = viewDelegate

        viewDelegate.setupCallbacks(object : RatingBannerViewDelegate.Listener {
            override fun onLikeButtonClicked() {
                displayPrompt()
                ratingBannerPreferencesFile.permanentlyHideBanner()
            }

            override fun onHateButtonClicked() {
                toastUtil.showToast(R.string.tell_us_how_to_improve)
                ratingBannerPreferencesFile.permanentlyHideBanner()
                activity.let {
                    shareBugReportRouter.showBugReportDialog(it)
                }
            }

            override fun onCloseButtonClicked() {
                ratingBannerPreferencesFile.permanentlyHideBanner()
            }
        })
    }

    fun maybeShowRatingBanner() {
        // Debug configurations never see the banner, whatever the stored preference says.
        if (buildConfigUtil.isDebugConfigEnabled()) {
            return
        }
        if (ratingBannerPreferencesFile.shouldDisplayBanner) {
            showRatingBanner()
        }
    }

    fun showRatingBanner() {
        viewDelegate?.showRatingBanner()
    }

    private fun displayPrompt() {
        AlertDialog.Builder(activity)
            .setCancelable(true)
            .setMessage(R.string.rating_prompt)
            .setPositiveButton(R.string.yes_prompt) { _, _ ->
                toastUtil.showToast(R.string.mind_rating_it)
                // Opens the store listing for this app's own package name, after the toast asks
                // the user to rate it.
                MarketUtil.launchInAppStore(activity, activity.packageName)
            }
            .setNegativeButton(R.string.no_prompt, null)
            .show()
    }
}
