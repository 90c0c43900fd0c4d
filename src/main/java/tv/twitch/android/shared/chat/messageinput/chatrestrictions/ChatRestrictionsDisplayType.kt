/*
 * Lists every kind of chat restriction the bottom sheet can show, each paired with an optional
 * string resource for its action button; a null id means the sheet shows no button.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import androidx.annotation.StringRes
import tv.twitch.android.core.strings.R.string

enum class ChatRestrictionsDisplayType(@StringRes val ctaTextResId: Int?) {
    FOLLOWER(string.follow),
    FOLLOWER_TIMED(string.chat_input_sheet_accept_got_it),
    SUBSCRIBER_TIER_2_PLUS(null),
    SUBSCRIBER(string.subscribe),
    SUBSCRIBER_INELIGIBLE(string.chat_input_sheet_accept_got_it),
    VERIFIED(string.go_to_system_settings),
    LOGIN(string.login_label),
    PHONE_VERIFICATION(string.whisper_verify_string),
    CHANNEL_EMAIL_VERIFICATION(string.go_to_system_settings),
    CHANNEL_PHONE_VERIFICATION(string.go_to_system_settings),
    EMAIL_ALIAS_BANNED(null),
    PHONE_ALIAS_BANNED(null),
    SLOW_MODE(string.chat_input_sheet_accept_got_it),
    EMOTE_ONLY(string.chat_input_sheet_accept_got_it),
    /**
     * Not expected to be displayed; updateType only flags it in debug builds.
     */
    NONE(null);
}
