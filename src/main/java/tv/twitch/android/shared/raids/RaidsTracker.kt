/*
 * Sends raid prompt analytics events, one public method per user action. Each goes through the
 * injected AnalyticsTracker with the same set of properties, built from a RaidEventInfo.
 */
package tv.twitch.android.shared.raids

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.raids.pubsub.RaidEventInfo

class RaidsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun raidPromptImpression(raidEventInfo: RaidEventInfo) {
        analyticsTracker.trackEvent(RAIDS_IMPRESSION, createRaidProperties(raidEventInfo))
    }

    fun raidPromptJoin(raidEventInfo: RaidEventInfo) {
        analyticsTracker.trackEvent(RAIDS_JOIN, createRaidProperties(raidEventInfo))
    }

    fun raidPromptLeave(raidEventInfo: RaidEventInfo) {
        analyticsTracker.trackEvent(RAIDS_LEAVE, createRaidProperties(raidEventInfo))
    }

    fun raidPromptCancel(raidEventInfo: RaidEventInfo) {
        analyticsTracker.trackEvent(RAIDS_CANCEL, createRaidProperties(raidEventInfo))
    }

    fun raidPromptExecute(raidEventInfo: RaidEventInfo) {
        analyticsTracker.trackEvent(RAIDS_EXECUTE, createRaidProperties(raidEventInfo))
    }

    fun raidPromptNow(raidEventInfo: RaidEventInfo) {
        analyticsTracker.trackEvent(RAIDS_NOW, createRaidProperties(raidEventInfo))
    }

    /**
     * Builds a new map on each call with the creator user, source channel, target channel and raid
     * identifiers, so each event gets its own map.
     */
    private fun createRaidProperties(raidEventInfo: RaidEventInfo): MutableMap<String, Any> {
        val mapProps = mutableMapOf<String, Any>()
        mapProps[RAID_CREATOR_ID] = raidEventInfo.creatorUserId
        mapProps[RAID_SOURCE_ID] = raidEventInfo.sourceChannelId
        mapProps[RAID_TARGET_ID] = raidEventInfo.targetChannelId
        mapProps[RAID_ID] = raidEventInfo.raidId
        // The raid type is fixed to "now" for every event sent from this class.
        mapProps[RAID_TYPE_PARAM] = "now"
        return mapProps
    }

    companion object {
        /**
         * Event names passed to trackEvent; each public method uses exactly one of them.
         */
        const val RAIDS_LEAVE = "raid_prompt_leave"
        const val RAIDS_JOIN = "raid_prompt_join"
        const val RAIDS_CANCEL = "raid_prompt_cancel"
        const val RAIDS_EXECUTE = "raid_prompt_execute"
        const val RAIDS_NOW = "raid_prompt_now"
        const val RAIDS_IMPRESSION = "raid_prompt_impression"

        /**
         * Property keys filled in by createRaidProperties.
         */
        const val RAID_CREATOR_ID = "raid_creator_id"
        const val RAID_SOURCE_ID = "raid_source_id"
        const val RAID_ID = "raid_id"
        const val RAID_TARGET_ID = "raid_target_id"

        const val RAID_TYPE_PARAM = "raid_type"
    }
}
