/*
 * Shows staff who run a release build that is neither alpha nor beta a dialog inviting them to
 * install the alpha build, at most about once per day. maybePromptStaffToUseAlpha checks
 * shouldPrompt, then logs a page view, stores the current time in the injected preferences and
 * opens the dialog. The dialog's button logs a tap and opens the opt-in web page. The stored
 * timestamp is the only state shared between calls, and it is what throttles repeat prompts.
 * Tracker turns the dialog view and the button tap into analytics events.
 */
package tv.twitch.android.feature.viewer.main.staffprompt

import android.text.Html
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import android.content.SharedPreferences
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class StaffPromptPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    @Named("DebugPrefs") private val prefs: SharedPreferences,
    private val dialogRouter: DialogRouter,
    private val buildConfigUtil: BuildConfigUtil,
    private val experimentHelper: ExperimentHelper,
    private val webViewRouter: WebViewRouter,
    private val tracker: Tracker
) : BasePresenter() {

    fun maybePromptStaffToUseAlpha() {
        if (shouldPrompt()) {
            tracker.trackDialogShown()
            // The time is saved before the dialog opens, so a prompt that is dismissed without
            // tapping still counts toward the interval.
            updateLastPromptTime()
            dialogRouter.showTwitchAlertDialog(
                activity,
                activity.getString(R.string.staff_prompt_title),
                Html.fromHtml(activity.getString(R.string.staff_prompt_install)),
                primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                    text = activity.getString(R.string.staff_prompt_cta_install),
                    clickListener = { dialog ->
                        optIntoAlphaProgram()
                        dialog.dismiss()
                    }
                )
            )
        }
    }

    private fun updateLastPromptTime() {
        prefs.edit().putLong(PROMPT_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    /**
     * Checks run left to right and stop at the first false one. For the time check, a prompt 23
     * hours ago gives 82,800,000 ms, which is not above the 86,400,000 ms interval, so there is no
     * prompt. With no stored time, the default 0 makes the gap the full current time, so the check
     * passes.
     */
    private fun shouldPrompt() =
        !buildConfigUtil.isDebugConfigEnabled() &&
            !buildConfigUtil.isAlpha() &&
            !buildConfigUtil.isBeta() &&
            (System.currentTimeMillis() - getLastPromptTime() > PROMPT_INTERVAL) &&
            accountManager.isStaff() &&
            experimentHelper.isFeatureFlagEnabled(FeatureFlag.STAFF_ALPHA_PROMPT)

    private fun getLastPromptTime(): Long {
        return prefs.getLong(PROMPT_TIMESTAMP, 0)
    }

    private fun optIntoAlphaProgram() {
        tracker.trackClickLearnMore()
        webViewRouter.showWebViewActivity(activity, R.string.alpha_opt_in_url, R.string.staff_prompt_cta_install)
    }

    class Tracker @Inject constructor(
        private val pageViewTracker: PageViewTracker
    ) {

        fun trackDialogShown() {
            pageViewTracker.pageView(XARTH_PAGE_NAME)
        }

        fun trackClickLearnMore() {
            trackClick(XARTH_LEARN_MORE_ITEM_NAME)
        }

        /**
         * Every tap event uses the dialog's page name as its screen, so taps and page views share
         * one name.
         */
        private fun trackClick(itemName: String) {
            val props = UiInteractionEvent.Builder()
                .setScreenName(XARTH_PAGE_NAME)
                .setItemName(itemName)
                .setInteractionType(TAP_INTERACTION_TYPE)
                .build()

            pageViewTracker.uiInteraction(props)
        }

        companion object {
            private const val XARTH_PAGE_NAME = "xarth_toast"
            private const val XARTH_LEARN_MORE_ITEM_NAME = "xarth_learn_more"
            private const val TAP_INTERACTION_TYPE = "tap"
        }
    }

    companion object {
        private const val PROMPT_TIMESTAMP = "last_staff_prompt_time"

        /**
         * One day, which is 86,400,000 milliseconds.
         */
        private val PROMPT_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }
}
