/*
 * Persists broadcasting settings and one-time UI flags in a SharedPreferences file named
 * "Broadcasting", mostly through property delegates keyed by string constants. Enum-valued
 * settings are stored by constant name and parsed back on read. Bubble positions are split into
 * separate x and y keys for each orientation, and per-type bubble toggles build their key from the
 * alert type. observeBroadcastPreferenceUpdate turns a change listener into a Flowable that emits
 * a freshly read value whenever one watched key changes. The clear and reset methods delete keys,
 * so later reads find no stored value.
 */
package tv.twitch.android.shared.broadcast.preferences

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.models.activityfeed.ActivityFeedLegacyFilterCategory
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.FloatDelegate
import tv.twitch.android.preferences.IntDelegate
import tv.twitch.android.preferences.NonNullStringDelegate
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.StringDelegate
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType
import tv.twitch.android.shared.broadcast.quality.QualitySettingsDestination
import tv.twitch.android.shared.ui.elements.Position
import tv.twitch.android.util.Size

/**
 * The base class receives the file name "Broadcasting" and supplies preferences, getBoolean,
 * getStringOrDefault, updateString, updateBoolean and remove, which are used below.
 */
class BroadcastingSharedPreferences @Inject constructor(context: Context) : SharedPreferencesFile(context, "Broadcasting") {
    var hasShownLegalView by BooleanDelegate("showed_legal_view", false)
    var preferredCameraId by IntDelegate("CameraId", 1)
    var savedStreamTitle by NonNullStringDelegate("streamTitle", "")
    /**
     * Stored under "saved_category_id", a different key from savedStreamCategoryId below, so
     * writing one never changes the other.
     */
    var savedCategoryId by StringDelegate("saved_category_id", null)
    /**
     * Width and height are written as a pair only by setNativeBroadcastResolution and read 0 until
     * it is called.
     */
    private var nativeBroadcastResolutionWidth by IntDelegate("nativeBroadcastResolutionWidth", 0)
    private var nativeBroadcastResolutionHeight by IntDelegate("nativeBroadcastResolutionHeight", 0)
    /**
     * The frame rate and bitrate keys are among the three keys that clearSavedStreamQuality
     * deletes.
     */
    var gameBroadcastFrameRate by IntDelegate(KEY_GAME_BROADCAST_QUALITY_FRAME_RATE, 30)
    var gameBroadcastBitrate by IntDelegate(KEY_GAME_BROADCAST_QUALITY_BITRATE, 3000)
    var gameBroadcastShowViewerCount by BooleanDelegate(KEY_GAME_BROADCAST_VIEWER_COUNT_VISIBLE, true)
    var gameBroadcastShowStreamPreview by BooleanDelegate(KEY_GAME_BROADCAST_STREAM_PREVIEW_VISIBLE, true)
    var didShowGameBroadcastStreamStartBanner by BooleanDelegate(KEY_DID_SHOW_GAME_BROADCAST_START_BANNER, false)
    var hasShownStreamControlsOnboarding by BooleanDelegate(KEY_HAS_SHOWN_STREAM_CONTROLS_ONBOARDING, false)
    var didShowGameBroadcastStreamTipsFragment by BooleanDelegate(KEY_DID_SHOW_GAME_BROADCAST_STREAM_TIPS_FRAGMENT, false)
    var didReceiveStreamControlsChatMessage by BooleanDelegate(KEY_DID_RECEIVE_STREAM_CONTROLS_CHAT_MESSAGE, false)
    var hasShownAutomaticallyMutedToast by BooleanDelegate(KEY_SHOW_AUTOMATICALLY_MUTED_TOAST, false)
    var lastUsedNetworkIp by StringDelegate(KEY_LAST_USED_NETWORK_IP, "")
    /**
     * Held under its own key; shouldShowMessageBubblesOfType does not consult it, so callers have
     * to combine the two themselves.
     */
    var showMessageBubbles by BooleanDelegate(KEY_SHOW_ANY_MESSAGE_BUBBLES, true)
    var savedStreamCategoryId by StringDelegate(KEY_SAVED_STREAM_CATEGORY_ID, null)
    var systemAudioVolumeGain by FloatDelegate(KEY_SYSTEM_AUDIO_VOLUME_GAIN, 0.7f)
    var microphoneVolumeGain by FloatDelegate(KEY_MICROPHONE_VOLUME_GAIN, -1f)

    /**
     * Four separate ints let portrait and landscape keep independent positions; each orientation
     * reads (0, 0) until it is saved.
     */
    private var savedBubbleXPositionPortrait by IntDelegate("bubble_x_position_portrait", 0)
    private var savedBubbleYPositionPortrait by IntDelegate("bubble_y_position_portrait", 0)
    private var savedBubbleXPositionLandscape by IntDelegate("bubble_x_position_landscape", 0)
    private var savedBubbleYPositionLandscape by IntDelegate("bubble_y_position_landscape", 0)

    var lastUsedQualitySettingsDestination: QualitySettingsDestination
        get() {
            // The enum's name string is stored, and SIMPLE's name is the fallback when the key is
            // absent.
            val destName = getStringOrDefault(
                key = KEY_LAST_USED_QUALITY_SETTINGS_DEST,
                defValue = QualitySettingsDestination.SIMPLE.name
            )
            // valueOf throws IllegalArgumentException if the stored name matches no constant, for
            // example after a constant is renamed.
            return QualitySettingsDestination.valueOf(destName)
        }
        set(value) = updateString(KEY_LAST_USED_QUALITY_SETTINGS_DEST, value.name)

    /**
     * Reads null when the key is absent, such as after clearSavedStreamQuality; a stored name that
     * is not a constant makes valueOf throw.
     */
    var gameBroadcastResolution: VideoResolution?
        get() = preferences.getString(KEY_GAME_BROADCAST_QUALITY_RESOLUTION, null)
            ?.let { VideoResolution.valueOf(it) }
        set(value) {
            // A null value hands updateString a null string rather than skipping the write.
            updateString(
                KEY_GAME_BROADCAST_QUALITY_RESOLUTION,
                value?.name
            )
        }

    /**
     * Performs two independent delegate writes, width first and then height.
     */
    fun setNativeBroadcastResolution(value: Size) {
        nativeBroadcastResolutionWidth = value.width
        nativeBroadcastResolutionHeight = value.height
    }

    /**
     * Defaults to true, so a type that has never been toggled shows its bubbles.
     */
    fun shouldShowMessageBubblesOfType(type: StreamControlsAlertType): Boolean {
        return getBoolean(getSharedPrefKeyForMessageBubbleType(type), true)
    }

    fun setMessageBubbleToggle(type: StreamControlsAlertType, shouldShow: Boolean) {
        return updateBoolean(getSharedPrefKeyForMessageBubbleType(type), shouldShow)
    }

    /**
     * Deletes resolution, frame rate and bitrate together, so the whole quality selection is
     * forgotten in one call.
     */
    fun clearSavedStreamQuality() {
        remove(
            listOf(
                KEY_GAME_BROADCAST_QUALITY_RESOLUTION,
                KEY_GAME_BROADCAST_QUALITY_FRAME_RATE,
                KEY_GAME_BROADCAST_QUALITY_BITRATE
            )
        )
    }

    fun resetGameBroadcastStreamStartBanner() = remove(KEY_DID_SHOW_GAME_BROADCAST_START_BANNER)

    fun resetHasShownStreamControlsOnboarding() = remove(KEY_HAS_SHOWN_STREAM_CONTROLS_ONBOARDING)

    /**
     * Emits only later changes to the key for the chosen topic, never the current value on
     * subscribe. LATEST keeps just the newest pending update for a slow consumer.
     */
    fun observeBroadcastPreferenceUpdate(updateTopic: BroadcastPreferenceUpdateTopic): Flowable<BroadcastPreferenceUpdate> {
        return Flowable.create<BroadcastPreferenceUpdate>(
            { emitter ->
                val onSharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    when (updateTopic) {
                        BroadcastPreferenceUpdateTopic.StreamPreviewVisibility -> {
                            if (key == KEY_GAME_BROADCAST_STREAM_PREVIEW_VISIBLE) {
                                // Re-reads the value through the delegate instead of using the
                                // SharedPreferences argument passed to the listener.
                                emitter.onNext(BroadcastPreferenceUpdate.StreamPreviewVisibility(gameBroadcastShowStreamPreview))
                            }
                        }
                        BroadcastPreferenceUpdateTopic.ViewerCountVisibility -> {
                            if (key == KEY_GAME_BROADCAST_VIEWER_COUNT_VISIBLE) {
                                emitter.onNext(BroadcastPreferenceUpdate.ViewerCountVisibility(gameBroadcastShowViewerCount))
                            }
                        }
                    }
                }
                // Unregisters the listener when the subscription is cancelled or disposed.
                // Android's SharedPreferences keeps listeners only weakly, and this lambda holds
                // the strong reference that keeps the listener alive while subscribed.
                emitter.setDisposable(Disposables.fromRunnable {
                    preferences.unregisterOnSharedPreferenceChangeListener(
                        onSharedPreferenceChangeListener
                    )
                })
                // Keys written to this file only fire the listener after it is registered, so
                // writes made before subscribing are not emitted.
                preferences.registerOnSharedPreferenceChangeListener(
                    onSharedPreferenceChangeListener
                )
            },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * The orientation flag selects which stored x/y pair is returned; the two pairs never mix.
     */
    fun getBubblePosition(isPortrait: Boolean): Position {
        return if (isPortrait) {
            Position(savedBubbleXPositionPortrait, savedBubbleYPositionPortrait)
        } else {
            Position(savedBubbleXPositionLandscape, savedBubbleYPositionLandscape)
        }
    }

    /**
     * Writes x and then y for the chosen orientation only; the other orientation's pair is left as
     * it was.
     */
    fun saveBubblePosition(isPortrait: Boolean, bubblePosition: Position) {
        if (isPortrait) {
            savedBubbleXPositionPortrait = bubblePosition.x
            savedBubbleYPositionPortrait = bubblePosition.y
        } else {
            savedBubbleXPositionLandscape = bubblePosition.x
            savedBubbleYPositionLandscape = bubblePosition.y
        }
    }

    /**
     * Because this when is an expression over the alert type with no else branch, a new subtype of
     * StreamControlsAlertType must get a branch here before the code compiles.
     */
    private fun getSharedPrefKeyForMessageBubbleType(type: StreamControlsAlertType): String {
        return when (type) {
            is StreamControlsAlertType.ActivityFeedEvent -> {
                // Compares filterCategoryId with each known category id in order and takes the
                // first match for a fixed key.
                when {
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.Followers.id -> KEY_FOLLOW_BUBBLES
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.Bits.id -> KEY_BITS_BUBBLES
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.Subs.id -> KEY_SUB_BUBBLES
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.GiftedSubs.id -> KEY_SUB_GIFT_BUBBLES
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.Raids.id -> KEY_RAID_BUBBLES
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.Hosts.id -> KEY_HOST_BUBBLES
                    type.filterCategoryId == ActivityFeedLegacyFilterCategory.Rewards.id -> KEY_REWARD_REQUEST_BUBBLES
                    else -> "show_${type.filterCategoryId}_bubbles"
                }
            }
            is StreamControlsAlertType.MutedMicWarning -> KEY_SHOW_MUTED_MIC_BUBBLES
            is StreamControlsAlertType.ChatMessages -> KEY_SHOW_CHAT_MESSAGE_BUBBLES
        }
    }

    /**
     * These strings are the names stored on disk, so changing one makes earlier saved values
     * unreachable through the new key.
     */
    companion object {
        private const val KEY_HAS_SHOWN_STREAM_CONTROLS_ONBOARDING = "has_shown_sm_onboarding"
        private const val KEY_DID_SHOW_GAME_BROADCAST_START_BANNER =
            "did_show_game_broadcast_start_banner"
        private const val KEY_DID_RECEIVE_STREAM_CONTROLS_CHAT_MESSAGE =
            "did_receive_stream_controls_chat_message"
        private const val KEY_GAME_BROADCAST_QUALITY_RESOLUTION =
            "game_broadcast_quality_resolution"
        private const val KEY_GAME_BROADCAST_QUALITY_FRAME_RATE = "game_broadcast_quality_framerate"
        private const val KEY_GAME_BROADCAST_QUALITY_BITRATE = "game_broadcast_quality_bitrate"
        private const val KEY_GAME_BROADCAST_VIEWER_COUNT_VISIBLE =
            "game_broadcast_viewer_count_visible"
        private const val KEY_GAME_BROADCAST_STREAM_PREVIEW_VISIBLE =
            "game_broadcast_stream_preview_visible"
        private const val KEY_LAST_USED_QUALITY_SETTINGS_DEST = "last_used_quality_settings_dest"
        private const val KEY_DID_SHOW_GAME_BROADCAST_STREAM_TIPS_FRAGMENT =
            "did_show_game_broadcast_stream_tips_fragment"
        private const val KEY_LAST_USED_NETWORK_IP = "last_used_network_ip"
        private const val KEY_SHOW_MUTED_MIC_BUBBLES = "show_muted_mic_bubbles"
        private const val KEY_SHOW_CHAT_MESSAGE_BUBBLES = "show_chat_message_bubbles"
        private const val KEY_SHOW_AUTOMATICALLY_MUTED_TOAST = "show_automatically_muted_toast"
        private const val KEY_SHOW_ANY_MESSAGE_BUBBLES = "show_any_message_bubbles"
        private const val KEY_SYSTEM_AUDIO_VOLUME_GAIN = "system_audio_volume_gain"
        private const val KEY_MICROPHONE_VOLUME_GAIN = "microphone_volume_gain"
        private const val KEY_SAVED_STREAM_CATEGORY_ID = "saved_stream_category_id"
        /**
         * The bubble keys below are used only by getSharedPrefKeyForMessageBubbleType for the
         * known activity-feed categories.
         */
        private const val KEY_FOLLOW_BUBBLES = "show_follow_bubbles"
        private const val KEY_BITS_BUBBLES = "show_bits_bubbles"
        private const val KEY_SUB_BUBBLES = "show_sub_bubbles"
        private const val KEY_SUB_GIFT_BUBBLES = "show_sub_gift_bubbles"
        private const val KEY_RAID_BUBBLES = "show_raid_bubbles"
        private const val KEY_HOST_BUBBLES = "show_host_bubbles"
        private const val KEY_REWARD_REQUEST_BUBBLES = "show_reward_request_bubbles"
    }
}
