/*
 * Builds tap-type UI interaction analytics events for the player settings subscreen and hands each
 * one to the injected page view tracker. Every public method starts from createDefaultBuilder,
 * which fixes the screen name, subscreen and interaction type. The method then adds an item name
 * and, depending on the action, a cell name or a target user id before building and sending the
 * event. The class keeps no mutable state, only the two constructor values, so its methods can be
 * called in any order and any number of times.
 */
package tv.twitch.android.feature.theatre

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.preferences.BackgroundAudioSetting

/**
 * The screen name comes from the binding qualified as "screenName", so the same tracker reports
 * under whichever screen injects it.
 */
class PlayerSettingsTracker @Inject constructor(
    private val mPageViewTracker: PageViewTracker,
    @Named("screenName") private val screenName: String
) {

    /**
     * The quality label is sent unchanged as the cell name, so whatever string the caller shows
     * the user is what gets recorded.
     */
    fun trackQualityOption(selectedQuality: String) {
        mPageViewTracker.uiInteraction(
            createDefaultBuilder()
                .setCellName(selectedQuality)
                .setItemName(ITEM_NAME_OPTIONS).build()
        )
    }

    fun trackAudioOnly() {
        mPageViewTracker.uiInteraction(
            createDefaultBuilder()
                .setCellName(CELL_NAME_AUDIO_ONLY)
                .setItemName(ITEM_NAME_OPTIONS).build()
        )
    }

    fun trackChatOnly() {
        mPageViewTracker.uiInteraction(
            createDefaultBuilder()
                .setCellName(CELL_NAME_CHAT_ONLY)
                .setItemName(ITEM_NAME_OPTIONS).build()
        )
    }

    /**
     * Only the item name is set here, with no cell name, so this event records just that the
     * report button was tapped.
     */
    fun trackReportAnIssue() {
        mPageViewTracker.uiInteraction(
                createDefaultBuilder()
                        .setItemName(ITEM_NAME_REPORT_PLAYBACK_ISSUE_BUTTON).build()

        )
    }

    /**
     * The chosen option name is recorded as the cell, tying the submit event to the specific issue
     * the user picked.
     */
    fun trackReportAnIssueSubmit(optionName: String) {
        mPageViewTracker.uiInteraction(
                createDefaultBuilder()
                        .setItemName(ITEM_NAME_REPORT_PLAYBACK_ISSUE_SUBMIT)
                        .setCellName(optionName).build()

        )
    }

    /**
     * This event carries a target user id instead of a cell name, identifying who is being
     * reported.
     */
    fun trackReportAbuse(targetUserId: Int) {
        mPageViewTracker.uiInteraction(
            createDefaultBuilder()
                .setItemName(ITEM_NAME_REPORT_ABUSE_BUTTON)
                .setTargetUserId(targetUserId).build()
        )
    }

    fun trackAutoPopoutChanged(isOn: Boolean) {
        // The boolean maps to one of two distinct cell names, for example true gives "pop_out_on",
        // so on and off show up as separate cells under the same options item.
        val cellName = if (isOn)
            CELL_NAME_AUTO_POP_OUT_ON
        else
            CELL_NAME_AUTO_POP_OUT_OFF
        mPageViewTracker.uiInteraction(
            createDefaultBuilder()
                .setCellName(cellName)
                .setItemName(ITEM_NAME_OPTIONS).build()
        )
    }

    fun trackBackgroundAudioChanged(setting: BackgroundAudioSetting) {
        // This when is used as an expression and has no else branch, so it must cover every
        // BackgroundAudioSetting value, and adding a new value will fail to compile until it is
        // mapped here.
        val cellName = when (setting) {
            BackgroundAudioSetting.HeadphonesSpeaker -> CELL_NAME_BACKGROUND_AUDIO_HEADPHONES_SPEAKER
            BackgroundAudioSetting.Always -> CELL_NAME_BACKGROUND_AUDIO_ALWAYS
            BackgroundAudioSetting.Never -> CELL_NAME_BACKGROUND_AUDIO_NEVER
        }
        mPageViewTracker.uiInteraction(
            createDefaultBuilder()
                .setCellName(cellName)
                .setItemName(ITEM_NAME_OPTIONS).build()
        )
    }

    /**
     * A fresh builder is created on each call so that fields set for one event never carry over
     * into the next.
     */
    private fun createDefaultBuilder(): UiInteractionEvent.Builder {
        return UiInteractionEvent.Builder()
            .setScreenName(screenName)
            .setSubscreen(SUBSCREEN_PLAYER_SETTINGS)
            .setInteractionType(INTERACTION_TYPE_TAP)
    }

    /**
     * These strings are the identifiers written into analytics events, so changing one changes
     * what is reported.
     */
    companion object {
        private const val SUBSCREEN_PLAYER_SETTINGS = "player_settings"
        private const val ITEM_NAME_OPTIONS = "broadcast_video_audio_options"
        private const val CELL_NAME_AUDIO_ONLY = "audio_only"
        private const val CELL_NAME_CHAT_ONLY = "chat_only"
        private const val INTERACTION_TYPE_TAP = "tap"
        private const val ITEM_NAME_REPORT_ABUSE_BUTTON = "report_user"
        private const val ITEM_NAME_REPORT_PLAYBACK_ISSUE_BUTTON = "report_playback_issue"
        private const val ITEM_NAME_REPORT_PLAYBACK_ISSUE_SUBMIT = "report_playback_issue_submit"
        private const val CELL_NAME_AUTO_POP_OUT_ON = "pop_out_on"
        private const val CELL_NAME_AUTO_POP_OUT_OFF = "pop_out_off"
        private const val CELL_NAME_BACKGROUND_AUDIO_HEADPHONES_SPEAKER = "background_audio_headphone_speaker"
        private const val CELL_NAME_BACKGROUND_AUDIO_ALWAYS = "background_audio_always"
        private const val CELL_NAME_BACKGROUND_AUDIO_NEVER = "background_audio_never"
    }
}
