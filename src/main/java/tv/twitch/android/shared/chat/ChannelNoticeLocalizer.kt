/*
 * Maps a chat notice id and its parameters to a ChannelNotice, preferring an app string resource
 * over the text sent with the notice. getChannelNoticeMessage checks the id against fixed tables
 * in a set order: ids to ignore, then the command-list notice, then plain string lookups, then
 * regex-based lookups. The regex lookups run only for ids the experiment helper allows and only
 * when a "_defaultText" parameter is present. They lift one value out of that default text and
 * format it into a localized string. Anything not resolved falls back to the raw default text, or
 * to null when there is none.
 */
package tv.twitch.android.shared.chat

import android.content.Context
import java.util.regex.Pattern
import javax.inject.Inject
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.chat.model.ChannelNotice
import tv.twitch.android.provider.chat.model.ChannelNotice.IgnoredChannelNotice
import tv.twitch.android.provider.chat.model.ChannelNotice.ModVariableChannelNotice
import tv.twitch.android.provider.chat.model.ChannelNotice.RegularChannelNotice
import tv.twitch.android.provider.chat.model.ChannelNotice.UnlocalizedChannelNotice
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

/**
 * Convert channel notices into localized messages, when available.
 */
class ChannelNoticeLocalizer @Inject constructor(
    private val context: Context,
    private val experimentHelper: ExperimentHelperImpl
) {

    /**
     * Lookup tables shared by all instances; being in the companion object, they are built once
     * per process and never modified.
     */
    companion object {
        /**
         * Notice ids whose localized text needs no values from the notice; each Int is a string
         * resource id passed straight to Context.getString.
         */
        private val localizableNotices: Map<String, Int> = mapOf(
            "whisper_banned" to R.string.whisper_banned,
            "whisper_banned_recipient" to R.string.whisper_banned_recipient,
            "whisper_invalid_login" to R.string.whisper_invalid_login,
            "whisper_invalid_self" to R.string.whisper_invalid_self,
            "whisper_limit_per_min" to R.string.whisper_limit_per_min,
            "whisper_limit_per_sec" to R.string.whisper_limit_per_sec,
            "whisper_restricted" to R.string.whisper_restricted,
            "whisper_restricted_recipient" to R.string.whisper_restricted_recipient,
            "followers_on_zero" to R.string.chat_notice_followers_on_zero,
            "usage_unhost" to R.string.usage_unhost,
            "host_off" to R.string.chat_notice_host_off,
            "no_help" to R.string.chat_notice_no_help,
            "usage_ban" to R.string.usage_ban,
            "usage_block" to R.string.usage_block,
            "usage_clear" to R.string.usage_clear,
            "usage_color" to R.string.usage_color,
            "usage_commercial" to R.string.usage_commercial,
            "usage_disconnect" to R.string.usage_disconnect,
            "usage_emote_only_off" to R.string.usage_emote_only_off,
            "usage_emote_only_on" to R.string.usage_emote_only_on,
            "usage_followers_off" to R.string.usage_followers_off,
            "usage_followers_on" to R.string.usage_followers_on,
            "usage_host" to R.string.usage_host,
            "usage_marker" to R.string.usage_marker,
            "usage_me" to R.string.usage_me,
            "usage_mod" to R.string.usage_mod,
            "usage_mods" to R.string.usage_mods,
            "usage_r9k_off" to R.string.usage_r9k_off,
            "usage_r9k_on" to R.string.usage_r9k_on,
            "usage_raid" to R.string.usage_raid,
            "usage_slow_off" to R.string.usage_slow_off,
            "usage_slow_on" to R.string.usage_slow_on,
            "usage_subs_off" to R.string.usage_subs_off,
            "usage_subs_on" to R.string.usage_subs_on,
            "usage_timeout" to R.string.usage_timeout,
            "usage_unban" to R.string.usage_unban,
            "usage_unblock" to R.string.usage_unblock,
            "usage_unmod" to R.string.usage_unmod,
            "usage_unraid" to R.string.usage_unraid,
            "usage_untimeout" to R.string.usage_untimeout,
            "usage_unvip" to R.string.usage_unvip,
            "usage_user" to R.string.usage_user,
            "usage_vip" to R.string.usage_vip,
            "usage_vips" to R.string.usage_vips,
            "no_permission" to R.string.chat_notice_no_permission,
            "raid_error_self" to R.string.raid_error_self,
            "raid_error_already_raiding" to R.string.raid_error_already_raiding,
            "raid_error_forbidden" to R.string.raid_error_forbidden,
            "raid_error_too_many_viewers" to R.string.raid_error_too_many_viewers,
            "raid_error_unexpected" to R.string.raid_error_unexpected,
            "unraid_error_no_active_raid" to R.string.unraid_error_no_active_raid,
            "raid_notice_mature" to R.string.raid_notice_mature,
            "raid_notice_restricted_chat" to R.string.raid_notice_restricted_chat,
            "msg_ratelimit" to R.string.chat_error_notice_msg_ratelimit,
            "msg_duplicate" to R.string.chat_error_notice_msg_duplicate,
            "msg_subsonly" to R.string.chat_error_notice_msg_subonly,
            "msg_emoteonly" to R.string.chat_error_emote_only_mode,
            "msg_verified_email" to R.string.chat_error_msg_verified_email,
            "msg_r9k" to R.string.chat_error_notice_msg_r9k,
            "msg_channel_suspended" to R.string.chat_error_msg_channel_suspended,
            "msg_suspended" to R.string.chat_error_msg_suspended,
            "msg_rejected" to R.string.chat_error_msg_rejected,
            "msg_rejected_mandatory" to R.string.rooms_error_chat_inappropriate,
            "msg_requires_verified_phone_number" to R.string.chat_error_msg_requires_verified_phone_number,
            "msg_banned_email_alias" to R.string.chat_error_msg_msg_banned_email_alias,
            "msg_banned_phone_number_alias" to R.string.chat_error_msg_banned_phone_number_alias,
            "msg_bad_characters" to R.string.chat_error_msg_bad_characters,
            "msg_channel_blocked" to R.string.chat_error_msg_channel_blocked,
            "bad_commercial_error" to R.string.commercial_error_notice,
            "bad_ban_broadcaster" to R.string.chat_notice_bad_ban_broadcaster
        )

        /**
         * Notice ids whose default text carries one value. Each pattern has exactly one capture
         * group, which getParametrizedString relies on, and the captured text becomes the single
         * format argument of the string resource. An unescaped dot in these patterns matches any
         * character, so for "Now hosting foo." the greedy group backs off one character and yields
         * "foo".
         */
        private val localizableParameterizedNotices: Map<String, ParameterizedLocalizableNotice> =
            mapOf(
                "host_on" to ParameterizedLocalizableNotice(
                    "Now hosting (.*).",
                    R.string.chat_notice_host_on
                ),
                "bad_mod_mod" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) is already a moderator of this channel.",
                    R.string.chat_notice_bad_mod_mod
                ),
                "hosts_remaining" to ParameterizedLocalizableNotice(
                    "([0-9]+) host commands remaining this half hour.",
                    R.string.chat_notice_hosts_remaining
                ),
                "host_target_went_offline" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) has gone offline. Exiting host mode.",
                    R.string.chat_notice_host_target_went_offline
                ),
                "mod_success" to ParameterizedLocalizableNotice(
                    "You have added ([A-Za-z0-9_]+) as a moderator of this channel.",
                    R.string.chat_notice_mod_success
                ),
                "msg_timedout" to ParameterizedLocalizableNotice(
                    "You are timed out for ([0-9]+) more seconds.",
                    R.string.chat_notice_msg_timedout
                ),
                "msg_slowmode" to ParameterizedLocalizableNotice(
                    "This room is in slow mode and you are sending messages too quickly. You will be able to talk again in ([0-9]+) seconds.",
                    R.string.chat_notice_msg_slowmode
                ),
                "msg_banned" to ParameterizedLocalizableNotice(
                    "You are permanently banned from talking in ([A-Za-z0-9_]+).",
                    R.string.chat_notice_msg_banned
                ),
                "room_mods" to ParameterizedLocalizableNotice(
                    "The moderators of this channel are: ([A-Za-z0-9_, ]+).",
                    R.string.chat_notice_room_mods
                ),
                "unrecognized_cmd" to ParameterizedLocalizableNotice(
                    "Unrecognized command: \\/(.*)",
                    R.string.chat_notice_unrecognized_cmd
                ),
                "msg_followersonly_zero" to ParameterizedLocalizableNotice(
                    "This room is in followers-only mode. Follow ([A-Za-z0-9_]+) to join the community!",
                    R.string.chat_notice_msg_followersonly_zero
                ),
                "invalid_user" to ParameterizedLocalizableNotice(
                    "Invalid username: ([A-Za-z0-9_]+)",
                    R.string.chat_notice_invalid_username
                ),
                "unmod_success" to ParameterizedLocalizableNotice(
                    "You have removed ([A-Za-z0-9_]+) as a moderator of this channel.",
                    R.string.chat_notice_unmod_success
                ),
                "bad_unban_no_ban" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) is not banned from this channel.",
                    R.string.chat_notice_bad_unban_no_ban
                ),
                "timeout_no_timeout" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) is not timed out from this channel.",
                    R.string.chat_notice_timeout_no_timeout
                ),
                "already_banned" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) is already banned in this channel.",
                    R.string.chat_notice_already_banned
                ),
                "bad_ban_mod" to ParameterizedLocalizableNotice(
                    "You cannot ban moderator ([A-Za-z0-9_]+) unless you are the owner of this channel.",
                    R.string.chat_notice_bad_ban_mod
                ),
                "bad_host_hosting" to ParameterizedLocalizableNotice(
                    "This channel is already hosting ([A-Za-z0-9_]+).",
                    R.string.chat_notice_bad_host_hosting
                ),
                "bad_timeout_mod" to ParameterizedLocalizableNotice(
                    "You cannot timeout moderator ([A-Za-z0-9_]+) unless you are the owner of this channel.",
                    R.string.chat_notice_bad_timeout_mod
                ),
                "bad_mod_banned" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) is banned in this channel. You must unban this user before granting mod status.",
                    R.string.chat_notice_bad_mod_banned
                ),
                "bad_unmod_mod" to ParameterizedLocalizableNotice(
                    "([A-Za-z0-9_]+) is not a moderator of this channel.",
                    R.string.chat_notice_bad_unmod_mod
                )
            )

        /**
         * Same shape as the map above, but the resource is a plurals id, so the captured value
         * must also parse as an Int to choose the quantity form.
         */
        private val localizableParameterizedNoticesWithPlural: Map<String, ParameterizedLocalizableNotice> =
            mapOf(
                "commercial_success" to ParameterizedLocalizableNotice(
                    "Initiating ([0-9]+) second commercial break. Please keep in mind that your stream is still live and not everyone will get a commercial!",
                    R.plurals.chat_notice_commercial_success
                )
            )

        /**
         * Ids that produce an IgnoredChannelNotice instead of any text.
         */
        private val ignoredSystemMessages: Set<String> = setOf(
            "timeout_success",
            "untimeout_success",
            "ban_success",
            "unban_success"
        )

        /**
         * Also mapped to IgnoredChannelNotice; getChannelNoticeMessage treats this set and the one
         * above identically.
         */
        private val messagesHandledElsewhere: Set<String> = setOf(
            "subs_on",
            "subs_off",
            "emote_only_on",
            "emote_only_off",
            "r9k_on",
            "r9k_off",
            "followers_on",
            "followers_off",
            "slow_on",
            "slow_off"
        )
    }

    /**
     * Convert a raw ChannelNotice into an optional message which is localized where possible
     *
     * @param noticeId Notice id
     * @param params List of key-value params received as part of the notice
     */
    fun getChannelNoticeMessage(noticeId: String, params: Map<String, String>): ChannelNotice? {
        // Branches are tried in order and the first match wins, so an id in an ignore set never
        // reaches the lookups below, and an id in localizableNotices never reaches the
        // parameterized tables.
        when {
            messagesHandledElsewhere.contains(noticeId) ||
                ignoredSystemMessages.contains(noticeId) -> {
                return IgnoredChannelNotice(noticeId)
            }
            // The command-list notice ignores params entirely and never falls back to the default
            // text.
            noticeId == "cmds_available" -> {
                return getCmdsAvailableMessage(noticeId)
            }
            localizableNotices.contains(noticeId) -> {
                // getValue cannot throw here because the contains check just passed.
                val noticeString = context.getString(localizableNotices.getValue(noticeId))
                return RegularChannelNotice(noticeId, noticeString)
            }
            // Parameterized lookups need the default text because the value is extracted from it.
            // An id the helper allows but that is absent from both maps falls out of this branch
            // with no result and reaches the fallback.
            experimentHelper.getAllowedLocalizableParametrizedNoticeIds().contains(noticeId) && params.containsKey(
                "_defaultText"
            ) -> {
                when {
                    localizableParameterizedNotices.contains(noticeId) -> {
                        val paramMessage = getParametrizedString(noticeId, params, false)
                        // A failed or empty extraction is not formatted into a broken string;
                        // control drops out of the when to the default-text fallback below.
                        if (!paramMessage.isNullOrEmpty()) {
                            val regularNotice =
                                context.getString(
                                    localizableParameterizedNotices.getValue(noticeId).stringRes,
                                    paramMessage
                                )
                            return RegularChannelNotice(noticeId, regularNotice)
                        }
                    }
                    localizableParameterizedNoticesWithPlural.contains(noticeId) -> {
                        val paramMessage = getParametrizedString(noticeId, params, true)
                        // Example: default text "Initiating 30 second commercial break. ..." gives
                        // paramMessage "30" and count 30. That count selects the plural form, and
                        // paramMessage is also passed as the format argument, still as a String. A
                        // capture too long to fit in an Int leaves count null, so the notice falls
                        // through to the fallback.
                        val count = paramMessage?.toIntOrNull()
                        if (!paramMessage.isNullOrEmpty() && count != null) {
                            val pluralInfo =
                                localizableParameterizedNoticesWithPlural.getValue(noticeId)
                            val regularNotice = context.resources.getQuantityString(
                                pluralInfo.stringRes,
                                count,
                                paramMessage
                            )
                            return RegularChannelNotice(noticeId, regularNotice)
                        }
                    }
                }
            }
        }

        // Not localized: fall back to the default text received with the notice, if any.
        if (params.containsKey("_defaultText")) {
            val unlocalizedMsg = params.getValue("_defaultText")
            return UnlocalizedChannelNotice(noticeId, unlocalizedMsg)
        }

        // Reached only when the notice was neither handled above nor carried "_defaultText", so
        // callers receive null for such notices.
        return null
    }

    private fun getCmdsAvailableMessage(noticeId: String): ChannelNotice {
        // Fetched on each call; the user's language code is the only format argument for both
        // strings below.
        val userLanguageCode = LocaleUtil.create().getUserLanguageCode()

        // Giving strings to the UI with a user/mod distinction.
        val userCommands = context.getString(R.string.help_command_as_user, userLanguageCode)
        val modRole = context.getString(R.string.help_command_as_mod, userLanguageCode)
        // Both the user and the mod variant are returned together; choosing which one to show is
        // left to whoever receives the notice.
        return ModVariableChannelNotice(noticeId, userCommands, modRole)
    }

    /**
     * Returns the text of the single capture group found in the notice's default text. It returns
     * null when the id has no entry in the chosen map or when the pattern does not occur.
     * Precondition: params must contain "_defaultText", because getValue throws
     * NoSuchElementException otherwise; getChannelNoticeMessage checks this before calling.
     */
    internal fun getParametrizedString(
        noticeId: String,
        params: Map<String, String>,
        shouldUsePluralPattern: Boolean
    ): String? {
        // The flag picks which table to consult, so an id present only in the other table yields
        // null.
        val map = if (shouldUsePluralPattern) {
            localizableParameterizedNoticesWithPlural
        } else {
            localizableParameterizedNotices
        }
        val regex = map[noticeId] ?: return null

        // Extract the single parameter from the default text
        val defaultMessage = params.getValue("_defaultText")
        // A new Matcher is made per call because it holds per-match state, while the compiled
        // Pattern is shared.
        val matcher = regex.pattern.matcher(defaultMessage)
        // find accepts the pattern anywhere in the text, so extra leading or trailing words do not
        // prevent a match. groupCount reports the pattern's group count rather than anything about
        // this match, so this check only rejects a table entry that has other than one group.
        if (matcher.find() && matcher.groupCount() == 1) {
            // This can be an empty string when the group is (.*). For example, "Unrecognized
            // command: /" yields "", which the caller treats as no match.
            return matcher.group(1)
        }
        return null
    }

    /**
     * Pairs a regex source with a string or plurals resource id.
     */
    private data class ParameterizedLocalizableNotice(
        val patternText: String,
        val stringRes: Int
    ) {
        /**
         * Compiled on first access and reused afterwards; Kotlin's default lazy is synchronized,
         * so concurrent first uses compile it only once.
         */
        val pattern by lazy { Pattern.compile(patternText) }
    }
}
