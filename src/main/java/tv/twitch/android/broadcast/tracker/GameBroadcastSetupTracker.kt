/*
 * Records analytics for each step of setting up a mobile game broadcast: eligibility, permissions,
 * category choice, ingest test, config and stream quality. Page views and UI interactions go to
 * PageViewTracker under the fixed page "mobile_game_broadcast". The step is sent as the section,
 * taken from the BroadcastSetupScreen's trackingString. Richer data, such as granted permissions
 * and quality parameters, goes to AnalyticsTracker.trackEvent as key/value maps. Several quality
 * reports share the single event name "mobile_stream_quality" and are told apart by their action,
 * sub_screen and item keys. Only the two injected trackers are held, so no call order is required.
 */
package tv.twitch.android.broadcast.tracker

import javax.inject.Inject
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityOption
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class GameBroadcastSetupTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker
) {

    /**
     * Each page-view method only picks a screen. For example, this sends page
     * "mobile_game_broadcast" with section "mb_stream_eligibility".
     */
    fun trackEligibilityPageView() = trackPageView(BroadcastSetupScreen.BroadcastEligibility)
    fun trackStreamIneligibilityPageView() =
        trackPageView(BroadcastSetupScreen.BroadcastStreamIneligibility)

    fun trackTwoFactorAuthRequiredPageView() =
        trackPageView(BroadcastSetupScreen.TwoFactorAuthRequired)

    fun trackGoToSupportTapped() {
        trackTapUiInteraction(
            "twitch_support",
            BroadcastSetupScreen.BroadcastEligibility
        )
    }

    fun trackPermissionsPageView() = trackPageView(BroadcastSetupScreen.Permissions)
    fun trackEnableMicrophoneTapped() =
        trackTapUiInteraction("enable_microphone", BroadcastSetupScreen.Permissions)

    fun trackEnableDrawOverAppsTapped() =
        trackTapUiInteraction("enable_draw_over_apps", BroadcastSetupScreen.Permissions)

    /**
     * The screen comes from the caller, so the same "enable_two_factor" component can be reported
     * under whichever setup screen showed the prompt.
     */
    fun trackEnable2FATapped(screen: BroadcastSetupScreen) {
        trackTapUiInteraction("enable_two_factor", screen)
    }

    fun trackOpenDrawOnAppsSettingsTapped() = trackTapUiInteraction(
        "open_draw_on_apps_settings",
        BroadcastSetupScreen.Permissions
    )

    /**
     * All four flags go out together as one event, so a single report captures the whole
     * permission state at that moment.
     */
    fun trackPermissionsGranted(
        micGranted: Boolean,
        drawOverAppsGranted: Boolean,
        twoFactorGranted: Boolean,
        eligibleToStream: Boolean
    ) {
        analyticsTracker.trackEvent(
            MOBILE_GAME_BROADCAST_PERMISSIONS_EVENT,
            mapOf(
                "mic_granted" to micGranted,
                "draw_over_apps_granted" to drawOverAppsGranted,
                "two_factor_granted" to twoFactorGranted,
                "eligible_to_stream" to eligibleToStream
            )
        )
    }

    fun trackCategorySelectionPageView() = trackPageView(BroadcastSetupScreen.CategorySelection)
    /**
     * Differs from trackCategorySelected only in the component name ("tap_category" against
     * "select_category"). Both send content null and put category, list position and source into
     * extra analytics.
     */
    fun trackCategoryTapped(category: String, position: Int, source: String) {
        trackTapUiInteraction(
            component = TAP_CATEGORY,
            screen = BroadcastSetupScreen.CategorySelection,
            value = null,
            extraAnalytics = hashMapOf(
                "category" to category,
                "position" to position,
                "source" to source
            )
        )
    }

    fun trackCategorySelected(category: String, position: Int, source: String) {
        trackTapUiInteraction(
            component = SELECT_CATEGORY,
            screen = BroadcastSetupScreen.CategorySelection,
            value = null,
            extraAnalytics = hashMapOf(
                "category" to category,
                "position" to position,
                "source" to source
            )
        )
    }

    /**
     * The list of pending call names is attached unchanged under "pending_network_calls"; an empty
     * list is still sent.
     */
    fun trackCategoryBackButtonTapped(pendingNetworkCalls: List<String>) {
        trackTapUiInteraction(
            component = TAP_CATEGORY_BACK_BUTTON,
            screen = BroadcastSetupScreen.CategorySelection,
            value = null,
            extraAnalytics = hashMapOf(
                PENDING_NETWORK_CALLS to pendingNetworkCalls
            )
        )
    }

    fun trackStreamTipsPageView() = trackPageView(BroadcastSetupScreen.ScreenTips)
    fun trackIngestTestProgressPageView() = trackPageView(BroadcastSetupScreen.IngestProgress)
    fun trackIngestTestRerunPageView() = trackPageView(BroadcastSetupScreen.IngestTestRerun)
    /**
     * Reuses the "rerun_network_test" component but always files it under the ingest progress
     * section. trackRerunNetworkTestTapped sends the same component under a screen chosen by the
     * caller.
     */
    fun trackIngestTestTryAgainTapped() =
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_RERUN_NETWORK_TEST, BroadcastSetupScreen.IngestProgress)

    fun trackConfigPageView() = trackPageView(BroadcastSetupScreen.Config)
    fun trackShareStreamTapped() =
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_SELECT_SHARE_CLICK, BroadcastSetupScreen.Config)

    /**
     * Calls uiInteraction directly because the action is the new toggle state, "on" or "off",
     * rather than "tap". It also adds a location of the form "mobile_game_broadcast#mb_config".
     */
    fun trackSaveBroadcastsToggled(isChecked: Boolean) {
        val mbSaveState = if (isChecked) {
            "on"
        } else {
            "off"
        }
        pageViewTracker.uiInteraction(
            pageName = MOBILE_GAME_BROADCAST,
            action = mbSaveState,
            section = BroadcastSetupScreen.Config.trackingString,
            object_ = "save_broadcasts_toggle",
            session_id = analyticsTracker.appSessionId,
            extra_analytics = hashMapOf(
                "location" to
                    "$MOBILE_GAME_BROADCAST#${BroadcastSetupScreen.Config.trackingString}"
            )
        )
    }

    fun trackOpenHudTapped() =
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_OPEN_HUD_CLICK, BroadcastSetupScreen.Config)

    fun trackStreamTipsTapped() = trackTapUiInteraction(
        MOBILE_GAME_BROADCAST_STREAM_TIPS_MENU_ITEM_CLICK,
        BroadcastSetupScreen.Config
    )

    /**
     * The chosen category travels in extra analytics, and content stays null.
     */
    fun trackLaunchSelectedGame(category: String) = trackTapUiInteraction(
        MOBILE_GAME_BROADCAST_LAUNCH_GAME_CLICK,
        BroadcastSetupScreen.Config,
        extraAnalytics = hashMapOf(
            "category" to category
        )
    )

    /**
     * Taking BroadcastSetupScreen.Quality limits the section to the simple or advanced quality
     * screens.
     */
    fun trackQualityConfigPageView(screen: BroadcastSetupScreen.Quality) {
        trackPageView(screen)
    }

    fun trackResolutionChangeTapped(resolution: String, screen: BroadcastSetupScreen.Quality) {
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_SELECT_RESOLUTION, screen, resolution)
    }

    /**
     * Numbers are sent as text in the content field, so a frame rate of 60 is reported as "60".
     * trackBitrateChangeTapped does the same for bitrate.
     */
    fun trackFrameRateChangeTapped(newFrameRate: Int, screen: BroadcastSetupScreen.Quality) {
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_SELECT_FPS, screen, newFrameRate.toString())
    }

    fun trackBitrateChangeTapped(newBitrate: Int, screen: BroadcastSetupScreen.Quality) {
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_SELECT_BITRATE, screen, newBitrate.toString())
    }

    fun trackRecommendedParamsTapped(screen: BroadcastSetupScreen.Quality) {
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_SELECT_SUGGESTED_QUALITY, screen)
    }

    fun trackShowSimpleSettingsTapped(screen: BroadcastSetupScreen.Quality) {
        trackTapUiInteraction(
            component = MOBILE_GAME_BROADCAST_SHOW_SIMPLE_SETTINGS,
            screen = screen
        )
    }

    fun trackShowAdvancedSettingsTapped() {
    }

    fun trackRerunNetworkTestTapped(screen: BroadcastSetupScreen) {
        trackTapUiInteraction(MOBILE_GAME_BROADCAST_RERUN_NETWORK_TEST, screen)
    }

    /**
     * Sends the current quality values under keys named "bitrate_changed", "frame_rate_changed"
     * and "resolution", using the resolution's analyticsName. A null ingest server model or simple
     * option puts null into the map rather than omitting the key. isFromNetworkTest defaults to
     * false and option to null.
     */
    fun trackStreamQualityOptionsChanged(
        qualityParams: StreamQualityParams,
        model: IngestServerModel?,
        isFromNetworkTest: Boolean = false,
        qualityScreen: BroadcastSetupScreen.Quality,
        option: SimpleQualityOption? = null
    ) {
        analyticsTracker.trackEvent(
            MOBILE_STREAM_QUALITY_OPTIONS_CHANGED,
            mapOf(
                "is_from_network_test" to isFromNetworkTest,
                "bitrate_changed" to qualityParams.bitrate,
                "frame_rate_changed" to qualityParams.frameRate,
                "resolution" to qualityParams.resolution.analyticsName,
                "ingest_server" to model?.serverName,
                "screen_name" to qualityScreen.trackingString,
                "simple_option" to option?.analyticsName
            )
        )
    }

    /**
     * This and the following quality methods go through trackMobileStreamQualityEvent. Each builds
     * the map that separates its report from the others under the shared event name. Here action
     * "tap" and the preset as item mark a preset choice.
     */
    fun trackPresetChangeTapped(preset: String, screen: BroadcastSetupScreen.Quality) {
        trackMobileStreamQualityEvent(
            mapOf(
                "action" to "tap",
                "screen" to MOBILE_GAME_BROADCAST,
                "sub_screen" to screen.trackingString,
                "item" to preset
            )
        )
    }

    /**
     * A view of the network warning, carrying the measured bitrate instead of an item.
     */
    fun trackNetworkQualityWarningShown(networkBitrate: Int) {
        trackMobileStreamQualityEvent(
            mapOf(
                "action" to "view",
                "screen" to MOBILE_GAME_BROADCAST,
                "sub_screen" to "network_quality_warning",
                "network_bitrate" to networkBitrate
            )
        )
    }

    /**
     * Reports the user's settings next to the recommended ones so the gap that triggered the
     * warning can be read from one event. Both resolutions are sent as their dimension heights.
     */
    fun trackSelectedStreamQualityWarningShown(
        selectedParams: StreamQualityParams,
        recommendedParams: StreamQualityParams
    ) {
        trackMobileStreamQualityEvent(
            mapOf(
                "action" to "view",
                "screen" to MOBILE_GAME_BROADCAST,
                "sub_screen" to "selected_stream_quality_warning",
                "suggested_bitrate" to recommendedParams.bitrate,
                "suggested_frame_rate" to recommendedParams.frameRate,
                // Trimmed off aspect ratio
                "suggested_resolution" to recommendedParams.resolution.dimensions.height,
                "selected_bitrate" to selectedParams.bitrate,
                "selected_frame_rate" to selectedParams.frameRate,
                "selected_resolution" to selectedParams.resolution.dimensions.height
            )
        )
    }

    /**
     * Uses the same sub_screen as the warning view and records the chosen button as item:
     * "launch_anyway" when launchAnyway is true, otherwise "adjust_quality".
     */
    fun trackStreamQualityWarningInteraction(launchAnyway: Boolean) {
        trackMobileStreamQualityEvent(
            mapOf(
                "action" to "tap",
                "screen" to MOBILE_GAME_BROADCAST,
                "sub_screen" to "selected_stream_quality_warning",
                "item" to if (launchAnyway) {
                    "launch_anyway"
                } else {
                    "adjust_quality"
                }
            )
        )
    }

    /**
     * Taken at launch from the config screen, marked with item "launch". It combines the selected
     * and recommended parameters with the measured network bitrate in a single event.
     */
    fun trackLaunchGameSnapshot(
        selectedParams: StreamQualityParams,
        recommendedParams: StreamQualityParams,
        networkBitrate: Int
    ) {
        trackMobileStreamQualityEvent(
            mapOf(
                "action" to "view",
                "screen" to MOBILE_GAME_BROADCAST,
                "sub_screen" to BroadcastSetupScreen.Config.trackingString,
                "item" to VALUE_ITEM_TYPE_LAUNCH,
                "suggested_bitrate" to recommendedParams.bitrate,
                "suggested_frame_rate" to recommendedParams.frameRate,
                // Trimmed off aspect ratio
                "suggested_resolution" to recommendedParams.resolution.dimensions.height,
                "selected_bitrate" to selectedParams.bitrate,
                "selected_frame_rate" to selectedParams.frameRate,
                "selected_resolution" to selectedParams.resolution.dimensions.height,
                "network_bitrate" to networkBitrate
            )
        )
    }

    /**
     * Shared path for tap interactions on the "mobile_game_broadcast" page. value becomes the
     * content field and extraAnalytics is passed through unchanged. Both default to null. The
     * session id is read from analyticsTracker on every call.
     */
    private fun trackTapUiInteraction(
        component: String,
        screen: BroadcastSetupScreen,
        value: String? = null,
        extraAnalytics: HashMap<String, Any?>? = null
    ) {
        pageViewTracker.uiInteraction(
            pageName = MOBILE_GAME_BROADCAST,
            action = "tap",
            section = screen.trackingString,
            object_ = component,
            content = value,
            session_id = analyticsTracker.appSessionId,
            extra_analytics = extraAnalytics
        )
    }

    /**
     * Page views carry only the fixed page name and the screen's section, with no session id or
     * extra data.
     */
    private fun trackPageView(screen: BroadcastSetupScreen) {
        pageViewTracker.pageView(
            pageName = MOBILE_GAME_BROADCAST,
            section = screen.trackingString
        )
    }

    /**
     * Sends the caller's map as given under the single "mobile_stream_quality" event name.
     */
    private fun trackMobileStreamQualityEvent(
        params: Map<String, Any?>
    ) {
        analyticsTracker.trackEvent(
            MOBILE_STREAM_QUALITY_EVENT,
            params
        )
    }

    /**
     * Each object supplies the section string used in page views and interactions. Quality is
     * itself sealed, so methods that take Quality accept only Simple or Advanced. Code that takes
     * the whole BroadcastSetupScreen accepts those two as well.
     */
    sealed class BroadcastSetupScreen(val trackingString: String) {
        object BroadcastEligibility : BroadcastSetupScreen("mb_stream_eligibility")
        object BroadcastStreamIneligibility : BroadcastSetupScreen("mb_stream_ineligibility")
        object TwoFactorAuthRequired : BroadcastSetupScreen("mb_two_factor_auth_required")
        object Permissions : BroadcastSetupScreen("mb_permissions")
        object CategorySelection : BroadcastSetupScreen("mb_category")
        object ScreenTips : BroadcastSetupScreen("mb_stream_tips")
        object IngestProgress : BroadcastSetupScreen("mb_ingest_test")
        object IngestTestRerun : BroadcastSetupScreen("mb_ingest_test_rerun")
        object Config : BroadcastSetupScreen("mb_config")
        sealed class Quality(trackingString: String) : BroadcastSetupScreen(trackingString) {
            object Simple : Quality("mb_simple_quality")
            object Advanced : Quality("mb_advanced_quality")
        }
    }

    /**
     * Holds the event names passed to trackEvent, the component names sent as the interaction
     * object, and the key and value strings used in the quality maps. All are private to this
     * tracker.
     */
    companion object {
        // events
        private const val MOBILE_STREAM_QUALITY_OPTIONS_CHANGED = "stream_quality_options_changed"
        private const val MOBILE_GAME_BROADCAST_PERMISSIONS_EVENT = "game_broadcast_permissions"
        private const val TAP_CATEGORY = "tap_category"
        private const val TAP_CATEGORY_BACK_BUTTON = "tap_category_back_button"
        private const val SELECT_CATEGORY = "select_category"
        private const val MOBILE_STREAM_QUALITY_EVENT = "mobile_stream_quality"
        private const val MOBILE_GAME_BROADCAST = "mobile_game_broadcast"
        private const val MOBILE_GAME_BROADCAST_RERUN_NETWORK_TEST = "rerun_network_test"
        private const val MOBILE_GAME_BROADCAST_SHOW_SIMPLE_SETTINGS = "show_simple_settings"
        private const val MOBILE_GAME_BROADCAST_SELECT_RESOLUTION = "select_resolution"
        private const val MOBILE_GAME_BROADCAST_SELECT_FPS = "select_fps"
        private const val MOBILE_GAME_BROADCAST_SELECT_BITRATE = "select_bitrate"
        private const val MOBILE_GAME_BROADCAST_SELECT_SUGGESTED_QUALITY = "select_suggested_quality"

        private const val MOBILE_GAME_BROADCAST_SELECT_SHARE_CLICK = "select_share_pre"
        private const val MOBILE_GAME_BROADCAST_OPEN_HUD_CLICK = "open_streamer_hud"
        private const val MOBILE_GAME_BROADCAST_STREAM_TIPS_MENU_ITEM_CLICK =
            "tap_menu_item_stream_tips"
        private const val MOBILE_GAME_BROADCAST_LAUNCH_GAME_CLICK = "launch_game"

        // param values
        private const val VALUE_ITEM_TYPE_LAUNCH = "launch"

        // param keys
        private const val PENDING_NETWORK_CALLS = "pending_network_calls"
    }
}
