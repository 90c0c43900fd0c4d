/*
 * Builds the chat filter settings list: a master switch, a description row and four category
 * switches that also receive the master switch's value. Toggle clicks arrive through
 * prefController. It writes the matching field of ChatFiltersPreferenceFile, reports the full
 * settings and the entrypoint to ChatFiltersTracker, and marks filters as toggled. Only a master
 * switch change rebuilds and rebinds the list, because the category rows take the master value
 * when they are built. navController is null, so this screen has no sub-menu navigation.
 */
package tv.twitch.android.settings.chatfilters

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.core.strings.R
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.chat.settings.tracking.ChatFiltersTracker
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

class ViewerChatFiltersSettingsPresenter @Inject
constructor(activity: FragmentActivity,
            adapterBinder: MenuAdapterBinder,
            settingsTracker: SettingsTracker,
            private val chatFiltersTracker: ChatFiltersTracker,
            private val chatFiltersPreferenceFile: ChatFiltersPreferenceFile,
            @Named(IntentExtras.EntryPoint) private val entrypoint: String) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    override val toolbarTitle: String
        get() {
            return activity.getString(R.string.chat_filters_settings_header)
        }

    // Each read of this property creates a new controller. The controller holds no state of its
    // own and works only on the shared preference file, so every instance behaves the same.
    override val prefController: SettingsPreferencesController
        get() {
            return object : SettingsPreferencesController {
                override fun updatePreferenceBooleanState(toggleMenuModel: ToggleMenuModel, newValue: Boolean) {
                    when (toggleMenuModel.settingsPref) {
                        // Example: if the first toggle ever recorded turns filters on, all four
                        // categories are set to true before the rebuild, so they show as checked.
                        // A later enable keeps whatever category values are already stored.
                        SettingsPreferencesController.SettingsPreference.FilterRiskyChatMessages -> {
                            chatFiltersPreferenceFile.chatFiltersEnabled = newValue
                            // The first time filters are switched on, every category starts enabled
                            if (newValue && !chatFiltersPreferenceFile.hasChatFiltersBeenToggled) {
                                chatFiltersPreferenceFile.filterIdentityLanguage = true
                                chatFiltersPreferenceFile.filterSexuallyExplicitLanguage = true
                                chatFiltersPreferenceFile.filterAggressiveLanguage = true
                                chatFiltersPreferenceFile.filterProfanity = true
                            }
                            // The list is rebuilt and rebound here because each category row was
                            // built with the old master value.
                            updateSettingModels()
                            bindSettings()
                        }
                        SettingsPreferencesController.SettingsPreference.FilterIdentityLanguage -> chatFiltersPreferenceFile.filterIdentityLanguage = newValue
                        SettingsPreferencesController.SettingsPreference.FilterSexuallyExplicitLanguage -> chatFiltersPreferenceFile.filterSexuallyExplicitLanguage = newValue
                        SettingsPreferencesController.SettingsPreference.FilterAggressiveLanguage -> chatFiltersPreferenceFile.filterAggressiveLanguage = newValue
                        SettingsPreferencesController.SettingsPreference.FilterProfanity -> chatFiltersPreferenceFile.filterProfanity = newValue
                        else -> {}
                    }

                    // This runs for every preference, including ones that the empty else branch
                    // ignores. It runs after the write, so the reported settings include the new
                    // value.
                    chatFiltersTracker.chatFiltersChanged(chatFiltersPreferenceFile.chatFiltersSettings, entrypoint)

                    // This is set after every toggle, including category toggles and turning
                    // filters off. As a result, the first-enable defaulting above happens at most
                    // once, and only if enabling filters is the first toggle recorded.
                    chatFiltersPreferenceFile.hasChatFiltersBeenToggled = true
                }
            }
        }

    // Returning null makes the base listener ignore navigation clicks.
    override val navController: SettingsNavigationController?
        get() {
            return null
        }

    // Clears and refills the shared list in display order. It runs on each activation and after
    // every master switch change.
    override fun updateSettingModels() {
        settingModels.clear()
        settingModels.add(ToggleMenuModel(
                activity.getString(R.string.chat_filters_switch),
                null,
                null,
                chatFiltersPreferenceFile.chatFiltersEnabled,
                settingsPref = SettingsPreferencesController.SettingsPreference.FilterRiskyChatMessages))
        // A text-only row between the master switch and the categories, drawn with the list header
        // background color.
        settingModels.add(InfoMenuModel(
                activity.getString(R.string.chat_filters_description),
                null,
                null,
                null,
                ContextCompat.getColor(activity, tv.twitch.android.core.resources.R.color.list_header_background)))
        // Unlike the master switch, each category toggle gets chatFiltersEnabled as an extra
        // argument, so its row reflects the master state at build time while its own stored value
        // is kept.
        settingModels.add(ToggleMenuModel(
                activity.getString(R.string.chat_filters_identity_switch),
                activity.getString(R.string.chat_filters_identity_description),
                null,
                chatFiltersPreferenceFile.filterIdentityLanguage,
                chatFiltersPreferenceFile.chatFiltersEnabled,
                settingsPref = SettingsPreferencesController.SettingsPreference.FilterIdentityLanguage))
        settingModels.add(ToggleMenuModel(
                activity.getString(R.string.chat_filters_sexual_switch),
                activity.getString(R.string.chat_filters_sexual_description),
                null,
                chatFiltersPreferenceFile.filterSexuallyExplicitLanguage,
                chatFiltersPreferenceFile.chatFiltersEnabled,
                settingsPref = SettingsPreferencesController.SettingsPreference.FilterSexuallyExplicitLanguage))
        settingModels.add(ToggleMenuModel(
                activity.getString(R.string.chat_filters_aggressive_switch),
                activity.getString(R.string.chat_filters_aggressive_description),
                null,
                chatFiltersPreferenceFile.filterAggressiveLanguage,
                chatFiltersPreferenceFile.chatFiltersEnabled,
                settingsPref = SettingsPreferencesController.SettingsPreference.FilterAggressiveLanguage))
        settingModels.add(ToggleMenuModel(
                activity.getString(R.string.chat_filters_profanity_switch),
                activity.getString(R.string.chat_filters_profanity_description),
                null,
                chatFiltersPreferenceFile.filterProfanity,
                chatFiltersPreferenceFile.chatFiltersEnabled,
                settingsPref = SettingsPreferencesController.SettingsPreference.FilterProfanity))
    }
}
