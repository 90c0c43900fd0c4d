/*
 * Turns screen views and UI interactions into "pageview" and "ui_interaction" analytics events.
 * Each pageView overload builds a map with the screen under "location", then its named values,
 * then extraProperties, dropping nulls. It sends that map to AnalyticsTracker and, when a location
 * is known, passes the location to RamUsageCollector. The uiInteraction overloads do the same with
 * "location" and "interaction" but never touch the collector, and their first form goes through
 * UiInteractionEvent.Builder instead.
 */
package tv.twitch.android.shared.analytics

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.core.Display
import tv.twitch.android.models.ItemImpressionTrackingInfo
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
        extraProperties: Map<String, Any?>? = null,
        content: String? = null,
        status: String? = null,
        mediaId: String? = null,
        mediaType: String? = null,
        isPersistentPlayer: Boolean? = null
    ) {
        // A value is put only when non-null, so an absent argument leaves its key out instead of
        // sending null.
        val properties = HashMap<String, Any>()
        properties["location"] = screenName
        subscreen?.let { properties["sub_screen"] = it }
        game?.let { properties["game"] = it }
        section?.let { properties["section"] = it }
        contentFilter?.let { properties["content_filter"] = it }
        medium?.let { properties["medium"] = it }
        // targetId goes out as target_user_id, not target_id.
        targetId?.let { properties["target_user_id"] = it }
        channel?.let { properties["channel"] = it }
        follow?.let { properties["follow"] = it }
        productType?.let { properties["product_type"] = it }
        multiStreamId?.let { properties["multi_stream_id"] = it }
        subscriptionState?.let { properties["subscription_state"] = it }
        isRefresh?.let { properties["is_refresh"] = it }
        channelId?.let { properties["channel_id"] = it }
        content?.let { properties["content"] = it }
        status?.let { properties["status"] = it }
        mediaId?.let { properties["media_id"] = it }
        mediaType?.let { properties["media_type"] = it }
        isPersistentPlayer?.let { properties["is_persistent_player"] = it }
        // extraProperties are applied last and overwrite any named key: section = "top" with
        // extraProperties {"section": "all"} sends section all. Their null values are skipped and
        // cannot clear a key.
        extraProperties?.forEach { (key, value) -> if (value != null) properties[key] = value }

        // The collector is told after the event is tracked and always gets screenName, even when
        // extraProperties replaced location.
        analyticsTracker.trackEvent(PAGE_VIEW_EVENT, properties)
        ramUsageCollector.onLocationUpdate(screenName)
    }

    // The page views below take the other parameter names callers give; the screen goes out as
    // "location" as in pageView, every other value under its own name.

    fun pageView(name: String?, extraProperties: Map<String, Any?>?) = trackPageView(name, extraProperties)

    /**
     * Java callers see this as pageViewViewName; category is sent as game.
     */
    @JvmName("pageViewViewName")
    fun pageView(viewName: String?, subScreen: String?, category: String?) =
        trackPageView(viewName, null, "sub_screen" to subScreen, "game" to category)

    fun pageView(page: String?, medium: String? = null, view: String? = null, extraProperties: Map<String, Any?>? = null) =
        trackPageView(page, extraProperties, "medium" to medium, "view" to view)

    /**
     * Sends only location and section; Java sees it as pageViewPageNameSection.
     */
    @JvmName("pageViewPageNameSection")
    fun pageView(pageName: String?, section: String?) = trackPageView(pageName, null, "section" to section)

    /**
     * Has no location, so the event lacks that key and the RAM collector is not updated;
     * configParams act as extraProperties.
     */
    fun pageView(section: String?, medium: String?, configParams: Map<String, Any?>?) =
        trackPageView(null, configParams, "section" to section, "medium" to medium)

    /**
     * destination is the location; ownerId, ownerName and hasVod are left out when null.
     */
    @JvmName("pageViewDestination")
    fun pageView(destination: String, referringScreen: String?, ownerId: Int?, ownerName: String?, hasVod: Boolean?) =
        trackPageView(destination, null, "referring_screen" to referringScreen, "owner_id" to ownerId, "owner_name" to ownerName, "has_vod" to hasVod)

    /**
     * screenIdentifier becomes the location; the container values keep their own keys.
     */
    @JvmName("pageViewScreenIdentifier")
    fun pageView(screenIdentifier: String, containerChannelId: Int?, containerChannelName: String?, pageViewPath: String?, isFollowed: Boolean?) =
        trackPageView(screenIdentifier, null, "container_channel_id" to containerChannelId, "container_channel_name" to containerChannelName, "page_view_path" to pageViewPath, "is_followed" to isFollowed)

    /**
     * The second argument, location, is the location and pageName goes under page_name, so
     * swapping the two strings swaps both keys' values.
     */
    @JvmName("pageViewPageNameLocation")
    fun pageView(pageName: String, location: String, userId: Int?, channelName: String?, isLive: Boolean?) =
        trackPageView(location, null, "page_name" to pageName, "user_id" to userId, "channel_name" to channelName, "is_live" to isLive)

    /**
     * itemTrackingInfo contributes only its itemTrackingId, and nothing when it is null.
     */
    @JvmName("pageViewScreenNameLocation")
    fun pageView(screenName: String, location: String, channelId: Int?, channelName: String?, isFollowing: Boolean?, itemTrackingInfo: ItemImpressionTrackingInfo?) =
        trackPageView(location, null, "screen_name" to screenName, "channel_id" to channelId, "channel_name" to channelName, "is_following" to isFollowing, "item_tracking_id" to itemTrackingInfo?.itemTrackingId)

    /**
     * screen, the fourth argument, is the location; feature is a separate key.
     */
    @JvmName("pageViewFeatureScreen")
    fun pageView(feature: String, channelId: Int?, channelName: String?, screen: String, isFollowing: Boolean?) =
        trackPageView(screen, null, "feature" to feature, "channel_id" to channelId, "channel_name" to channelName, "is_following" to isFollowing)

    /**
     * Later writes win: location, then the pairs in order, then extraProperties. For example,
     * trackPageView("home", {"location": "x"}) sends location x but still reports home to the RAM
     * collector. A null location skips both the key and the collector.
     */
    private fun trackPageView(location: String?, extraProperties: Map<String, Any?>?, vararg properties: Pair<String, Any?>) {
        val event = HashMap<String, Any?>()
        location?.let { event["location"] = it }
        for ((key, value) in properties) {
            if (value != null) event[key] = value
        }
        extraProperties?.forEach { (key, value) -> if (value != null) event[key] = value }
        analyticsTracker.trackEvent(PAGE_VIEW_EVENT, event)
        location?.let { ramUsageCollector.onLocationUpdate(it) }
    }

    /**
     * Every event-based interaction goes through UiInteractionEvent.toProperties; nothing is added
     * here.
     */
    fun uiInteraction(uiInteractionEvent: UiInteractionEvent) {
        analyticsTracker.trackEvent(UI_INTERACTION_EVENT, uiInteractionEvent.toProperties())
    }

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
        // section goes in as the section header and state as the active status; the builder
        // receives possibly-null values directly.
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
        // targetUserId and cellIndex are set only when given.
        targetUserId?.let { builder.setTargetUserId(it) }
        cellIndex?.let { builder.setCellIndex(it) }
        // Delegates to the event form, so both forms send the same event name.
        uiInteraction(builder.build())
    }

    // The forms below are the other parameter names callers give. Each sends the page as
    // "location" and the action as "interaction"; every other value goes under its own name.

    fun uiInteraction(
        screenName: String?,
        interactionType: String?,
        subscreen: String? = null,
        itemName: String? = null,
        section: String? = null,
        objectType: String? = null,
        objectName: String? = null,
        value: String? = null,
        click: String? = null,
        clickArea: String? = null,
        context: String? = null,
        element: String? = null,
        elementTarget: String? = null,
        sectionPosition: Int? = null,
        targetId: String? = null,
        channel: String? = null,
        targetChannel: Int? = null,
        debugSession: String? = null,
        sessionId: String? = null,
        page: String? = null,
        item: String? = null,
        appSessionId: String? = null,
        extraProperties: Map<String, Any?>? = null
    ) = track(
        screenName, interactionType, extraProperties, "sub_screen" to subscreen, "item_name" to itemName,
        "section" to section, "object_type" to objectType, "object_name" to objectName, "value" to value,
        "click" to click, "click_area" to clickArea, "context" to context, "element" to element,
        "element_target" to elementTarget, "section_position" to sectionPosition, "target_id" to targetId,
        "channel" to channel, "target_channel" to targetChannel, "debug_session" to debugSession,
        "session_id" to sessionId, "page" to page, "item" to item, "app_session_id" to appSessionId
    )

    /**
     * index and friendId are non-null Ints, so they are sent on every call.
     */
    fun uiInteraction(
        pagename: String?,
        interaction: String?,
        contentType: String?,
        element: String?,
        displayName: String?,
        message: String?,
        index: Int,
        friendId: Int
    ) = track(
        pagename, interaction, null, "content_type" to contentType, "element" to element,
        "display_name" to displayName, "message" to message, "index" to index, "friend_id" to friendId
    )

    /**
     * page is sent as location and action as interaction.
     */
    fun uiInteraction(
        page: String?,
        action: String?,
        element: String?,
        view: String? = null,
        actionInfo: String? = null,
        extraProperties: Map<String, Any?>? = null
    ) = track(page, action, extraProperties, "element" to element, "view" to view, "action_info" to actionInfo)

    /**
     * pageName and action become location and interaction; the rest are optional keys.
     */
    fun uiInteraction(
        pageName: String?,
        action: String?,
        module: String?,
        component: String?,
        containerType: String? = null,
        itemName: String? = null,
        position: Int? = null,
        userId: Int? = null,
        contentId: String? = null,
        impressionId: String? = null
    ) = track(
        pageName, action, null, "module" to module, "component" to component, "container_type" to containerType,
        "item_name" to itemName, "position" to position, "user_id" to userId, "content_id" to contentId,
        "impression_id" to impressionId
    )

    /**
     * object_ is sent under object; extra_analytics act as extraProperties.
     */
    fun uiInteraction(
        pageName: String?,
        action: String?,
        section: String?,
        object_: String?,
        content: String? = null,
        session_id: String? = null,
        broadcast_status: String? = null,
        extra_analytics: Map<String, Any?>? = null
    ) = track(
        pageName, action, extra_analytics, "section" to section, "object" to object_, "content" to content,
        "session_id" to session_id, "broadcast_status" to broadcast_status
    )

    /**
     * screenNameWithDelayedPlayer is used as the location unchanged.
     */
    fun uiInteraction(
        screenNameWithDelayedPlayer: String?,
        action: String?,
        element: String?,
        feature: String? = null,
        itemPosition: Int? = null,
        targetUserId: Int? = null
    ) = track(
        screenNameWithDelayedPlayer, action, null, "element" to element, "feature" to feature,
        "item_position" to itemPosition, "target_user_id" to targetUserId
    )

    /**
     * experiments are merged last like extraProperties, so they can overwrite any key above.
     */
    fun uiInteraction(
        interactionScreenName: String?,
        action: String?,
        element: String?,
        object_: String? = null,
        section: String? = null,
        channelName: String? = null,
        channelCategory: String? = null,
        index: Int? = null,
        contentId: String? = null,
        contentType: String? = null,
        experiments: Map<String, Any?>? = null
    ) = track(
        interactionScreenName, action, experiments, "element" to element, "object" to object_, "section" to section,
        "channel_name" to channelName, "channel_category" to channelCategory, "index" to index,
        "content_id" to contentId, "content_type" to contentType
    )

    /**
     * Java name uiInteractionParentPage; parentPage is the location.
     */
    @JvmName("uiInteractionParentPage")
    fun uiInteraction(parentPage: String?, action: String?, click: String?, clickElement: String?) =
        track(parentPage, action, null, "click" to click, "click_element" to clickElement)

    /**
     * section is not the location here, so the event has no location key.
     */
    @JvmName("uiInteractionSection")
    fun uiInteraction(section: String, action: String?, destination: String?, destinationDetail: String?) =
        track(null, action, null, "section" to section, "destination" to destination, "destination_detail" to destinationDetail)

    /**
     * extras is a single string under the key extras, not a map of extra properties.
     */
    @JvmName("uiInteractionDetail")
    fun uiInteraction(screenName: String?, interaction: String?, section: String?, detail: String?, extras: String? = null) =
        track(screenName, interaction, null, "section" to section, "detail" to detail, "extras" to extras)

    /**
     * Java name uiInteractionTarget; target is the only extra key.
     */
    @JvmName("uiInteractionTarget")
    fun uiInteraction(screenName: String?, action: String?, target: String?) =
        track(screenName, action, null, "target" to target)

    /**
     * Same order as trackPageView: location, interaction, the pairs, then extraProperties, with
     * later keys winning and nulls dropped. For example, track("home", "click", {"interaction":
     * "tap"}) sends interaction tap. Unlike page views, the RAM collector is not told.
     */
    private fun track(location: String?, interaction: String?, extraProperties: Map<String, Any?>?, vararg properties: Pair<String, Any?>) {
        val event = HashMap<String, Any?>()
        location?.let { event["location"] = it }
        interaction?.let { event["interaction"] = it }
        for ((key, value) in properties) {
            if (value != null) event[key] = value
        }
        extraProperties?.forEach { (key, value) -> if (value != null) event[key] = value }
        analyticsTracker.trackEvent(UI_INTERACTION_EVENT, event)
    }

    /**
     * Public event names used by both the page view and the interaction paths.
     */
    companion object {
        const val PAGE_VIEW_EVENT = "pageview"
        const val UI_INTERACTION_EVENT = "ui_interaction"
    }
}
