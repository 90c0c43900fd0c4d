/*
 * Records subscription analytics through two injected trackers and keeps no state of its own, so
 * its methods can be called in any order. Taps are sent to pageViewTracker as UiInteractionEvents
 * that carry the screen and subscreen names from a SubscriptionScreen and use the channel as the
 * target user. Subscribe-menu opens, purchase results and purchase actions go to analyticsTracker
 * as named events with parameter maps. Product page views go to pageViewTracker.pageView with a
 * product type and a subscribe or subscribed state. Two private helpers are shared: one builds the
 * optional multi-stream extra properties, and one maps a platform and Prime flag to a content type
 * string.
 */
package tv.twitch.android.shared.subscriptions

import javax.inject.Inject
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitNodeModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionPlatform

class SubscriptionTracker @Inject constructor(
        private val analyticsTracker: AnalyticsTracker,
        private val pageViewTracker: PageViewTracker
) : ISubscriptionTracker {

    /**
     * Item names, page states and event names are fixed strings, so renaming one changes the
     * values recorded for every event that uses it.
     */
    companion object {
        private const val TAP_INTERACTION = "tap"
        private const val SUBSCRIBE_BUTTON = "subscribe_button"
        private const val SUBSCRIPTION_ITEM = "subscription_item"
        /**
         * These two values are the only ones trackSubscriptionProductView passes as
         * subscriptionState.
         */
        private const val PAGE_SUBSCRIBE = "subscribe"
        private const val PAGE_SUBSCRIBED = "subscribed"

        // event names
        private const val SUBSCRIPTION_PURCHASE_RESULT_EVENT_NAME = "subscription_purchase_result_mobile"
        private const val SUBSCRIPTION_PURCHASE_ACTION_EVENT_NAME = "subscription_purchase_action_mobile"

        // view content types
        private const val TWITCH_PRIME_SUBSCRIPTION_VIEW_CONTENT_TYPE = "prime_subscription"
        private const val MANAGE_SUB_VIEW_CONTENT_TYPE = "manage_subscription"
        private const val WEB_SUBSCRIPTION_VIEW_CONTENT_TYPE = "web_subscription"
        private const val IOS_SUBSCRIPTION_VIEW_CONTENT_TYPE = "ios_subscription"
    }

    /**
     * trackSubscriptionPurchaseAction records the lowercased constant name as the "action"
     * parameter, for example CANCELLED becomes "cancelled".
     */
    enum class SubscriptionPurchaseAction {
        ATTEMPTED,
        CANCELLED,
        SUCCESS,
        ERROR
    }

    /**
     * One tap produces two records: a UI interaction and a separate "subscribe_button" analytics
     * event. isSubscribed and the location string appear only in the second one.
     */
    override fun trackTapSubscribe(screen: SubscriptionScreen,
                                   channelId: Int,
                                   isSubscribed: Boolean,
                                   multiStreamId: String?) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName(SUBSCRIBE_BUTTON)
                .setTargetUserId(channelId)
                .setExtraProperties(multiStreamProperties(multiStreamId))
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
        // The value types are mixed (Int, Boolean, String), so the map is typed with values of
        // Any.
        val map = mapOf(
                "action" to "open_subscribe_menu",
                "channel_id" to channelId,
                "is_subscribed" to isSubscribed,
                "sub_location" to screen.locationString
        )
        analyticsTracker.trackEvent(SUBSCRIBE_BUTTON, map)
    }

    /**
     * cellDetail is passed through unchanged and may be null; unlike trackTapSubscribe, no
     * analyticsTracker event is sent.
     */
    fun trackTapPurchase(screen: SubscriptionScreen,
                         channelId: Int,
                         cellDetail: String?,
                         multiStreamId: String?) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("subscribe_go_to_purchase")
                .setTargetUserId(channelId)
                .setCellDetail(cellDetail)
                .setExtraProperties(multiStreamProperties(multiStreamId))
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    /**
     * The cancel-flow taps below send no multi-stream properties and differ only in their item
     * name.
     */
    fun trackTapCancel(screen: SubscriptionScreen,
                       channelId: Int) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("manage_subscription")
                .setTargetUserId(channelId)
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackTapCancelConfirmation(screen: SubscriptionScreen,
                                   channelId: Int) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("cancel_initiation")
                .setTargetUserId(channelId)
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackTapCancelSuccessMoreInfo(screen: SubscriptionScreen,
                                      channelId: Int) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("cancel_success_more_info")
                .setTargetUserId(channelId)
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackTapCancelError(screen: SubscriptionScreen,
                            channelId: Int) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("cancel_error")
                .setTargetUserId(channelId)
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackTapPrimeSubscribe(screen: SubscriptionScreen,
                               channelId: Int) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("subscribe_button_prime")
                .setTargetUserId(channelId)
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackTapActivatePrime(screen: SubscriptionScreen) {
        // This uses the positional uiInteraction overload, so no target channel id is recorded for
        // this tap.
        pageViewTracker.uiInteraction(screen.screenName, TAP_INTERACTION, screen.subscreenName, "subscribe_button_activate_prime_gaming")
    }

    /**
     * A Prime subscription success is recorded as a "tap" interaction on the subscribe-success
     * item, not as a purchase result event.
     */
    fun trackPrimeSubscribeSuccess(screen: SubscriptionScreen,
                                   channelId: Int,
                                   multiStreamId: String?) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName("subscribe_success_prime")
                .setTargetUserId(channelId)
                .setExtraProperties(multiStreamProperties(multiStreamId))
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackTapYourSubscriptionItem(benefit: SubscriptionBenefitNodeModel) {
        // The screen is fixed, so this tap is always attributed to the your-subscriptions screen
        // whatever the caller shows.
        val screen = SubscriptionScreen.YOUR_SUBSCRIPTIONS

        val subscriptionProductViewContentType = getSubscriptionProductViewContentType(
                benefit.platform,
                benefit.purchasedWithPrime)

        val uiInteractionEvent = UiInteractionEvent.Builder()
                .setInteractionType(TAP_INTERACTION)
                .setScreenName(screen.screenName)
                .setSubscreen(screen.subscreenName)
                .setItemName(SUBSCRIPTION_ITEM)
                .setTargetUserId(benefit.channelId.toInt())
                .setCellName(benefit.channelDisplayName)
                .setCellDetail(subscriptionProductViewContentType)
                .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }

    fun trackSubscriptionProductView(screen: SubscriptionScreen,
                                     channelId: Int,
                                     multiStreamId: String?,
                                     model: SubscriptionBenefitModel?) {
        // A null model yields a null productType and the "subscribe" state; any non-null model
        // yields "subscribed", even when its content type is null.
        val productType = model?.let {
            getSubscriptionProductViewContentType(it.platform, it.isPrime)
        }
        pageViewTracker.pageView(
                screen.screenName,
                screen.subscreenName,
                productType = productType,
                channelId = channelId,
                multiStreamId = multiStreamId,
                subscriptionState = if (model != null) PAGE_SUBSCRIBED else PAGE_SUBSCRIBE
        )
    }

    /**
     * The purchase result is recorded whether it succeeded or failed; the outcome is carried in
     * the purchase_success flag.
     */
    fun trackSubscriptionSuccess(channelId: Int,
                                 channelDisplayName: String,
                                 price: String,
                                 purchaseSuccess: Boolean) {
        val paramsMap = mutableMapOf(
                "channel_id" to channelId,
                "channel" to channelDisplayName,
                "purchase_price" to price,
                "purchase_success" to purchaseSuccess
        )
        analyticsTracker.trackEvent(SUBSCRIPTION_PURCHASE_RESULT_EVENT_NAME, paramsMap)
    }

    fun trackSubscriptionPurchaseAction(channelId: String?, sku: String?, action: SubscriptionPurchaseAction) {
        val paramsMap = mutableMapOf(
                "channel_id" to channelId?.toInt(),
                "sku" to sku,
                "action" to action.name.lowercase()
        )
        analyticsTracker.trackEvent(SUBSCRIPTION_PURCHASE_ACTION_EVENT_NAME, paramsMap)
    }

    /**
     * Returns a new map holding one "multi_stream_id" entry, or an empty map when the id is null.
     */
    private fun multiStreamProperties(multiStreamId: String?): HashMap<String, Any> {
        return multiStreamId?.let { hashMapOf<String, Any>("multi_stream_id" to it) }
                ?: hashMapOf()
    }

    private fun getSubscriptionProductViewContentType(platform: SubscriptionPlatform?, purchasedWithPrime: Boolean): String? {
        // Order matters: ANDROID is checked before the Prime flag, so an Android subscription
        // bought with Prime gives "manage_subscription". A WEB subscription with Prime gives
        // "prime_subscription". A null platform without Prime gives null.
        return when {
            platform == SubscriptionPlatform.ANDROID -> MANAGE_SUB_VIEW_CONTENT_TYPE
            purchasedWithPrime -> TWITCH_PRIME_SUBSCRIPTION_VIEW_CONTENT_TYPE
            platform == SubscriptionPlatform.WEB -> WEB_SUBSCRIPTION_VIEW_CONTENT_TYPE
            platform == SubscriptionPlatform.IOS -> IOS_SUBSCRIPTION_VIEW_CONTENT_TYPE
            else -> null
        }
    }
}
