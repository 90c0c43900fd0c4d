/*
 * Loads the user's push notification settings, shows them as toggle sections, and saves them when
 * the screen goes inactive. `onActive` starts a fetch with a progress indicator. A successful
 * fetch stores the server map, then `updateSettingModels` rebuilds `sections` and `bindSettings`
 * hands them to the adapter, and this order repeats whenever a toggle changes what is shown. Push
 * toggles write their values into the shared `settings` map in place. `onInactive` sends that same
 * map back under "push".
 */
package tv.twitch.android.settings.notifications

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.api.pub.notifications.NotificationSettingsFetcher
import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController.SettingsPreference
import tv.twitch.android.shared.ui.menus.core.MenuModel
import tv.twitch.android.shared.ui.menus.core.MenuSection
import tv.twitch.android.shared.ui.menus.core.SectionedMenuAdapterBinder
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.ToastUtil

class MobileNotificationsSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: SectionedMenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val notificationsApi: INotificationsApi,
    private val toastUtil: ToastUtil,
    private val appSettingsManager: AppSettingsManager,
    private val dialogRouter: DialogRouter,
    private val twitchAccountManager: TwitchAccountManager,
    private val notificationSettingsFetcher: NotificationSettingsFetcher,
    private val notificationSettingsUtil: NotificationSettingsUtil
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    private val sections: MutableList<MenuSection> = mutableListOf()
    /**
     * Event name to on/off, taken as-is from the fetch response. It stays null until a fetch
     * succeeds; while null, no push section is built and `onInactive` saves nothing.
     */
    private var settings: HashMap<String, Boolean>? = null
    override var navController: SettingsNavigationController? = null
    /**
     * Only `true` adds the smart-notifications pill to the LIVE toggle; null counts as off.
     */
    internal var smartNotificationsOn: Boolean? = null

    override fun onActive() {
        super.onActive()
        getSettings()
    }

    override fun onInactive() {
        settings?.let {
            notificationsApi.setNotificationSettings("push", it)
            // Both keys must be exactly true. ALL true with LIVE false gives false, and a missing
            // key gives false too.
            twitchAccountManager.setPushNotificationsEnabled(it["ALL"] == true && it["LIVE"] == true)
        }
        // The settings are saved before the base class tears down.
        super.onInactive()
    }

    private fun getSettings() {
        // Progress is hidden on both the failure path and the success path.
        showProgress()

        notificationSettingsFetcher.getNotificationSettings(object : GraphQlCallback<UserNotificationSettingsQueryResponse> {
            override fun onRequestFailed() {
                hideProgress()
                toastUtil.showToast(R.string.network_error)
            }

            override fun onRequestSucceeded(response: UserNotificationSettingsQueryResponse) {
                settings = response.pushSettings
                smartNotificationsOn = response.smartNotificationsOn
                // Sections must be rebuilt before binding, because `bindSettings` only shows
                // whatever is currently in `sections`.
                updateSettingModels()
                bindSettings()
                hideProgress()
            }
        })
    }

    override val toolbarTitle get() = activity.getString(R.string.mobile_settings)

    override val prefController: SettingsPreferencesController get() {
        return object : SettingsPreferencesController {
            override fun updatePreferenceBooleanState(toggleMenuModel: ToggleMenuModel, value: Boolean) {
                when (toggleMenuModel.settingsPref) {
                    // The in-app preference is stored in app settings, not in the push map. The
                    // models are rebuilt so the in-app toggle's checked state is read again.
                    SettingsPreference.InAppAll -> {
                        tracker.toggleIndividualNotification("inapp_notifications_switch", value)
                        appSettingsManager.showAllInappNotifications = value
                        updateSettingModels()
                        bindSettings()
                    }
                    else -> {
                    }
                }

                // This block runs only for models that carry an event name, which are the push
                // toggles built below.
                toggleMenuModel.eventName?.let { eventName ->
                    if (value && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        dialogRouter.showSystemNotificationsDisabledDialog(activity)
                    }

                    tracker.toggleIndividualNotification(eventName, value)
                    // If the fetch never succeeded, `settings` is null and the change is dropped.
                    settings?.put(eventName, value)

                    // Only the master toggle triggers a rebuild, since every per-event toggle
                    // takes its `isEnabled` from ALL. For example, turning ALL off redraws LIVE as
                    // disabled but keeps its on/off value.
                    if (StringUtils.equals(eventName, "ALL")) {
                        tracker.togglePushNotifications(value)

                        updateSettingModels()
                        bindSettings()
                    }
                }
            }
        }
    }


    override fun bindSettings() {
        (adapterBinder as SectionedMenuAdapterBinder).bindSections(sections, mSettingActionListener);
    }

    override fun updateSettingModels() {
        // Cleared first so that each rebuild replaces the sections instead of adding to them.
        sections.clear()
        val models = arrayListOf<MenuModel>()
        val allNotificationValue = settings?.get("ALL")

        // The push section appears only when the server map has an ALL key. The per-event toggles
        // are added first, then the master toggle last.
        allNotificationValue?.let {
            pushNotificationSettings(models, it)
            getAllEventNotificationToggle(models, it)

            MenuSection(models).apply {
                HeaderConfig(
                    displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                    headerText = activity.getString(R.string.push_notifications)
                ).let { updateHeaderConfig(it) }
            }.let { sections += it }

        }

        // The in-app section is always built, even before a fetch, and is placed after any push
        // section.
        MenuSection(
            arrayListOf(
                ToggleMenuModel(
                    text = activity.getString(R.string.in_app_setting_toggle),
                    checked = appSettingsManager.showAllInappNotifications,
                    settingsPref = SettingsPreference.InAppAll
                )
            )
        ).apply {
            HeaderConfig(
                displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                headerText = activity.getString(R.string.in_app_notifications)
            ).let { updateHeaderConfig(it) }
        }.let { sections += it }
    }

    private fun pushNotificationSettings(models: ArrayList<MenuModel>, value: Boolean) {
        // The order of `pushSettings` sets the order of the toggles. An event is skipped if the
        // server map lacks it or if it has no title or no description resource.
        notificationSettingsUtil.pushSettings.forEach { eventName ->
            settings?.get(eventName)?.let { isOn ->
                NullableUtils.ifNotNull(
                    notificationSettingsUtil.eventToTitleResMap[eventName],
                    notificationSettingsUtil.eventToDescriptionResMap[eventName]
                ) { titleRes, descRes ->
                    if (eventName == "LIVE" && smartNotificationsOn == true) {
                        models.add(
                            ToggleMenuModel(
                                primaryText = activity.getString(titleRes),
                                secondaryText = activity.getString(descRes),
                                isOn = isOn,
                                isEnabled = value,
                                eventName = eventName,
                                pillText = activity.getString(R.string.smart_notifications)
                            )
                        )
                    } else {
                        models.add(
                            ToggleMenuModel(
                                primaryText = activity.getString(titleRes),
                                secondaryText = activity.getString(descRes),
                                isOn = isOn,
                                isEnabled = value,
                                eventName = eventName
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The master switch is the only push toggle built without an `isEnabled` argument, so it is
     * never tied to its own value.
     */
    private fun getAllEventNotificationToggle(models: ArrayList<MenuModel>, value: Boolean) {
        models.add(ToggleMenuModel(
            primaryText = activity.getString(R.string.push_setting_toggle),
            isOn = value,
            eventName = "ALL"
        ))
    }
}
