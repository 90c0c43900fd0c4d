/*
 * Builds the notification settings menu. When the presenter becomes active it shows progress and
 * starts two independent requests: one checks whether the user follows any channel, and the other
 * fetches the smart notifications flag. The follow success, the settings success and the settings
 * failure each rebuild the menu models and rebind them to the adapter. The smart toggle only
 * records its new value in memory, and that value is written to the notifications API when the
 * presenter goes inactive. Sub-menu rows route to the push, email or per-channel settings
 * fragments.
 */
package tv.twitch.android.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.settings.notifications.channels.ChannelNotificationSettingsFragment
import tv.twitch.android.shared.api.pub.CurrentUserFollowsQueryResponse
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.api.pub.notifications.NotificationSettingsFetcher
import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.core.MenuSection
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuModel
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

class NotificationsSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val notificationsApi: INotificationsApi,
    private val followApi: IFollowApi,
    private val notificationSettingsFetcher: NotificationSettingsFetcher,
    private val webViewRouter: WebViewRouter,
    private val fragmentRouter: IFragmentRouter
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {
    /**
     * Stays null until the settings fetch succeeds. While it is null, the toggle and learn-more
     * rows are left out and onInactive writes nothing.
     */
    private var smartNotificationsOn: Boolean? = null
    /**
     * Set from the follow query. It stays false until that query succeeds, so the per-channel row
     * is hidden until then.
     */
    private var hasFollowedChannels = false

    override fun onActive() {
        super.onActive()
        getSettings()
    }

    override fun onInactive() {
        super.onInactive()
        // Sends the last known value, whether fetched or toggled, for "ALL" with "smart". This
        // happens on every deactivation once a value exists, even if the user never changed it.
        smartNotificationsOn?.let { notificationsOn -> notificationsApi.setNotificationSetting("ALL", notificationsOn, "smart") }
    }

    override val toolbarTitle: String get() = activity.getString(R.string.notifications)

    override val prefController: SettingsPreferencesController
        get() = object : SettingsPreferencesController {
            override fun updatePreferenceBooleanState(toggleMenuModel: ToggleMenuModel, isOn: Boolean) {
                // Only stores the choice. The network write happens later, in onInactive.
                smartNotificationsOn = isOn
            }
        }

    override val navController: SettingsNavigationController
        get() = object : SettingsNavigationController {
            override fun navigateToSettingFragment(settingsDestination: SettingsDestination, args: Bundle?) {
                // Any destination other than these three makes the method return without
                // navigating.
                val fragment: TwitchDaggerFragment = when (settingsDestination) {
                    SettingsDestination.PushNotifications -> MobileNotificationsSettingsFragment()
                    SettingsDestination.EmailNotifications -> EmailNotificationsSettingsFragment()
                    SettingsDestination.ChannelNotifications -> ChannelNotificationSettingsFragment()
                    else -> return
                }
                // The destination's toString is used as the fragment tag.
                fragmentRouter.addOrRecreateFragment(activity, fragment, settingsDestination.toString(), null)
            }
        }

    override fun bindSettings() {
        // Clears the previous sections, because this runs after every model rebuild and would
        // otherwise stack duplicate sections.
        adapterBinder.adapter.removeAllSections()

        // create Content adapter section
        val mainSection: ContentAdapterSection = MenuSection(settingModels)
        mainSection.updateHeaderConfig(HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, activity.getString(R.string.notification_settings_header)))
        adapterBinder.bindModels(settingModels, mSettingActionListener, mainSection, null)
    }

    override fun updateSettingModels() {
        // Rebuilds from scratch because the two callbacks can finish in either order. For example,
        // if the follows arrive first, the menu shows only the mobile and email rows; the settings
        // response then rebuilds it with the toggle and info rows on top.
        settingModels.clear()
        smartNotificationsOn?.let {
            settingModels.add(ToggleMenuModel(
                    activity.getString(R.string.smart_notification_setting_title),
                    activity.getString(R.string.smart_notification_setting_description),
                    null,
                    it
            ))
            // The learn-more row sits directly under the toggle. Tapping it opens the smart
            // notifications help page in a web view.
            settingModels.add(InfoMenuModel(
                    activity.getString(R.string.smart_notifications_learn_more),
                    null, null, null,
                    ContextCompat.getColor(activity, tv.twitch.android.core.resources.R.color.list_header_background),
                    null,
                    View.OnClickListener {
                        webViewRouter.showWebViewActivity(activity, R.string.smart_notifications_help_url, R.string.smart_notifications)
                    }))
        }
        settingModels.add(SubMenuModel(activity.getString(R.string.on_mobile), null, null, SettingsDestination.PushNotifications))
        settingModels.add(SubMenuModel(activity.getString(R.string.by_email), null, null, SettingsDestination.EmailNotifications))
        // Added only when the follow query returned at least one followed user.
        if (hasFollowedChannels) {
            settingModels.add(SubMenuModel(activity.getString(R.string.per_channel), null, null, SettingsDestination.ChannelNotifications))
        }
        bindSettings()
    }

    private fun getSettings() {
        showProgress()
        // Only whether followedUsers is empty matters here. This request never hides the progress
        // indicator.
        asyncSubscribe(
                followApi.getFollowsForCurrentUser(1, null, null, true),
                onSuccess = { res: CurrentUserFollowsQueryResponse ->
                    hasFollowedChannels = res.followedUsers.isNotEmpty()
                    updateSettingModels()
                }
        )
        // Progress is hidden only by this callback, on both success and failure.
        notificationSettingsFetcher.getNotificationSettings(object : GraphQlCallback<UserNotificationSettingsQueryResponse> {
            override fun onRequestSucceeded(resp: UserNotificationSettingsQueryResponse) {
                smartNotificationsOn = resp.smartNotificationsOn
                updateSettingModels()
                hideProgress()
            }

            // smartNotificationsOn is left unchanged on failure, so while it is still null the
            // menu is rebuilt without the smart rows.
            public override fun onRequestFailed() {
                updateSettingModels()
                hideProgress()
            }
        })
    }
}
