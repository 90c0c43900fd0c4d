/*
 * Buys gift subscriptions through the Play billing client and checks the purchases that result.
 * `purchase` resolves a purchasable offer, fetches its `SkuDetails` and stores a
 * `GiftSubscriptionPurchaseEntity` keyed by sku. Only then does it launch the billing flow, and it
 * turns any failure into a `SubscriptionPurchaseResponse` error. Verification goes the other way:
 * the presenter calls the registered verifier, which loads the stored entity by the purchase's
 * sku, has the chevron processor verify it, and deletes it once the status is terminal.
 * Verification progress is pushed through the event dispatcher. `getSkuData` separately prices a
 * list of gift products.
 */
package tv.twitch.android.shared.subscriptions.purchasers

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.RxBillingClient.PurchaseResponse
import tv.twitch.android.shared.billing.models.getLoggingMessage
import tv.twitch.android.shared.billing.models.getNormalizedPrice
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.purchase.IPurchaseVerifier
import tv.twitch.android.shared.billing.purchase.PurchaseVerificationPresenter
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseEventType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseValidationTrackingData
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseDao
import tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseEntity
import tv.twitch.android.shared.subscriptions.gift.GiftPurchaseChevronProcessor
import tv.twitch.android.shared.subscriptions.offer.IneligibleOfferException
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.SkuData
import tv.twitch.android.shared.subscriptions.pub.models.SkuPrice
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType
import tv.twitch.android.util.LogArg

@Singleton
class GiftSubscriptionPurchaser @Inject constructor(
    private val billingClient: RxBillingClient,
    private val eventDispatcher: EventDispatcher<GiftSubscriptionPurchaseEvent>,
    private val giftSubscriptionDao: GiftSubscriptionPurchaseDao,
    private val purchaseTracker: CommercePurchaseTracker,
    private val googlePlayServicesHelper: GooglePlayServicesHelper,
    private val giftPurchaseChevronProcessor: GiftPurchaseChevronProcessor,
    private val googleProductParserHelper: GoogleProductParserHelper,
    purchaseVerificationPresenter: PurchaseVerificationPresenter
) {
    /**
     * Adapter through which the verification presenter calls back into this class; it only
     * delegates to `attemptPurchaseVerification`.
     */
    private val purchaseVerifier = object : IPurchaseVerifier {
        override fun verify(purchase: Purchase, skuDetails: SkuDetails): Single<PurchaseVerificationStatus> {
            return attemptPurchaseVerification(purchase, skuDetails)
        }
    }

    /**
     * Runs after `purchaseVerifier` is initialised, since Kotlin initialises properties and init
     * blocks in declaration order, so the presenter never receives a null verifier.
     */
    init {
        purchaseVerificationPresenter.registerVerifier(purchaseVerifier)
    }

    /**
     * Events pushed from io-scheduler work in `verifyPurchase` reach subscribers on the main
     * thread.
     */
    val purchaseEventObserver: Flowable<GiftSubscriptionPurchaseEvent> =
        eventDispatcher
            .eventObserver()
            .observeOn(AndroidSchedulers.mainThread())

    fun isAvailable() = googlePlayServicesHelper.arePlayServicesAvailable()

    /**
     * The entity insert must complete before the billing flow starts, because verification later
     * finds the purchase by sku; a failed insert means the flow never launches. `onErrorReturn`
     * makes the Single emit a response rather than an error, mapping `IneligibleOfferException` to
     * `Ineligible` and anything else to `UnexpectedError`.
     */
    fun purchase(
        activity: Activity,
        giftProduct: GiftProductModel,
        giftOffer: Offer.Gift,
        autoRenew: Boolean,
    ): Single<SubscriptionPurchaseResponse> = giftPurchaseChevronProcessor
        .fetchPurchasableOffer(giftProduct, giftOffer)
        .flatMap { fetchSkuDetails(giftProduct, it) }
        .observeOn(Schedulers.io())
        .flatMap {
            // Tracking is skipped when `fromGiftType` returns null for this gift type.
            CommerceProductType.fromGiftType(giftOffer.giftType)?.let { productType ->
                purchaseTracker.updatePurchaseDetails(productType, it)
            }
            val purchaseEntity = parsePurchaseEntity(
                product = giftProduct,
                gift = giftOffer,
                skuDetails = it,
                autoRenew = autoRenew,
            )

            // `toSingleDefault` passes the same `SkuDetails` downstream once the insert completes.
            giftSubscriptionDao.insertPurchase(purchaseEntity)
                .toSingleDefault(it)
        }.flatMap {
            launchBillingFlow(
                activity = activity,
                details = it,
            )
        }.onErrorReturn {
            when (it) {
                is IneligibleOfferException -> SubscriptionPurchaseResponse.Error.Ineligible
                else -> SubscriptionPurchaseResponse.Error.UnexpectedError(it.localizedMessage)
            }
        }

    private fun fetchSkuDetails(
        model: GiftProductModel,
        gift: Offer.Gift,
    ): Single<SkuDetails> {
        // A promotion's third-party sku takes priority over the offer's own sku, and the same
        // value is the key used to read the result map.
        val sku = model.promotionOffer?.thirdPartySku ?: gift.sku
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf(sku))
            .build()

        // A result without this sku makes `error()` throw `IllegalStateException`, which
        // `purchase` reports as `UnexpectedError`.
        return billingClient
            .fetchSkuDetails(params)
            .map { result ->
                result[sku]
                    ?: error("Failed to fetch SkuDetails for sku: $sku")
            }
    }

    private fun launchBillingFlow(
        activity: Activity,
        details: SkuDetails,
    ): Single<SubscriptionPurchaseResponse> {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .build()

        return billingClient
            .launchBillingFlow(
                activity = activity,
                params = params,
            ).flatMap {
                // The `when` has no `else` branch, so every `PurchaseResponse` subtype is handled
                // by these two branches; an error keeps a logging message built from the billing
                // response.
                val response = when (it) {
                    PurchaseResponse.Success -> SubscriptionPurchaseResponse.Success
                    is PurchaseResponse.Error -> SubscriptionPurchaseResponse.Error
                        .UnexpectedError(it.billingResponse.getLoggingMessage("Failed to launch billing flow"))
                }

                Single.just(response)
            }
    }

    /**
     * Returns false when Play Services are unavailable or when no community gift offer is
     * `Eligible`, including when the list is empty.
     */
    fun isEligibleForCommunityGiftPurchase(product: SubscriptionProductModel): Boolean {
        return isAvailable() && product.communityGiftOffers.any {
            it.eligibility == OfferEligibility.Eligible
        }
    }

    fun getSkuData(
        giftProducts: List<GiftProductModel>
    ): Single<Map<String, SkuData>> {
        // Collects each offer's sku plus each product's promotion sku, which is null without a
        // promotion; nulls are dropped afterwards and duplicates are kept. For example, two
        // products with two offers each, one of which has a promotion, give five skus.
        val skus = buildList<String?> {
            giftProducts.forEach { product ->
                addAll(product.giftOffers.map { it.sku } + product.promotionOffer?.thirdPartySku)
            }
        }.filterNotNull()

        // Fails before any billing call when there is nothing to query.
        if (skus.isEmpty()) {
            return Single.error(IllegalArgumentException("Gift offer does not have sku"))
        }

        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(skus)
            .build()

        // The map is keyed by whatever skus the billing client returned, so a requested sku
        // without details is simply absent.
        return billingClient
            .fetchSkuDetails(params)
            .flatMap { skuToSkuDetailsMap ->
                val skuData: Map<String, SkuData> = skuToSkuDetailsMap.mapValues { entry ->
                    val skuDetails = entry.value
                    // `rawPrice` is in micros, millionths of the currency unit, so a price of 4.99
                    // arrives as 4990000.
                    SkuData(
                        skuPrice = SkuPrice(
                            displayPrice = skuDetails.price,
                            rawPrice = skuDetails.priceAmountMicros,
                            normalizedPrice = skuDetails.getNormalizedPrice(),
                            currencyCode = skuDetails.priceCurrencyCode,
                        ),
                        interval = googleProductParserHelper.parseSubscriptionPeriod(skuDetails.subscriptionPeriod),
                    )
                }

                Single.just(skuData)
            }
    }

    private fun attemptPurchaseVerification(
        purchase: Purchase,
        details: SkuDetails,
    ): Single<PurchaseVerificationStatus> {
        // Matches the entity only if the purchased sku equals the `skuDetails.sku` it was stored
        // under in `parsePurchaseEntity`.
        val sku = purchase.sku

        return giftSubscriptionDao
            .getPurchaseBySku(sku)
            .flatMapSingle { verifyPurchase(purchase, it, details) }
            .observeOn(Schedulers.io())
            .flatMap {
                // A terminal status means the stored purchase is no longer needed
                if (it.isTerminal()) {
                    // Once the entity is deleted, a later verification of the same sku reports
                    // `PurchaseNotFound`; non-terminal statuses keep the entity for another
                    // attempt.
                    giftSubscriptionDao
                        .deletePurchaseBySku(sku)
                        .toSingleDefault(it)
                } else {
                    Single.just(it)
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                when (throwable) {
                    is NoSuchElementException -> {
                        // `flatMapSingle` signals `NoSuchElementException` when the lookup
                        // completes without a value, so a purchase with no stored entity yields
                        // `PurchaseNotFound` instead of failing. Any exception of that type is
                        // treated the same way, and other errors propagate.
                        Single.just(PurchaseVerificationStatus.PurchaseNotFound())
                    }
                    else -> {
                        Single.error(throwable)
                    }
                }
            }
    }

    private fun verifyPurchase(
        purchase: Purchase,
        entity: GiftSubscriptionPurchaseEntity,
        details: SkuDetails,
    ): Single<PurchaseVerificationStatus> {
        // `giftType` was stored as the enum name, so `valueOf` rebuilds it; a name that matches no
        // constant throws, and the error propagates from `attemptPurchaseVerification`.
        val giftType = GiftType.valueOf(entity.giftType)
        val channelId = entity.channelId.toInt()
        val productType = CommerceProductType.fromGiftType(giftType)
        productType?.let {
            // Validation tracking starts before the processor's Single is subscribed, and only for
            // gift types with a product type.
            purchaseTracker.startValidationTracking(
                validationData = CommercePurchaseValidationTrackingData(purchaseOrderId = purchase.orderId),
                channelId = channelId,
                productType = it,
            )
        }

        return giftPurchaseChevronProcessor
            .verifyPurchase(
                purchase = purchase,
                giftPurchase = entity,
                skuDetails = details,
                giftType = giftType,
            ).doOnSubscribe {
                // Fires when verification is subscribed, before any status exists.
                eventDispatcher.pushEvent(GiftSubscriptionPurchaseEvent.OnVerificationStarted)
            }.doOnSuccess {
                // Only `Fulfilled` and `FatalError` produce events and tracking. Other statuses
                // pass through without an event, so listeners see neither completion nor failure
                // for them.
                if (it is PurchaseVerificationStatus.Fulfilled) {
                    eventDispatcher.pushEvent(GiftSubscriptionPurchaseEvent.OnVerificationCompleted(
                        giftType = giftType,
                        quantity = entity.quantity,
                        message = entity.recipientDisplayName,
                    ))

                    productType?.let { type ->
                        purchaseTracker.trackValidationEvent(
                            eventType = CommercePurchaseEventType.Validation.ValidationSuccess,
                            productType = type,
                            channelId = channelId
                        )
                    }
                } else if (it is PurchaseVerificationStatus.FatalError) {
                    eventDispatcher.pushEvent(GiftSubscriptionPurchaseEvent.OnVerificationFailed)

                    productType?.let { type ->
                        purchaseTracker.trackValidationEvent(
                            eventType = CommercePurchaseEventType.Validation.ValidationFailure,
                            productType = type,
                            channelId = channelId
                        )
                    }
                }
            }.doOnError {
                // The error is logged and announced as `OnVerificationFailed` but still
                // propagates, so `attemptPurchaseVerification` returns it unless it is a
                // `NoSuchElementException`.
                CrashReporterUtil.logNonFatalException(
                    it,
                    R.string.error_purchasing_verification_for_sku_x,
                    LogArg.Unsafe(entity.sku)
                )
                eventDispatcher.pushEvent(GiftSubscriptionPurchaseEvent.OnVerificationFailed)
            }
    }

    /**
     * `sku` comes from `skuDetails`, the key verification looks up by, and `giftType` is stored by
     * name for `verifyPurchase` to parse back.
     */
    private fun parsePurchaseEntity(
        product: GiftProductModel,
        gift: Offer.Gift,
        skuDetails: SkuDetails,
        autoRenew: Boolean,
    ) = GiftSubscriptionPurchaseEntity(
        sku = skuDetails.sku,
        productId = product.productId,
        offerId = gift.offerId,
        giftType = gift.giftType.name,
        quantity = gift.quantity,
        channelId = product.channelId,
        channelDisplayName = product.channelDisplayName,
        recipientId = product.recipientId,
        recipientDisplayName = product.recipientDisplayName,
        price = skuDetails.getNormalizedPrice(),
        currencyCode = skuDetails.priceCurrencyCode,
        isAutoRenew = autoRenew,
    )
}
