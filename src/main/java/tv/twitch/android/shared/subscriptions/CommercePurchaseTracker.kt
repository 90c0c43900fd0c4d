/*
 * Keeps analytics sessions for commerce flows and reports each session, purchase and validation
 * step as a "mobile_commerce_session" event whose property map is built from a shared tracking
 * model. startSessionTracking opens a session per product group, closing any earlier one of that
 * group first. Later calls find the session through the group of the given product type and do
 * nothing if none is open. Billing results come in through the purchases-updated stream subscribed
 * at construction and go to whichever session is flagged isInPurchase. Sessions end through
 * stopSessionTracking, which sends a Close event, and which cancel and failure results, Prime
 * purchase events and validation events also trigger.
 */
package tv.twitch.android.shared.subscriptions

import android.content.Context
import com.android.billingclient.api.SkuDetails
import java.util.MissingFormatArgumentException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.commerce.CommercePurchaseScreen
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.RxBillingClient.PurchasesUpdate
import tv.twitch.android.shared.billing.models.getLoggingMessage
import tv.twitch.android.shared.billing.models.getNormalizedPrice
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.safeSubscribe

/**
 * Singleton scope gives every injection point within the component the same instance, so all
 * screens share one list of open sessions.
 */
@Singleton
class CommercePurchaseTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    @Named("") private val englishContext: Context,
    billingClient: RxBillingClient,
    private val crashReporter: CrashReporterUtil
) {
    /**
     * Open sessions. startSessionTracking closes a group's session before adding a new one, so
     * this holds at most one per ProductGroup. Lookups use find, so the first match in list order
     * wins.
     */
    private val activeTrackingSessions: MutableList<TrackingSession> = mutableListOf()

    /**
     * Property keys written into each analytics event map; COMMERCE_EVENT carries the step name of
     * every event.
     */
    companion object {
        private const val COMMERCE_SESSION_EVENT_NAME = "mobile_commerce_session"
        private const val COMMERCE_SESSION_ID = "commerce_session_id"
        private const val COMMERCE_SOURCE = "source"
        private const val PRODUCT_TYPE = "product_type"
        private const val CHANNEL_ID = "channel_id"
        private const val IS_SUBSCRIBED = "is_subscribed"
        private const val CHARGE_INTERVAL = "charge_interval"
        private const val PURCHASE_DETAIL_PRODUCT_ID = "product_id"
        private const val PURCHASE_DETAIL_QUANTITY = "quantity"
        private const val PURCHASE_DETAIL_CURRENCY = "currency"
        private const val PURCHASE_DETAIL_RAW_PRICE = "raw_price"
        private const val PURCHASE_DETAIL_NORMALIZED_PRICE = "normalized_price"
        private const val PURCHASE_DETAIL_DISPLAY_PRICE = "display_price"
        private const val COMMERCE_PURCHASE_VALIDATION_TRANSACTION_ID = "transaction_id"
        private const val FAILURE_REASON = "failure_reason"
        private const val COMMERCE_EVENT = "sub_event"
        private const val BUTTON_TEXT = "button_cta"
        private const val COUNTRY_CODE = "country_code"
    }

    /**
     * Subscriptions and community gifts share one group, so they share one session, while standard
     * gifts and bits each get their own. For example, starting a CommunityGift session closes an
     * open Subscriptions session.
     */
    enum class ProductGroup {
        StandardGift,
        SubscriptionAndCommunityGift,
        Bits;

        companion object {
            /**
             * The when covers every CommerceProductType case without an else, so adding a product
             * type fails to compile here until it is assigned a group.
             */
            fun fromProductType(productType: CommerceProductType): ProductGroup {
                return when (productType) {
                    CommerceProductType.StandardGift -> StandardGift
                    CommerceProductType.CommunityGift, CommerceProductType.Subscriptions -> SubscriptionAndCommunityGift
                    CommerceProductType.Bits -> Bits
                }
            }
        }
    }

    /**
     * Pairs a group with its mutable tracking model. isInPurchase marks the session that billing
     * results are attributed to.
     */
    class TrackingSession(
        val productGroup: ProductGroup,
        val trackingModel: CommercePurchaseTrackingModel,
        var isInPurchase: Boolean = false
    ) {
        /**
         * Equality includes the mutable isInPurchase flag. The lookups in this class match
         * sessions by field predicates rather than by session equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackingSession) return false

            if (productGroup != other.productGroup) return false
            if (trackingModel != other.trackingModel) return false
            if (isInPurchase != other.isInPurchase) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier combination over the same three fields as equals, so equal
         * sessions hash alike.
         */
        override fun hashCode(): Int {
            var result = productGroup.hashCode()
            result = 31 * result + trackingModel.hashCode()
            result = 31 * result + if (isInPurchase) 1 else 0
            return result
        }

        override fun toString(): String {
            return "TrackingSession(productGroup=$productGroup, trackingModel=$trackingModel, isInPurchase=" +
                    "$isInPurchase)"
        }
    }

    /**
     * Every billing purchase update for the life of this instance goes to trackPurchaseEvent. An
     * update that arrives while no session is flagged isInPurchase is not reported.
     */
    init {
        billingClient.purchasesUpdatedObservable.safeSubscribe { trackPurchaseEvent(it) }
    }

    /**
     * Closing the group's previous session before adding the new one matters: reversing the order
     * would find and close the session just added, and it would also send the Close event for the
     * wrong model.
     */
    fun startSessionTracking(sessionData: CommerceSessionTrackingData, buttonText: StringResource?) {
        val trackingModel = CommercePurchaseTrackingModel(sessionData)
        val productGroup = ProductGroup.fromProductType(sessionData.productType)

        stopSessionTracking(productGroup)
        activeTrackingSessions.add(TrackingSession(productGroup, trackingModel))

        trackSession(CommercePurchaseEventType.Session.Start(getButtonTextSafe(englishContext, buttonText)),
                trackingModel)
    }

    /**
     * Overwrites productType because a group's session can serve several types. For example, a
     * session started for Subscriptions reports CommunityGift after a gift product loads.
     */
    fun trackProductLoadedEvent(productType: CommerceProductType) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.sessionData?.apply {
            this.productType = productType
            trackSession(CommercePurchaseEventType.Session.ProductLoadSuccess, trackingModel)
        }
    }

    fun trackProductLoadErrorEvent(productType: CommerceProductType, message: String?) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.sessionData?.apply {
            this.productType = productType
            val sessionEventType = CommercePurchaseEventType.Session.ProductLoadError(message)
            trackSession(sessionEventType, trackingModel)
        }
    }

    /**
     * Only Subscriptions and CommunityGift pages send an event. Any other type does nothing and
     * leaves productType unchanged.
     */
    fun trackPageSelect(productType: CommerceProductType) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.sessionData?.apply {
            when (productType) {
                CommerceProductType.Subscriptions -> {
                    this.productType = productType
                    trackSession(CommercePurchaseEventType.Session.SubPageSelect, trackingModel)
                }
                CommerceProductType.CommunityGift -> {
                    this.productType = productType
                    trackSession(CommercePurchaseEventType.Session.GiftPageSelect, trackingModel)
                }
                else -> {}
            }
        }
    }

    /**
     * The stored interval is sent as charge_interval on this event and on every later event of the
     * session until trackPrimeToggle clears it.
     */
    fun trackMultiMonthOfferSelect(productType: CommerceProductType, chargeIntervalMonth: Int) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.sessionData?.apply {
            this.chargeIntervalMonth = chargeIntervalMonth
            trackSession(CommercePurchaseEventType.Session.MultiMonthOfferSelect, trackingModel)
        }
    }

    fun trackMultiMonthOfferAccordionExpandCollapse(productType: CommerceProductType, isExpand: Boolean) {
        getActiveTrackingSessionForProduct(productType)?.trackingModel?.apply {
            if (isExpand) {
                trackSession(CommercePurchaseEventType.Session.MultiMonthOfferAccordionExpand, this)
            } else {
                trackSession(CommercePurchaseEventType.Session.MultiMonthOfferAccordionCollapse, this)
            }
        }
    }

    /**
     * Setting the interval to null drops charge_interval from later events, because
     * storeSessionData writes it only when it is non-null.
     */
    fun trackPrimeToggle(productType: CommerceProductType, isSelected: Boolean) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.sessionData?.apply {
            this.chargeIntervalMonth = null
            if (isSelected) {
                trackSession(CommercePurchaseEventType.Session.PrimeToggleOn, trackingModel)
            } else {
                trackSession(CommercePurchaseEventType.Session.PrimeToggleOff, trackingModel)
            }
        }
    }

    fun trackTermsOfSaleClickedEvent(productType: CommerceProductType) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.let { trackSession(CommercePurchaseEventType.Session.TermsOfSale, it) }
    }

    /**
     * The caller chooses the session event type, so this method only routes it to the product's
     * open session.
     */
    fun trackPostalCodePromptEvent(productType: CommerceProductType, postalCodePromptEventType: CommercePurchaseEventType.Session) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        trackingModel?.let { trackSession(postalCodePromptEventType, it) }
    }

    /**
     * Records the product type, interval and purchase data on the session and flags it
     * isInPurchase, so the next billing update is attributed here. If the group has no open
     * session, nothing is recorded and a later update is not reported.
     */
    fun startPurchaseTracking(
        purchaseData: CommercePurchaseTrackingData,
        productType: CommerceProductType,
        chargeIntervalMonth: Int?,
        buttonText: StringResource?,
    ) {
        val session = getActiveTrackingSessionForProduct(productType)
        val trackingModel = session?.trackingModel
        trackingModel?.let {
            it.sessionData.productType = productType
            it.sessionData.chargeIntervalMonth = chargeIntervalMonth
            it.purchaseData = purchaseData
            session?.isInPurchase = true

            val eventType =
                CommercePurchaseEventType.Purchase.PurchaseStart(getButtonTextSafe(englishContext, buttonText))

            trackPurchase(eventType, it)
        }
    }

    /**
     * Updated maps to success, Canceled to cancelled and Error to failure, using the billing
     * response's logging message. The first session flagged isInPurchase receives the event. A
     * success leaves the session open for validation events.
     */
    fun trackPurchaseEvent(purchaseUpdate: PurchasesUpdate) {
        val eventType: CommercePurchaseEventType.Purchase =
            when (purchaseUpdate) {
                is PurchasesUpdate.Updated -> CommercePurchaseEventType.Purchase.PurchaseSuccess
                is PurchasesUpdate.Canceled -> CommercePurchaseEventType.Purchase.PurchaseCancelled
                is PurchasesUpdate.Error -> {
                    val failureMessage = purchaseUpdate.billingResponse.getLoggingMessage()
                    CommercePurchaseEventType.Purchase.PurchaseFailure(failureMessage)
                }
            }

        val trackingSession = getActivePurchaseTrackingSession()
        val trackingModel = trackingSession?.trackingModel

        trackingModel?.apply { trackPurchase(eventType, this) }
        // Clearing the flag means a second update is not attributed unless startPurchaseTracking
        // runs again.
        trackingSession?.isInPurchase = false

        // Sessions started from the auto-suggested chat Bits screens stay open after cancel or
        // failure. For example, a cancel from CHAT_AUTO_SUGGESTED sends PurchaseCancelled and
        // clears the flag without closing the session.
        val isAutoSuggestedSource = trackingModel?.sessionData?.source in listOf(
            BitsPurchaseScreen.CHAT_AUTO_SUGGESTED,
            BitsPurchaseScreen.CHAT_AUTO_SUGGESTED_GENERIC
        )
        val isTerminalEvent =
            eventType is CommercePurchaseEventType.Purchase.PurchaseCancelled || eventType is CommercePurchaseEventType.Purchase.PurchaseFailure
        if (!isAutoSuggestedSource && isTerminalEvent && trackingSession != null) {
            stopSessionTracking(trackingSession.productGroup)
        }
    }

    /**
     * The Prime flow always uses the Subscriptions group's session. It does not set isInPurchase,
     * so billing updates are not attributed to it by this call.
     */
    fun startPrimePurchaseTracking(buttonText: StringResource?) {
        val session = getActiveTrackingSessionForProduct(CommerceProductType.Subscriptions)
        val trackingModel = session?.trackingModel
        trackingModel?.let {
            val eventType =
                CommercePurchaseEventType.Purchase.PrimePurchaseStart(getButtonTextSafe(englishContext, buttonText))
            trackPurchase(eventType, it)
        }
    }

    /**
     * Reports whatever Prime event it is given, then closes the Subscriptions group's session, so
     * every call here ends that session.
     */
    fun trackPrimePurchaseEvent(eventType: CommercePurchaseEventType.Purchase) {
        val session = getActiveTrackingSessionForProduct(CommerceProductType.Subscriptions)
        val trackingModel = session?.trackingModel
        trackingModel?.apply { trackPurchase(eventType, this) }
        session?.let { stopSessionTracking(it.productGroup) }
    }

    /**
     * Validation data is stored and ValidationStart is sent only when the channel check passes.
     * The event also needs the session and purchase data that trackValidation reads.
     */
    fun startValidationTracking(validationData: CommercePurchaseValidationTrackingData, channelId: Int?, productType: CommerceProductType) {
        val trackingModel = getActiveTrackingSessionForProduct(productType)?.trackingModel
        if (isValidChannelId(channelId, productType, trackingModel)) {
            trackingModel?.apply {
                this.validationData = validationData
                trackValidation(CommercePurchaseEventType.Validation.ValidationStart, this)
            }
        }
    }

    /**
     * The session is closed whether or not the channel check passed. For example, a mismatched
     * channel id sends no validation event, but a Close event still goes out.
     */
    fun trackValidationEvent(eventType: CommercePurchaseEventType.Validation, productType: CommerceProductType, channelId: Int?) {
        val session = getActiveTrackingSessionForProduct(productType)
        val trackingModel = session?.trackingModel
        if (isValidChannelId(channelId, productType, trackingModel)) {
            trackingModel?.apply { trackValidation(eventType, this) }
        }
        session?.productGroup?.let { stopSessionTracking(it) }
    }

    // A missing channel id is accepted only for Bits; otherwise it has to match the session's channel.
    private fun isValidChannelId(channelId: Int?, productType: CommerceProductType, trackingModel: CommercePurchaseTrackingModel?) =
            (channelId == null && productType == CommerceProductType.Bits) || channelId == trackingModel?.sessionData?.channelId

    /**
     * Session events carry the session properties, plus button_cta only for Start, and then
     * sub_event. A model without session data sends nothing.
     */
    private fun trackSession(eventType: CommercePurchaseEventType.Session, trackingModel: CommercePurchaseTrackingModel) {
        trackingModel.sessionData?.let { sessionData ->
            val properties: MutableMap<String, Any?> = mutableMapOf()

            storeSessionData(properties, sessionData, eventType)
            properties[COMMERCE_EVENT] = eventType.eventString
            analyticsTracker.trackEvent(COMMERCE_SESSION_EVENT_NAME, properties)
        }
    }

    /**
     * Replaces the purchase data with a copy that carries the store's currency and prices. This
     * runs only after startPurchaseTracking has set purchase data. rawPrice is the price in micros
     * as text, so a price of 4.99 becomes "4990000".
     */
    fun updatePurchaseDetails(productType: CommerceProductType, skuDetails: SkuDetails) {
        val session = getActiveTrackingSessionForProduct(productType)
        val trackingModel = session?.trackingModel
        val purchaseData = trackingModel?.purchaseData

        purchaseData?.let {
            trackingModel?.purchaseData = it.copy(
                    currencyCode = skuDetails.priceCurrencyCode,
                    rawPrice = skuDetails.priceAmountMicros.toString(),
                    normalizedPrice = skuDetails.getNormalizedPrice(),
                    displayPrice = skuDetails.price)
        }
    }

    /**
     * Prime events add only their button text or failure reason. Other purchase events add
     * purchase details when purchase data exists, and otherwise send only the session properties.
     */
    private fun trackPurchase(eventType: CommercePurchaseEventType.Purchase, trackingModel: CommercePurchaseTrackingModel) {
        trackingModel.sessionData?.let { sessionData ->
            val properties: MutableMap<String, Any?> = mutableMapOf()

            storeSessionData(properties, sessionData)
            properties[COMMERCE_EVENT] = eventType.eventString

            if (eventType.isPrimePurchase) {
                storePrimePurchaseData(eventType, properties)
            } else {
                trackingModel.purchaseData?.let {
                    storePurchaseData(properties, it, eventType)
                }
            }

            analyticsTracker.trackEvent(COMMERCE_SESSION_EVENT_NAME, properties)
        }
    }

    /**
     * Builds one map from the session, purchase and validation data, then sets sub_event and sends
     * it under the shared event name.
     */
    private fun trackValidation(eventType: CommercePurchaseEventType.Validation, trackingModel: CommercePurchaseTrackingModel) {
        trackingModel.let { model ->
            NullableUtils.ifNotNull(model.sessionData, model.purchaseData, model.validationData) { sessionData, purchaseData, validationData ->
                val properties: MutableMap<String, Any?> = mutableMapOf()

                storeSessionData(properties, sessionData)
                storePurchaseData(properties, purchaseData)
                storeValidationData(properties, validationData)
                properties[COMMERCE_EVENT] = eventType.eventString

                analyticsTracker.trackEvent(COMMERCE_SESSION_EVENT_NAME, properties)
            }
        }
    }

    /**
     * Optional fields are written only when non-null, so they are absent from the map rather than
     * null. The event type is used only to add button_cta for Session.Start; trackPurchase and
     * trackValidation pass none.
     */
    private fun storeSessionData(properties: MutableMap<String, Any?>, sessionData: CommerceSessionTrackingData, eventType: CommercePurchaseEventType? = null) = with(properties) {
        put(COMMERCE_SESSION_ID, sessionData.sessionId)
        put(COMMERCE_SOURCE, sessionData.source.getPurchaseSource())
        put(PRODUCT_TYPE, sessionData.productType.typeString)
        put(CHANNEL_ID, sessionData.channelId)
        sessionData.isSubscribed?.let { put(IS_SUBSCRIBED, it) }
        sessionData.chargeIntervalMonth?.let { put(CHARGE_INTERVAL, it) }
        (eventType as? CommercePurchaseEventType.Session.Start)?.buttonText?.let { put(BUTTON_TEXT, it) }
    }

    /**
     * Always writes the six purchase detail keys and country_code, even when their values are
     * null. PurchaseStart adds button_cta when its text is non-null, and PurchaseFailure adds
     * failure_reason.
     */
    private fun storePurchaseData(
        properties: MutableMap<String, Any?>,
        purchaseData: CommercePurchaseTrackingData,
        eventType: CommercePurchaseEventType? = null
    ) = with(properties) {
        put(PURCHASE_DETAIL_PRODUCT_ID, purchaseData.productId)
        put(PURCHASE_DETAIL_QUANTITY, purchaseData.quantity)
        put(PURCHASE_DETAIL_CURRENCY, purchaseData.currencyCode)
        put(PURCHASE_DETAIL_RAW_PRICE, purchaseData.rawPrice)
        put(PURCHASE_DETAIL_NORMALIZED_PRICE, purchaseData.normalizedPrice)
        put(PURCHASE_DETAIL_DISPLAY_PRICE, purchaseData.displayPrice)
        put(COUNTRY_CODE, "")
        if (eventType is CommercePurchaseEventType.Purchase.PurchaseStart) {
            eventType.buttonText?.let { put(BUTTON_TEXT, it) }
        } else if (eventType is CommercePurchaseEventType.Purchase.PurchaseFailure) {
            put(FAILURE_REASON, eventType.failureReason)
        }
    }

    /**
     * Null button text or failure reasons are skipped. Other Prime event types add nothing here.
     */
    private fun storePrimePurchaseData(eventType: CommercePurchaseEventType, properties: MutableMap<String, Any?>) {
        if (eventType is CommercePurchaseEventType.Purchase.PrimePurchaseStart) {
            eventType.buttonText?.let { properties[BUTTON_TEXT] = it }
        } else if (eventType is CommercePurchaseEventType.Purchase.PrimePurchaseFailure) {
            eventType.failureReason?.let { properties[FAILURE_REASON] = it }
        }
    }

    private fun storeValidationData(properties: MutableMap<String, Any?>, validationData: CommercePurchaseValidationTrackingData) {
        properties[COMMERCE_PURCHASE_VALIDATION_TRANSACTION_ID] = validationData.transactionId
    }

    /**
     * Sends Close for the group's first session, then removes every session holding that same
     * model. With no session open, the model is null, so nothing is sent and nothing is removed.
     */
    fun stopSessionTracking(productGroup: ProductGroup) {
        val trackingModel = getActiveTrackingSessionForProductGroup(productGroup)?.trackingModel
        trackingModel?.let { trackSession(CommercePurchaseEventType.Session.Close, it) }
        activeTrackingSessions.removeAll { it.trackingModel == trackingModel }
    }

    private fun getActiveTrackingSessionForProductGroup(productGroup: ProductGroup) = activeTrackingSessions.find { it.productGroup == productGroup }

    /**
     * Because it matches by group, Subscriptions and CommunityGift both return the same session.
     */
    fun getActiveTrackingSessionForProduct(productType: CommerceProductType) = activeTrackingSessions.find { it.productGroup == ProductGroup.fromProductType(productType) }

    /**
     * Returns the first flagged session in list order, or null when no purchase is in progress.
     */
    private fun getActivePurchaseTrackingSession(): TrackingSession? = activeTrackingSessions.find { it.isInPurchase }

    /**
     * Resolves the text with the injected Context. A format string missing its arguments throws
     * MissingFormatArgumentException, which is logged as non-fatal and turned into null, so the
     * event goes out without button_cta. Other exceptions propagate.
     */
    private fun getButtonTextSafe(context: Context, stringResource: StringResource?): String? {
        return try {
            stringResource?.getString(context)
        } catch (e: MissingFormatArgumentException) {
            crashReporter.logNonFatalException(e, R.string.tracker_invalid_button_string_res)
            null
        }
    }
}

// Map screen enums to old screen value strings representing where the purchase occurred
private fun CommercePurchaseScreen.getPurchaseSource(): String {
    // Each listed SubscriptionScreen maps to a fixed string, and theatre and squad mode both map
    // to "theater". Any other SubscriptionScreen throws NoWhenBranchMatchedException out of the
    // tracking call that built the event. Bits screens use their own locationString.
    val screen = this
    return when (screen) {
        is SubscriptionScreen -> when {
            screen == SubscriptionScreen.YOUR_SUBSCRIPTIONS -> "subscription_management"
            screen == SubscriptionScreen.PROFILE_OTHER -> "profile"
            screen == SubscriptionScreen.THEATRE_MODE || screen == SubscriptionScreen.SQUAD_MODE -> "theater"
            screen == SubscriptionScreen.EMOTE_PICKER -> "emote_picker"
            screen == SubscriptionScreen.EMOTE_CARD -> "emote_card"
            screen == SubscriptionScreen.CLIPFINITY -> "clipfinity"
            screen == SubscriptionScreen.CHAT_USER_DIALOG -> "chat_user_dialog"
            screen == SubscriptionScreen.GIFT_LEADERBOARD -> "gift_leaderboard"
            screen == SubscriptionScreen.PRIME_LINKING -> "connect_prime_gaming"
            screen == SubscriptionScreen.SUB_GOAL_DETAIL -> "sub_goal_detail"
            screen == SubscriptionScreen.THEATRE_MODE_FULLSCREEN -> "fullscreen"
            screen == SubscriptionScreen.LEADERBOARD_HEADER -> "leaderboards_header"
            screen == SubscriptionScreen.CHAT_HEADER_LANDSCAPE -> "chat_header_landscape"
            else -> throw NoWhenBranchMatchedException()
        }
        is BitsPurchaseScreen -> screen.locationString
    }
}
