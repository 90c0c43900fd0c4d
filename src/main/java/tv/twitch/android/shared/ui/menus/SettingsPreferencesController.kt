package tv.twitch.android.shared.ui.menus

import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

/**
 * Writes a settings toggle's new value to the preference the toggle stands for.
 */
interface SettingsPreferencesController {

    fun updatePreferenceBooleanState(toggleMenuModel: ToggleMenuModel, newValue: Boolean)

    /**
     * The preferences a settings toggle can stand for.
     */
    enum class SettingsPreference {
        AdTracking,
        AdditionalAccountCreation,
        BlockGiftedSubs,
        BlockWhispersFromStrangers,
        FilterAggressiveLanguage,
        FilterIdentityLanguage,
        FilterProfanity,
        FilterRiskyChatMessages,
        FilterSexuallyExplicitLanguage,
        HideGiftedSubCount,
        InAppAll,
        PersonalizedAds
    }
}
