/*
 * Sends chat settings and identity menu interactions to the analytics tracker. Each call builds a
 * property map that starts with the channel id and then adds keys for that event. Most methods
 * read the channel id stored by updateChannelInfo, so it must be called first or those events
 * carry a null channel_id. openSettings and chatSwipe take the id as an argument instead and leave
 * the stored one unchanged. Setting changes go through changeSetting, submenu opens through
 * openSubmenu and identity actions through identityAction, and enums supply the string values for
 * each.
 */
package tv.twitch.android.shared.chat.settings.tracking

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class ChatSettingsTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Set only by updateChannelInfo and null until then, in which case channel_id is sent as a
     * null value.
     */
    private var channelId: String? = null

    fun updateChannelInfo(channelId: String) {
        this.channelId = channelId
    }

    fun openSettings(channelId: String) {
        val properties = makeProperties(channelId)
        analyticsTracker.trackEvent("chat_client_settings_open", properties)
    }

    fun chatSwipe(channelId: String, isMaxSize: Boolean) {
        val properties = makeProperties(channelId)
        // All three width properties come from one flag, so they always agree; for example
        // isMaxSize = false sends is_minimum_width true, is_maximum_width false and column_width
        // "minimum_width".
        properties["is_minimum_width"] = !isMaxSize
        properties["is_maximum_width"] = isMaxSize
        properties["column_width"] = if (isMaxSize) "maximum_width" else "minimum_width"
        analyticsTracker.trackEvent("chat_client_column_resize", properties)
    }

    fun openFollowerOnlyMenu() = openSubmenu(SettingsSubmenu.FOLLOWER_ONLY)

    fun openSlowModeMenu() = openSubmenu(SettingsSubmenu.SLOW_MODE)

    fun openFiltersMenu() = openSubmenu(SettingsSubmenu.FILTERS)

    /**
     * The text of each constant is sent as the menu_item property of a submenu click event.
     */
    enum class SettingsSubmenu(val text: String) {
        FOLLOWER_ONLY("follower_duration"),
        SLOW_MODE("slow_mode_duration"),
        FILTERS("chat_filter_settings")
    }

    private fun openSubmenu(submenu: SettingsSubmenu) {
        val properties = makeProperties(channelId)
        properties["menu_item"] = submenu.text
        analyticsTracker.trackEvent("chat_settings_client_menu_click", properties)
    }

    fun toggleReadableColors(selected: Boolean) {
        changeSetting(
            SettingsOption.READABLE_COLORS,
            selected.toString()
        )
    }

    fun toggleEmoteOnly(selected: Boolean) {
        changeSetting(
            SettingsOption.EMOTE_ONLY_CHAT,
            selected.toString()
        )
    }

    fun toggleSubOnly(selected: Boolean) {
        changeSetting(
            SettingsOption.SUBSCRIBERS_ONLY_CHAT,
            selected.toString()
        )
    }

    /**
     * A null duration is sent as the string "null", because toString on a nullable Int returns
     * that text.
     */
    fun changeSettingFollowerDuration(duration: Int?) {
        changeSetting(
            SettingsOption.FOLLOWER_DURATION,
            duration.toString()
        )
    }

    fun changeSettingSlowMode(duration: Int) {
        changeSetting(
            SettingsOption.SLOW_MODE_DURATION,
            duration.toString()
        )
    }

    fun toggleAnimatedEmotes(selected: Boolean) {
        changeSetting(
            SettingsOption.ANIMATED_EMOTES,
            selected.toString()
        )
    }

    /**
     * Every value arrives as a String, so booleans are sent as "true" or "false" and durations as
     * their decimal text.
     */
    private fun changeSetting(option: SettingsOption, newValue: String) {
        val properties = makeProperties(channelId)
        properties["setting_name"] = option.text
        properties["new_value"] = newValue
        analyticsTracker.trackEvent("chat_client_setting_changed", properties)
    }

    fun openIdentityMenu() {
        val properties = makeProperties(channelId)
        analyticsTracker.trackEvent("identity_settings_menu_client_click", properties)
    }

    fun globalBadgeClick(badgeName: String?) {
        identityAction(IdentityAction.GLOBAL_BADGE_CLICK, badgeName)
    }

    fun channelBadgeClick(badgeName: String) {
        identityAction(IdentityAction.CHANNEL_BADGE_CLICK, badgeName)
    }

    fun channelBadgeToggle(selected: Boolean) {
        identityAction(IdentityAction.CHANNEL_BADGE_TOGGLE, selected.toString())
    }

    fun colorClick(hexColor: String) {
        identityAction(IdentityAction.COLOR_CHANGE, hexColor)
    }

    fun badgeFlairToggle(selected: Boolean) {
        identityAction(IdentityAction.BADGE_FLAIR_TOGGLE, selected.toString())
    }

    private fun identityAction(action: IdentityAction, newValue: String?) {
        // Builds its own map instead of calling makeProperties, with the same channel_id entry; a
        // null newValue becomes the string "null" through toString.
        val properties = mutableMapOf<String, Any?>("channel_id" to channelId)
        properties["action"] = action.text
        properties["new_value"] = newValue.toString()
        analyticsTracker.trackEvent("identity_settings_menu_client_interaction", properties)
    }

    private fun makeProperties(channelId: String?): MutableMap<String, Any?> {
        return mutableMapOf("channel_id" to channelId)
    }

    enum class SettingsOption(val text: String) {
        READABLE_COLORS("readable_colors_toggle"),
        SHOW_TIMESTAMP("show_timestamp_toggle"),
        EMOTE_ONLY_CHAT("emote_only_chat_toggle"),
        SUBSCRIBERS_ONLY_CHAT("subscribers_only_chat_toggle"),
        FOLLOWER_DURATION("follower_duration"),
        SLOW_MODE_DURATION("slow_mode_duration"),
        ANIMATED_EMOTES("animated_emotes_toggle");
    }

    /**
     * Each text value is sent as the action property of an identity menu interaction event.
     */
    enum class IdentityAction(val text: String) {
        COLOR_CHANGE("color_change"),
        GLOBAL_BADGE_CLICK("badge_click"),
        CHANNEL_BADGE_CLICK("channel_badge_click"),
        CHANNEL_BADGE_TOGGLE("custom_channel_badge_toggle"),
        BADGE_FLAIR_TOGGLE("badge_flair_toggle")
    }
}
