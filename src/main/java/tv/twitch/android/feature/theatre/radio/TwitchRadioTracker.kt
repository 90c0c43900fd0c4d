/*
 * Reports soundtrack promotion interactions to analytics: each method sends one event with a fixed
 * section, a subsection naming the part of the UI, and an interaction type, plus a track id or
 * category where given.
 */
package tv.twitch.android.feature.theatre.radio

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class TwitchRadioTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * The interaction records the new setting: true logs allow_notifications and false logs
     * mute_notifications.
     */
    fun onNotificationsToggle(isOn: Boolean) {
        analyticsTracker.trackEvent(ITEM_CLICK, mapOf(
            "section" to SECTION_NAME,
            "item_subsection" to "settings",
            "interaction" to if (isOn) "allow_notifications" else "mute_notifications"
        ))
    }

    fun onVideoControlsButtonClicked() {
        analyticsTracker.trackEvent(ITEM_CLICK, mapOf(
            "section" to SECTION_NAME,
            "item_subsection" to "soundtrack_icon",
            "interaction" to "click"
        ))
    }

    /**
     * Display and click of a track change share the track_change subsection and differ only in
     * interaction; a null trackId still goes into the map as the item_id value.
     */
    fun onTrackChangedDisplayed(trackId: String?) {
        analyticsTracker.trackEvent(LINKFIRE_CLICK, mapOf(
            "section" to SECTION_NAME,
            "item_subsection" to "track_change",
            "item_id" to trackId,
            "interaction" to "display"
        ))
    }

    fun onTrackChangedClicked(trackId: String?) {
        analyticsTracker.trackEvent(LINKFIRE_CLICK, mapOf(
            "section" to SECTION_NAME,
            "item_subsection" to "track_change",
            "item_id" to trackId,
            "interaction" to "click"
        ))
    }

    /**
     * This and onSongPanelDisplayed both use the linkfire_panel subsection; only clicks also carry
     * a category, which may be null.
     */
    fun onExternalLinkClicked(trackId: String?, category: String?) {
        analyticsTracker.trackEvent(LINKFIRE_CLICK, mapOf(
            "section" to SECTION_NAME,
            "item_subsection" to "linkfire_panel",
            "item_id" to trackId,
            "category" to category,
            "interaction" to "click"
        ))
    }

    fun onSongPanelDisplayed(songId: String?) {
        analyticsTracker.trackEvent(LINKFIRE_CLICK, mapOf(
            "section" to SECTION_NAME,
            "item_subsection" to "linkfire_panel",
            "item_id" to songId,
            "interaction" to "display"
        ))
    }

    /**
     * All three constants hold the same string, so every method sends its event under the name
     * soundtrack_promotion, and the section field matches that name.
     */
    companion object {
        private const val SECTION_NAME = "soundtrack_promotion"
        private const val ITEM_CLICK = "soundtrack_promotion"
        private const val LINKFIRE_CLICK = "soundtrack_promotion"
    }
}
