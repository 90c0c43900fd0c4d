/*
 * Exposes community debug settings as properties stored in the debug SharedPreferences, each
 * through a delegate given a key from the companion and a default. Reads and writes go through the
 * delegate rather than a backing field, so callers such as the presenter just assign properties.
 * One integer setting sits beside the Boolean flags. The onboarding reset reaches into a separate
 * community points preferences file instead of the debug one.
 */
package tv.twitch.android.shared.community.debug

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.preferences.DebugBooleanDelegate
import tv.twitch.android.preferences.DebugIntDelegate
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile

class CommunityDebugSharedPreferences @Inject constructor(
    context: Context,
    @Named("DebugPrefs") sharedPrefs: SharedPreferences,
    private val communityPointsPrefs: CommunityPointsPreferencesFile
) : SharedPreferencesFile(context, sharedPrefs) {

    /**
     * Stored key strings; renaming one stops the property from reading values already saved under
     * the old key.
     */
    companion object {
        const val ENABLE_DEBUG_PREDICTIONS = "EnableDebugPredictions"
        const val ENABLE_DEBUG_MULTI_OPTION_PREDICTIONS = "EnableDebugMultiOptionPredictions"
        const val ENABLE_DEBUG_HIGHLIGHTS = "EnableDebugHighlights"
        const val ENABLE_DEBUG_ENTRY_TO_CHAT_SETTINGS = "EnableDebugChatSettingsEntry"
        const val ENABLE_DEBUG_PRIVATE_CALLOUTS = "EnableDebugPrivateCallouts"
        const val ENABLE_DEBUG_CHAT_SPAMMER = "EnableDebugChatSpammer"
        const val DEBUG_EMOTE_ANIMATION_DURATION_MS = "EmoteAnimationDurationInChatMilliseconds"
        const val ENABLE_FAKE_FREEFORM_TAGS = "EnableFakeFreeformTags"
        const val GUEST_STAR_DEBUG_ENABLED_KEY = "GuestStarDebugEnabled"
    }

    /**
     * Default false is passed here, as it is for every Boolean flag in this class.
     */
    var isPredictionsDebugEnabled by DebugBooleanDelegate(
        ENABLE_DEBUG_PREDICTIONS, false
    )

    var isMultiOptionPredictionsDebugEnabled by DebugBooleanDelegate(
        ENABLE_DEBUG_MULTI_OPTION_PREDICTIONS, false
    )

    var isHighlightDebugEnabled by DebugBooleanDelegate(
        ENABLE_DEBUG_HIGHLIGHTS, false
    )

    var isChatSettingsEntryVisible by DebugBooleanDelegate(
        ENABLE_DEBUG_ENTRY_TO_CHAT_SETTINGS, false
    )

    var isPrivateCalloutsDebugEnabled by DebugBooleanDelegate(
        ENABLE_DEBUG_PRIVATE_CALLOUTS, false
    )

    var isChatSpammerDebugEnabled by DebugBooleanDelegate(
        ENABLE_DEBUG_CHAT_SPAMMER, false
    )

    /**
     * Integer setting with default 5000 under a key named in milliseconds; it is not part of the
     * presenter's State.
     */
    var emoteAnimationDurationOverwriteInChat by DebugIntDelegate(
        DEBUG_EMOTE_ANIMATION_DURATION_MS,
        5000
    )

    fun resetCommunityPointsOnboardingState() {
        // Removes only this one key from the community points file; other entries in that file are
        // left as they are.
        communityPointsPrefs.remove("community_points_onboarding")
    }

    var isFakeFreeformTagsEnabled by DebugBooleanDelegate(ENABLE_FAKE_FREEFORM_TAGS, false)

    var isGuestStarDebugEnabled by DebugBooleanDelegate(GUEST_STAR_DEBUG_ENABLED_KEY, false)
}
