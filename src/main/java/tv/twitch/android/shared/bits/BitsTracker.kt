/*
 * Reports bits purchase and cheer analytics by sending named events to AnalyticsTracker and page
 * views or UI interactions to PageViewTracker. Screen views call pageView with the fixed screen
 * "theater_mode" and a subscreen. Each buy-button method first sends a UiInteractionEvent and then
 * calls trackBitsCardInteraction, so one tap yields two events. Promotion methods pick their names
 * by whether promoType is exactly "first_time_purchase"; otherwise they build the names from
 * promoId. The class keeps no state beyond its two trackers, so its methods can be called in any
 * order.
 */
package tv.twitch.android.shared.bits

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class BitsTracker @Inject constructor(
    private val mAnalyticsTracker: AnalyticsTracker,
    private val mPageViewTracker: PageViewTracker
) {

    /**
     * Every card event carries action_type "tap" and logged_in true, whatever the caller passes.
     * The location defaults to "card", while promo and insufficient-funds taps pass their own
     * location.
     */
    fun trackBitsCardInteraction(actionName: String, location: String = "card") {
        mAnalyticsTracker.trackEvent(
            EVENT_BITS_CARD_INTERACTION,
            hashMapOf(
                "action_name" to actionName,
                "location" to location,
                "action_type" to "tap",
                "logged_in" to true
            )
        )
    }

    fun trackPromotionView(targetUserId: Int, promoType: String, promoId: String) {
        // Only the exact string "first_time_purchase" gets the fixed ftue subscreen. Any other
        // type, for example with promoId "spring", yields "bits_other_spring_cta".
        val subscreen = if (promoType == "first_time_purchase") {
            "bits_ftue_cta"
        } else {
            String.format("bits_other_%s_cta", promoId)
        }
        mPageViewTracker.pageView("theater_mode", subscreen, targetId = targetUserId)
    }

    fun trackBitsBundlesView(targetUserId: Int) {
        mPageViewTracker.pageView("theater_mode", "bits_purchase_list", targetId = targetUserId)
    }

    fun trackInsufficientFundsView(targetUserId: Int) {
        mPageViewTracker.pageView("theater_mode", "bits_need_more_bits", targetId = targetUserId)
    }

    fun trackBuyBitsButtonClicked(targetUserId: Int) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
            .setScreenName("theater_mode")
            .setSubscreen("chat")
            .setItemName("buy_bits_button")
            .setInteractionType("tap")
            .setTargetUserId(targetUserId)
            .build()
        mPageViewTracker.uiInteraction(uiInteractionEvent)
        // The card event's action name here has no amount, unlike the bundle taps below.
        trackBitsCardInteraction("buy_main")
    }

    fun trackBuyBitsSingleBundleButtonClicked(targetUserId: Int, bitsAmount: String, cellPrice: String) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
            .setScreenName("theater_mode")
            .setSubscreen("bits_purchase_list")
            .setItemName("buy_bits_package_button")
            .setInteractionType("tap")
            .setTargetUserId(targetUserId)
            .setCellName(bitsAmount)
            .setCellDetail(cellPrice)
            .build()
        mPageViewTracker.uiInteraction(uiInteractionEvent)
        // A bitsAmount of "500" gives the action name "buy_500" with the default "card" location.
        trackBitsCardInteraction("buy_" + bitsAmount)
    }

    fun trackBuyPromoBundleButtonClicked(
        targetUserId: Int,
        promoType: String,
        promoId: String,
        bitsAmount: String,
        cellPrice: String
    ) {
        val subscreen: String
        val interactionName: String
        val location: String
        // All three names come from one branch, so subscreen, item name and card location always
        // match the same promo. For example, promoId "x" gives "bits_other_x_cta",
        // "buy_bits_other_x_package_button" and "card_other_x".
        if (promoType == "first_time_purchase") {
            subscreen = "bits_ftue_cta"
            interactionName = "buy_bits_ftue_package_button"
            location = "card_ftue"
        } else {
            subscreen = String.format("bits_other_%s_cta", promoId)
            interactionName = String.format("buy_bits_other_%s_package_button", promoId)
            location = String.format("card_other_%s", promoId)
        }
        val uiInteractionEvent = UiInteractionEvent.Builder()
            .setScreenName("theater_mode")
            .setSubscreen(subscreen)
            .setItemName(interactionName)
            .setInteractionType("tap")
            .setTargetUserId(targetUserId)
            .setCellName(bitsAmount)
            .setCellDetail(cellPrice)
            .build()
        mPageViewTracker.uiInteraction(uiInteractionEvent)
        trackBitsCardInteraction("buy_" + bitsAmount, location)
    }

    fun trackBuyBitsBundleButtonFromInsufficientFundsClicked(targetUserId: Int, bitsAmount: String, cellPrice: String) {
        val uiInteractionEvent = UiInteractionEvent.Builder()
            .setScreenName("theater_mode")
            .setSubscreen("bits_need_more_bits")
            .setItemName("need_more_bits_button")
            .setInteractionType("tap")
            .setTargetUserId(targetUserId)
            .setCellName(bitsAmount)
            .setCellDetail(cellPrice)
            .build()
        mPageViewTracker.uiInteraction(uiInteractionEvent)
        // Taps from the need-more-bits screen are told apart from other bundle taps by the
        // "upsell" location.
        trackBitsCardInteraction("buy_" + bitsAmount, "upsell")
    }

    fun trackTransationCompleted(targetUserId: Int, packageName: Int, price: String, result: Boolean) {
        // The completion action is sent before the result event and whatever the value of result,
        // so failed purchases also trigger it.
        mAnalyticsTracker.branchUserActionCompleted("bits_purchase_complete")
        mAnalyticsTracker.trackEvent(
            "bits_purchase_result",
            mapOf(
                "target_user_id" to targetUserId,
                "package_name" to packageName.toString(),
                "package_price" to price,
                "result" to result
            )
        )
    }

    /**
     * Unlike trackBitsCardInteraction, this sends no action_type or logged_in keys. The error is
     * sent as its enum name, for example "TOO_LARGE_CHEER".
     */
    fun trackBitsCardCheerError(bitsCardCheerError: BitsCardCheerError) {
        mAnalyticsTracker.trackEvent(
            EVENT_BITS_CARD_INTERACTION,
            hashMapOf(
                "action_name" to USER_VIEWING_CHEER_ERROR,
                "bits_card_error" to bitsCardCheerError.toString()
            )
        )
    }

    enum class BitsCardCheerError {
        INSUFFICIENT_BALANCE, EMOTE_AMOUNT_BELOW_MIN_BITS, AMOUNT_BELOW_MIN_BITS, TOO_LARGE_BITS_EMOTE, TOO_LARGE_CHEER, MESSAGE_LENGTH_EXCEEDED, UNKNOWN
    }

    companion object {
        /**
         * This event name is shared by both card taps and cheer errors.
         */
        const val EVENT_BITS_CARD_INTERACTION = "bits_card_interaction"
        const val USER_VIEWING_CHEER_ERROR = "user_viewing_cheer_error"
    }
}
