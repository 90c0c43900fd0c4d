/*
 * Sends settings analytics through a PageViewTracker. It reports page views and tap or switch
 * interactions, tagged with the current screen and sub-screen names. The names come from the
 * constructor and can be replaced with setScreenNames, which changes every later event built from
 * buildDefaults. confirmLogout and trackMainSettingsTap are exceptions: they use fixed strings
 * instead of the stored names.
 */
package tv.twitch.android.settings.base

import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class SettingsTracker(
        private val mPageViewTracker: PageViewTracker,
        private var mScreenName: String,
        private var mSubScreenName: String) {

    /**
     * Only events sent after this call carry the new names, and events already sent are unchanged.
     */
    fun setScreenNames(screenName: String, subScreenName: String) {
        this.mScreenName = screenName
        this.mSubScreenName = subScreenName
    }

    fun trackPageView() {
        mPageViewTracker.pageView(mScreenName, mSubScreenName)
    }

    fun tapLogout() {
        mPageViewTracker.uiInteraction(buildDefaults()
                .setItemName("logout_button")
                .setInteractionType("tap")
                .build()
        )
    }

    fun confirmLogout() {
        // This builder starts fresh instead of using buildDefaults, so the event has the fixed
        // modal screen name and no sub-screen.
        mPageViewTracker.uiInteraction(UiInteractionEvent.Builder()
                .setScreenName("logout_modal")
                .setItemName("confirm_button")
                .setInteractionType("tap")
                .build()
        )
    }

    fun togglePushNotifications(enabled: Boolean) {
        mPageViewTracker.uiInteraction(buildDefaultsForSettingSwitch(enabled)
                .setItemName("enable_push_notifications_switch")
                .build()
        )
    }

    fun toggleEmailNotifications(enabled: Boolean) {
        mPageViewTracker.uiInteraction(buildDefaultsForSettingSwitch(enabled)
                .setItemName("enable_email_notifications_switch")
                .build())
    }

    /**
     * The caller supplies the item name, while the screen names and the on or off type come from
     * the shared defaults.
     */
    fun toggleIndividualNotification(itemName: String, enabled: Boolean) {
        mPageViewTracker.uiInteraction(buildDefaultsForSettingSwitch(enabled)
                .setItemName(itemName)
                .build())
    }

    /**
     * Maps each known destination to its analytics key. For example, Legal is reported as terms
     * and SecurityPrivacy as security_and_privacy. Any other destination returns early and sends
     * nothing.
     */
    fun trackMainSettingsTap(settingsDestination: SettingsDestination) {
        val subScreenKey: String
        when (settingsDestination) {
            SettingsDestination.Account -> subScreenKey = "account"
            SettingsDestination.Preferences -> subScreenKey = "preferences"
            SettingsDestination.Notifications -> subScreenKey = "notifications"
            SettingsDestination.SecurityPrivacy -> subScreenKey = "security_and_privacy"
            SettingsDestination.RecommendationsFeedback -> subScreenKey = "recommendations"
            SettingsDestination.System -> subScreenKey = "system"
            SettingsDestination.Legal -> subScreenKey = "terms"
            SettingsDestination.CommunityGuidelines -> subScreenKey = "community_guidelines"
            else -> return
        }
        // Every argument here is a fixed string or the mapped key; none depends on mScreenName or
        // mSubScreenName.
        mPageViewTracker.uiInteraction("settings", "tap", "bottom_drawer", subScreenKey)
    }

    private fun buildDefaults(): UiInteractionEvent.Builder {
        return UiInteractionEvent.Builder()
                .setScreenName(mScreenName)
                .setSubscreen(mSubScreenName)
    }

    /**
     * The interaction type records the new switch state, on for true and off for false. Callers
     * then add the item name. For example, togglePushNotifications(false) sends type off for
     * enable_push_notifications_switch.
     */
    private fun buildDefaultsForSettingSwitch(enabled: Boolean): UiInteractionEvent.Builder {
        return buildDefaults()
                .setInteractionType(if (enabled) "on" else "off")
    }

    companion object
}
