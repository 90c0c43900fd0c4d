/*
 * Builds the recommendations feedback menu from three sub-menu rows, for categories, channels and
 * videos, and opens the matching per-type fragment when one is chosen. updateSettingModels
 * replaces the inherited settingModels list with those rows, each carrying a SettingsDestination.
 * When a row's destination reaches the navController, it logs a click event and hands a new
 * per-type fragment to the router. The screen supplies no preferences controller.
 */
package tv.twitch.android.settings.recommendationsfeedback

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel

class RecommendationsFeedbackPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val discoveryContentTracker: DiscoveryContentTracker,
    private val fragmentRouter: IFragmentRouter)
    : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * No preferences controller is supplied, since every row here is a sub-menu link.
     */
    override val prefController: SettingsPreferencesController? get() = null

    override val toolbarTitle: String get() = activity.getString(R.string.recommendations)

    override fun updateSettingModels() {
        // Clearing first keeps repeated calls from stacking duplicates; afterwards the list holds
        // exactly these three rows in this order.
        settingModels.clear()
        settingModels.addAll(
            listOf(
                SubMenuModel(
                    activity.getString(R.string.categories),
                    destination = SettingsDestination.RecommendationsFeedbackPerCategory
                ),
                SubMenuModel(
                    activity.getString(R.string.channels),
                    destination = SettingsDestination.RecommendationsFeedbackPerChannel
                ),
                SubMenuModel(
                    activity.getString(R.string.videos),
                    destination = SettingsDestination.RecommendationsFeedbackPerVideos
                )
            )
        )
    }

    /**
     * Declared as a getter, so each read builds a fresh controller; it keeps no state and reads
     * the activity, tracker and router from the presenter.
     */
    override val navController get() = object : SettingsNavigationController {
        override fun navigateToSettingFragment(settingsDestination: SettingsDestination, args: Bundle?) {
            // Each of the three destinations logs its own click label and creates its fragment, so
            // Channel logs rec_feedback_settings_channels and creates Channel; any other
            // destination gives null, and nothing is logged or opened.
            val fragment: RecommendationsSettingsPerTypeFragment? = when (settingsDestination) {
                SettingsDestination.RecommendationsFeedbackPerCategory -> {
                    discoveryContentTracker.recFeedbackSettingsPageClick("rec_feedback_settings_categories")
                    RecommendationsSettingsPerTypeFragment.Category()
                }
                SettingsDestination.RecommendationsFeedbackPerChannel -> {
                    discoveryContentTracker.recFeedbackSettingsPageClick("rec_feedback_settings_channels")
                    RecommendationsSettingsPerTypeFragment.Channel()
                }
                SettingsDestination.RecommendationsFeedbackPerVideos-> {
                    discoveryContentTracker.recFeedbackSettingsPageClick("rec_feedback_settings_videos")
                    RecommendationsSettingsPerTypeFragment.Videos()
                }
                else -> null
            }
            fragment?.let {
                fragmentRouter.addOrRecreateFragment(
                    activity,
                    it,
                    settingsDestination.toString(),
                    args)
            }
        }
    }
}
