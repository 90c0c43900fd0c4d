/*
 * Loads the user's email notification settings into a map when the screen becomes active, and
 * turns that map into a menu list of per-event toggles, a master "ALL" toggle and a footer
 * message. The map and the smart-notifications flag are written by the fetch callback and read
 * each time the models are rebuilt. Flipping a toggle writes the new value into the map. Flipping
 * "ALL" also rebuilds and rebinds the list, so every per-event toggle's enabled state follows it.
 * The whole map is sent back under "email" only when the screen goes inactive.
 */
package tv.twitch.android.settings.notifications

import androidx.fragment.app.FragmentActivity
import java.util.HashMap
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.api.pub.notifications.NotificationSettingsFetcher
import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.message.MenuMessageModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.ToastUtil

class EmailNotificationsSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val notificationsApi: INotificationsApi,
    private val toastUtil: ToastUtil,
    private val notificationsSettingsFetcher: NotificationSettingsFetcher,
    private val notificationSettingsUtil: NotificationSettingsUtil
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * Maps each event name to on or off, and stays null until the first fetch succeeds; while it
     * is null, toggle changes are dropped and onInactive sends nothing.
     */
    private var settings: HashMap<String, Boolean>? = null
    /**
     * Only when this is true does the LIVE toggle get the smart-notifications pill; null and false
     * both leave it unmarked.
     */
    internal var smartNotificationsOn: Boolean? = null

    override fun onActive() {
        super.onActive()
        getSettings()
    }

    override fun onInactive() {
        settings?.let {
            // Settings changed through the toggles are only sent once the screen goes inactive.
            notificationsApi.setNotificationSettings("email", it)
        }
        super.onInactive()
    }

    private fun getSettings() {
        showProgress()

        notificationsSettingsFetcher.getNotificationSettings(
            object : GraphQlCallback<UserNotificationSettingsQueryResponse> {
                // Models are rebuilt from the new map before binding, so the bound list matches
                // the response, and progress is hidden only after that.
                override fun onRequestSucceeded(response: UserNotificationSettingsQueryResponse) {
                    settings = response.emailSettings
                    smartNotificationsOn = response.smartNotificationsOn
                    updateSettingModels()
                    bindSettings()
                    hideProgress()
                }

                // A failure leaves the stored map and flag as they were, so a first load that
                // fails shows no toggles.
                override fun onRequestFailed() {
                    hideProgress()
                    toastUtil.showToast(R.string.network_error)
                }
            }
        )
    }

    override val toolbarTitle: String get() {
        return activity.getString(R.string.email_settings)
    }

    override val prefController: SettingsPreferencesController get() {
        return object : SettingsPreferencesController {
            override fun updatePreferenceBooleanState(toggleMenuModel: ToggleMenuModel, isOn: Boolean) {
                // Models without an event name are ignored; the change is still tracked when the
                // map is null, but the put then does nothing.
                toggleMenuModel.eventName?.let { eventName ->
                    tracker.toggleIndividualNotification(eventName, isOn)
                    settings?.put(eventName, isOn)
                    // Only the master toggle triggers a rebuild, because each per-event toggle's
                    // isEnabled is taken from the "ALL" value at build time.
                    if (StringUtils.equals(eventName, "ALL")) {
                        tracker.toggleEmailNotifications(isOn)
                        updateSettingModels()
                        bindSettings()
                    }
                }
            }
        }
    }

    override val navController: SettingsNavigationController? get() {
        return null
    }

    override fun updateSettingModels() {
        settingModels.clear()

        // With no map or no "ALL" entry the list stays empty; otherwise the order is per-event
        // toggles, then the master toggle, then the footer.
        val emailSettingOn = settings?.get("ALL")
        emailSettingOn?.let {
            pushNotificationSettings(it)
            getAllEventNotificationToggle(it)
            settingModels.add(
                MenuMessageModel(
                    activity.getString(R.string.email_settings_footer)
                )
            )
        }
    }

    private fun pushNotificationSettings(settingsOn: Boolean) {
        // Events absent from the map, or lacking a title or description resource, get no toggle;
        // for example, with {ALL=false, LIVE=true} the LIVE toggle shows on but disabled.
        for (setting in notificationSettingsUtil.emailSettings) {
            val isEnabled = settings?.get(setting)
            isEnabled?.let {
                NullableUtils.ifNotNull(
                    notificationSettingsUtil.eventToTitleResMap[setting],
                    notificationSettingsUtil.eventToDescriptionResMap[setting]
                ) { titleId, descriptionId ->
                    if (setting == "LIVE" && smartNotificationsOn == true) {
                        settingModels.add(
                            ToggleMenuModel(
                                activity.getString(titleId),
                                activity.getString(descriptionId),
                                isOn = isEnabled,
                                isEnabled = settingsOn,
                                eventName = setting,
                                pillText = activity.getString(R.string.smart_notifications)
                            )
                        )
                    } else {
                        settingModels.add(
                            ToggleMenuModel(
                                activity.getString(titleId),
                                activity.getString(descriptionId),
                                isOn = isEnabled,
                                isEnabled = settingsOn,
                                eventName = setting
                            )
                        )
                    }
                }
            }
        }
    }

    private fun getAllEventNotificationToggle(
        isOn: Boolean
    ) {
        // The master toggle carries the event name "ALL", which is how
        // updatePreferenceBooleanState recognizes it.
        settingModels.add(
            ToggleMenuModel(
                activity.getString(R.string.email_setting_toggle),
                isOn = isOn,
                eventName = "ALL"
            )
        )
    }
}
