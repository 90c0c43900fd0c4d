package tv.twitch.android.shared.analytics

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.core.Display
import tv.twitch.android.shared.analytics.memory.RamUsageCollector

/**
 * Tracks page views ("pageview") and UI interactions ("ui_interaction"). A page view also tells
 * the RAM usage collector where the user now is.
 */
@Singleton
class PageViewTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val mDisplayUtil: Display,
    private val mContext: Context,
    private val ramUsageCollector: RamUsageCollector
) {

    @JvmOverloads
    fun pageView(
        screenName: String,
        subscreen: String? = null,
        game: String? = null,
        section: String? = null,
        contentFilter: String? = null,
        medium: String? = null,
        targetId: Int? = null,
        channel: String? = null,
        follow: Boolean? = null,
        productType: String? = null,
        multiStreamId: String? = null,
        subscriptionState: String? = null,
        isRefresh: Boolean? = null,
        channelId: Int? = null,
        extraProperties: Map<String, Any?>? = null
    ) {
        val properties = HashMap<String, Any>()
        properties["location"] = screenName
        subscreen?.let { properties["sub_screen"] = it }
        game?.let { properties["game"] = it }
        section?.let { properties["section"] = it }
        contentFilter?.let { properties["content_filter"] = it }
        medium?.let { properties["medium"] = it }
        targetId?.let { properties["target_user_id"] = it }
        channel?.let { properties["channel"] = it }
        follow?.let { properties["follow"] = it }
        productType?.let { properties["product_type"] = it }
        multiStreamId?.let { properties["multi_stream_id"] = it }
        subscriptionState?.let { properties["subscription_state"] = it }
        isRefresh?.let { properties["is_refresh"] = it }
        channelId?.let { properties["channel_id"] = it }
        extraProperties?.forEach { (key, value) -> if (value != null) properties[key] = value }

        analyticsTracker.trackEvent(PAGE_VIEW_EVENT, properties)
        ramUsageCollector.onLocationUpdate(screenName)
    }

    fun uiInteraction(uiInteractionEvent: UiInteractionEvent) {
        analyticsTracker.trackEvent(UI_INTERACTION_EVENT, uiInteractionEvent.toProperties())
    }

    @JvmOverloads
    fun uiInteraction(
        screenName: String,
        interactionType: String,
        subscreen: String? = null,
        itemName: String? = null,
        section: String? = null,
        targetUserId: Int? = null,
        cellName: String? = null,
        cellIndex: Int? = null,
        contentId: String? = null,
        state: String? = null,
        extraProperties: Map<String, Any?>? = null
    ) {
        val builder = UiInteractionEvent.Builder()
            .setScreenName(screenName)
            .setInteractionType(interactionType)
            .setSubscreen(subscreen)
            .setItemName(itemName)
            .setSectionHeader(section)
            .setCellName(cellName)
            .setContentId(contentId)
            .setActiveStatus(state)
            .setExtraProperties(extraProperties)
        targetUserId?.let { builder.setTargetUserId(it) }
        cellIndex?.let { builder.setCellIndex(it) }
        uiInteraction(builder.build())
    }

    companion object {
        const val PAGE_VIEW_EVENT = "pageview"
        const val UI_INTERACTION_EVENT = "ui_interaction"
    }
}
