/*
 * Stores per-account chat filter toggles in a shared preferences file. Each toggle's key gets the
 * logged-in user's id as a suffix, so accounts on one device keep separate values. A toggle that
 * was never written falls back to a default that is computed once per instance: true only when a
 * cutoff date string is stored and the account was created after that date. The toggles are read
 * together into a ChatFiltersSettings snapshot, and a reset removes the current user's keys so
 * that later reads return to those defaults.
 */
package tv.twitch.android.shared.preferences.chatfilters

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.preferences.NonNullStringDelegate
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.util.CoreDateUtil

class ChatFiltersPreferenceFile @Inject constructor(
    context: Context,
    private val accountManager: TwitchAccountManager,
    private val coreDateUtil: CoreDateUtil
) : SharedPreferencesFile(context, Const.chatFiltersPreferenceName) {

    /**
     * Held under a key without the user-id suffix, so one stored cutoff date serves every account
     * on the device.
     */
    var chatFiltersNewUserCutoffDate by NonNullStringDelegate(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_CUTOFF_DATE)

    /**
     * Evaluated on first access and then cached for the life of this instance, so a later change
     * to the cutoff string or to the creation date read here is not picked up. Example: cutoff
     * "2021-06-01" and an account created on 2021-07-01 gives true, while the same account with an
     * empty cutoff gives false.
     */
    val defaultChatFiltersToEnabled by lazy {
        // The emptiness check short-circuits, so an empty cutoff string is never handed to the
        // date parser.
        chatFiltersNewUserCutoffDate.isNotEmpty() &&
                accountManager.accountCreationDateInMillis > coreDateUtil.getDateInMillis(
            chatFiltersNewUserCutoffDate,
            Const.chatFiltersCutoffDateFormat
        )
    }

    /**
     * An unset per-user value reads as defaultChatFiltersToEnabled, and the four category toggles
     * below follow the same pattern.
     */
    var chatFiltersEnabled: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_ENABLED),
            defaultChatFiltersToEnabled
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_ENABLED),
            value
        )

    var filterIdentityLanguage: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_IDENTITY),
            defaultChatFiltersToEnabled
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_IDENTITY),
            value
        )

    var filterSexuallyExplicitLanguage: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_SEXUALLY_EXPLICIT),
            defaultChatFiltersToEnabled
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_SEXUALLY_EXPLICIT),
            value
        )

    var filterAggressiveLanguage: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_AGGRESSIVE),
            defaultChatFiltersToEnabled
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_AGGRESSIVE),
            value
        )

    var filterProfanity: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_PROFANITY),
            defaultChatFiltersToEnabled
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_PROFANITY),
            value
        )

    /**
     * Builds a new snapshot with five preference reads on every access, so it always reflects
     * writes made since the last read.
     */
    val chatFiltersSettings: ChatFiltersSettings
        get() = ChatFiltersSettings(
            chatFiltersEnabled,
            filterIdentityLanguage,
            filterSexuallyExplicitLanguage,
            filterAggressiveLanguage,
            filterProfanity
        )

    /**
     * This flag also defaults to defaultChatFiltersToEnabled, so for an account created after the
     * cutoff it reads true before anything is written.
     */
    var hasChatFiltersBeenToggled: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_TOGGLED),
            defaultChatFiltersToEnabled
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_TOGGLED),
            value
        )

    /**
     * Unlike the other flags, this one defaults to false whatever the account's creation date.
     */
    var hasTrackedChatFiltersAutoEnrolled: Boolean
        get() = getBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_AUTOENROLL_TRACKED),
            false
        )
        set(value) = updateBoolean(
            getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_AUTOENROLL_TRACKED),
            value
        )

    /**
     * Removes the seven keys of the current user only, so other accounts' values and the shared
     * cutoff date stay in place. Later reads fall back to their defaults.
     */
    fun resetChatFiltersSettings() {
        remove(
            listOf(
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_ENABLED),
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_PROFANITY),
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_IDENTITY),
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_SEXUALLY_EXPLICIT),
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_AGGRESSIVE),
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_TOGGLED),
                getKeyForLoggedInUser(ChatFiltersPreferenceFileKeys.CHAT_FILTERS_AUTOENROLL_TRACKED)
            )
        )
    }

    /**
     * Produces "<key>/<userId>", for example "chat_filters_setting/42" for user id 42. The user id
     * is read on each call, so every accessor follows whichever account is logged in at that
     * moment.
     */
    private fun getKeyForLoggedInUser(key: String) = "$key/${accountManager.userId}"

    companion object {
        object Const {
            /**
             * Pattern passed with the stored cutoff to getDateInMillis, so a cutoff must look like
             * "2021-06-01".
             */
            const val chatFiltersCutoffDateFormat = "yyyy-MM-dd"
            const val chatFiltersPreferenceName = "chatFilters"
        }

        object ChatFiltersPreferenceFileKeys {
            const val CHAT_FILTERS_CUTOFF_DATE = "chat_filters_cutoff_date"
            const val CHAT_FILTERS_ENABLED = "chat_filters_setting"
            const val CHAT_FILTERS_PROFANITY = "chat_filters_profanity_setting"
            const val CHAT_FILTERS_IDENTITY = "chat_filters_identity_setting"
            const val CHAT_FILTERS_SEXUALLY_EXPLICIT = "chat_filters_sexually_explicit_setting"
            const val CHAT_FILTERS_AGGRESSIVE = "chat_filters_aggressive_setting"
            const val CHAT_FILTERS_TOGGLED = "chat_filters_toggled"
            const val CHAT_FILTERS_AUTOENROLL_TRACKED = "chat_filters_autoenroll_tracked"
        }
    }
}
