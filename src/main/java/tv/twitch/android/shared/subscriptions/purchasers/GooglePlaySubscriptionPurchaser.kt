/*
 * Runs Google Play subscription purchases through an Rx wrapper around the billing client. A
 * purchase resolves a purchasable offer, looks up its SKU details, saves a pending purchase record
 * in a local database and then opens the billing flow. When the verification presenter later asks
 * it to verify a store purchase, it reloads that record by SKU and passes it to the purchase
 * processor. Records are deleted on terminal statuses, and the outcome is reported to trackers.
 * Registered listeners hear about cancellations and verification start, completion and failure on
 * the Android main thread.
 */
package tv.twitch.android.shared.subscriptions.purchasers

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.core.Device
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.models.getLoggingMessage
import tv.twitch.android.shared.billing.models.getNormalizedPrice
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.purchase.DoNoRenewSubscriptionGQLExperiment
import tv.twitch.android.shared.billing.purchase.IPurchaseVerifier
import tv.twitch.android.shared.billing.purchase.PurchaseVerificationPresenter
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseEventType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseValidationTrackingData
import tv.twitch.android.shared.subscriptions.R as SubscriptionsR
import tv.twitch.android.shared.subscriptions.SubscriptionTracker
import tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseDao
import tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseEntity
import tv.twitch.android.shared.subscriptions.iap.SubscriptionPurchaseChevronProcessor
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.offer.IneligibleOfferException
import tv.twitch.android.shared.subscriptions.pub.IGooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.SkuData
import tv.twitch.android.shared.subscriptions.pub.models.SkuPrice
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelRequestBody
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

@Singleton
class GooglePlaySubscriptionPurchaser @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl,
    private val billingClient: RxBillingClient,
    private val subscriptionApi: SubscriptionApi,
    private val tracker: SubscriptionTracker,
    private val twitchAccountManager: TwitchAccountManager,
    private val purchaseDao: SubscriptionPurchaseDao,
    private val purchaseTracker: CommercePurchaseTracker,
    private val device: Device,
    private val purchaseProcessor: SubscriptionPurchaseChevronProcessor,
    private val crashReporter: CrashReporterUtil,
    private val googleProductParserHelper: GoogleProductParserHelper,
    purchaseVerificationPresenter: PurchaseVerificationPresenter,
    private val doNoRenewSubscriptionGQLExperiment: DoNoRenewSubscriptionGQLExperiment
) : IGooglePlaySubscriptionPurchaser {

    /**
     * A set view over a ConcurrentHashMap, so listeners can be added or removed from any thread
     * while a main-thread dispatch iterates. Adding the same listener twice keeps a single entry.
     */
    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<SubscriptionUpdateListener, Boolean>())
    /**
     * While this holds null there is no override, and isExperimentEnabled falls back to the
     * experiment helper.
     */
    private val googleIapSubsOverrideAtomicReference = AtomicReference<Boolean>()

    /**
     * Lets the verification presenter reach attemptPurchaseVerification through the
     * IPurchaseVerifier interface.
     */
    private val purchaseVerifier = object : IPurchaseVerifier {
        override fun verify(purchase: Purchase, skuDetails: SkuDetails): Single<PurchaseVerificationStatus> {
            return attemptPurchaseVerification(purchase, skuDetails)
        }
    }

    init {
        // From construction on, the presenter can route store purchases here for verification.
        purchaseVerificationPresenter.registerVerifier(purchaseVerifier)
        // Every purchases-updated event from the billing client becomes a tracking event, for as
        // long as this object lives.
        billingClient.purchasesUpdatedObservable.safeSubscribe { purchaseUpdate ->
            trackPurchaseUpdate(purchaseUpdate)
        }
    }

    /**
     * All three conditions must hold. For example, an Amazon device returns false even when the
     * experiment and the billing client are both on.
     */
    override fun isAvailable(): Boolean =
        isExperimentEnabled() && billingClient.isAvailable() && !device.isAmazonDevice()

    fun purchase(
        activity: Activity,
        product: SubscriptionProductViewModel,
        model: GoogleOfferModel<Offer.Subscription>?
    ): Single<SubscriptionPurchaseResponse> {
        // fetchPurchasableOffer can fail with IneligibleOfferException, which the onErrorReturn
        // below turns into Error.Ineligible. Any other failure becomes UnexpectedError carrying
        // its localized message.
        return purchaseProcessor.fetchPurchasableOffer(product, model).flatMap { offer ->
            val sku = offer.sku
            fetchSkuDetails(listOf(sku)).map<SubscriptionPurchaseEntity> { skuDetailsMap ->
                val skuDetails = skuDetailsMap[sku] ?: throw IllegalStateException("Failed to fetch SkuDetails for purchase sku: $sku")
                purchaseTracker.updatePurchaseDetails(CommerceProductType.Subscriptions, skuDetails)

                // The record keeps the offer, product and channel context keyed by SKU, so later
                // verification can tie a store purchase back to its channel. The insert runs on
                // the IO scheduler and finishes before the billing flow is launched, so the record
                // is in place before any purchase update arrives.
                SubscriptionPurchaseEntity(
                    skuDetails.sku,
                    product.model.id,
                    offer.offerId,
                    product.model.channelId.toString(),
                    product.model.channelDisplayName,
                    skuDetails.getNormalizedPrice(),
                    skuDetails.priceCurrencyCode
                )
            }
        }.observeOn(Schedulers.io())
            .flatMap { purchaseEntity -> purchaseDao.insertPurchase(purchaseEntity).toSingleDefault(purchaseEntity) }
            .flatMap { purchaseEntity -> purchase(activity, purchaseEntity.sku, purchaseEntity.channelId) }
            .onErrorReturn { throwable ->
                when (throwable) {
                    is IneligibleOfferException -> SubscriptionPurchaseResponse.Error.Ineligible
                    else ->
                        SubscriptionPurchaseResponse.Error.UnexpectedError(throwable.localizedMessage)
                }
            }

    }

    // Cancel provided Google Play Billing Library subscription
    fun cancel(product: SubscriptionProductViewModel): Single<SubscriptionCancelResponse> {
        (product.model.benefit?.originId)?.let { originId ->
            return (if (doNoRenewSubscriptionGQLExperiment.isInDoNoRenewSubscriptionGQLExperiment()) {
                // This branch is reached only when the benefit's origin id is non-null; otherwise
                // the method returns an IllegalArgumentException error. The experiment picks the
                // direct cancel call over the Visage call, which always asks for no refund and for
                // benefits not to renew.
                subscriptionApi.cancelSubscription(
                    twitchAccountManager.userId.toString(),
                    originId
                )
            } else subscriptionApi.cancelSubscriptionViaVisage(
                    twitchAccountManager.userId.toString(),
                    originId,
                    SubscriptionCancelRequestBody.CancellationDirective.NO_REFUND,
                    SubscriptionCancelRequestBody.BenefitsDirective.DO_NOT_RENEW_BENEFITS
                ).flatMap {
                    // The Visage response body is ignored: any successful response maps to
                    // Success, and errors pass through unchanged.
                    Single.just<SubscriptionCancelResponse>(SubscriptionCancelResponse.Success)
                }
            ).doAfterSuccess {
                // Listeners are called only after a successful cancel, and the call is posted to
                // the main thread. If the cancel fails, nobody is notified.
                AndroidSchedulers.mainThread().scheduleDirect {
                    listeners.forEach { listener ->
                        listener.onSubscriptionCanceled(product.model.channelId)
                    }
                }
            }
        } ?: return Single.error(IllegalArgumentException("Cannot cancel SubscriptionProduct [${product.model.id} with null benefit/origin id."))
    }

    /**
     * Returns one SkuData per SKU, keyed by SKU, containing only the entries that fetchSkuDetails
     * returns.
     */
    fun getSkuData(product: SubscriptionProductModel): Maybe<Map<String, SkuData>> {
        val skuList = product.offers.map { offer -> offer.sku }
        // A product with no offers completes empty without asking the billing client.
        if (skuList.isEmpty()) return Maybe.empty()

        // Each entry keeps the store's display price, its micros amount, the normalized price and
        // the currency code. The raw period string is parsed by the helper.
        return fetchSkuDetails(skuList).flatMapMaybe { skuToSkuDetailsMap ->
            Maybe.just<Map<String, SkuData>>(skuToSkuDetailsMap.mapValues { entry ->
                SkuData(
                    SkuPrice(
                        entry.value.price,
                        entry.value.priceAmountMicros,
                        entry.value.getNormalizedPrice(),
                        entry.value.priceCurrencyCode
                    ),
                    googleProductParserHelper.parseSubscriptionPeriod(entry.value.subscriptionPeriod)
                )
            })
        }
    }

    /**
     * Needs at least one offer marked Eligible. A product with no offers is never eligible, even
     * when billing is available.
     */
    fun isEligibleForPurchase(product: SubscriptionProductModel): Boolean =
        isAvailable() && product.offers.any { it.eligibility == OfferEligibility.Eligible }

    val colorResId: Int get() = R.color.green

    val iconResId: Int get() = R.drawable.ic_subscribed_star

    fun addSubscriptionUpdateListener(listener: SubscriptionUpdateListener) {
        listeners.add(listener)
    }

    fun removeSubscriptionUpdateListener(listener: SubscriptionUpdateListener) {
        listeners.remove(listener)
    }

    /**
     * Queries only the subscription SKU type and returns the client's result as a map keyed by
     * SKU.
     */
    private fun fetchSkuDetails(productIdList: List<String>): Single<Map<String, SkuDetails>> {
        val skuParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(productIdList)
            .build()
        return billingClient.fetchSkuDetails(skuParams)
    }

    /**
     * Fetches the SKU details again just before launching, because the billing flow parameters
     * need a SkuDetails object.
     */
    private fun purchase(activity: Activity, newSku: String, channelId: String): Single<SubscriptionPurchaseResponse> {
        return fetchSkuDetails(listOf(newSku)).flatMap { skuToSkuDetailsMap ->

            val skuDetails = skuToSkuDetailsMap[newSku]
            // A missing SKU yields an error value rather than an Rx error, so the public
            // purchase's onErrorReturn is not involved.
            if (skuDetails == null) {
                Single.just<SubscriptionPurchaseResponse>(SubscriptionPurchaseResponse.Error.UnexpectedError("Failed to get SkuDetails for sku"))
            } else {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()
                billingClient.launchBillingFlow(activity, billingFlowParams).flatMap { response ->
                    Single.just<SubscriptionPurchaseResponse>(when (response) {
                        // A successful launch is tracked only as ATTEMPTED. SUCCESS is tracked
                        // later in trackPurchaseUpdate, when the billing client emits an Updated
                        // purchase.
                        RxBillingClient.PurchaseResponse.Success -> {
                            trackPurchaseAction(SubscriptionTracker.SubscriptionPurchaseAction.ATTEMPTED, channelId, newSku)
                            SubscriptionPurchaseResponse.Success
                        }
                        is RxBillingClient.PurchaseResponse.Error -> {
                            trackPurchaseAction(SubscriptionTracker.SubscriptionPurchaseAction.ERROR, channelId, newSku)
                            SubscriptionPurchaseResponse.Error.UnexpectedError(
                                response.billingResponse.getLoggingMessage("Failed to purchase subscription")
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * getPurchaseBySku is a Maybe. When no row exists, flatMapSingle signals
     * NoSuchElementException, which the last step turns into PurchaseNotFound. Any other
     * NoSuchElementException raised downstream gets the same mapping.
     */
    private fun attemptPurchaseVerification(iapPurchase: Purchase, skuDetails: SkuDetails): Single<PurchaseVerificationStatus> {
        val sku = iapPurchase.sku
        return purchaseDao.getPurchaseBySku(sku)
            // Attempt to validate the purchase
            .flatMapSingle { purchasedProduct -> verifyPurchase(iapPurchase, purchasedProduct, skuDetails) }
            .observeOn(Schedulers.io())
            // Terminal statuses remove the purchase from the local database.
            .flatMap { response ->
                if (response.isTerminal()) {
                    // A terminal status deletes the stored row and then re-emits that status. A
                    // non-terminal status keeps the row, so a later verification can still find
                    // it.
                    purchaseDao.deletePurchaseBySku(sku).toSingleDefault(response)
                } else Single.just(response)
            }
            // No stored purchase for this sku
            .onErrorResumeNext { throwable ->
                if (throwable is NoSuchElementException) {
                    Single.just(PurchaseVerificationStatus.PurchaseNotFound())
                } else {
                    Single.error<PurchaseVerificationStatus>(throwable)
                }
            }
    }

    fun verifyPurchase(
        iapPurchase: Purchase,
        purchasedProduct: SubscriptionPurchaseEntity,
        skuDetails: SkuDetails
    ): Single<PurchaseVerificationStatus> {
        // The channel id is stored as a string. A non-numeric value throws NumberFormatException
        // here, before the returned Single exists. When called from attemptPurchaseVerification,
        // that exception surfaces as a stream error.
        val channelId = purchasedProduct.channelId.toInt()
        val displayName = purchasedProduct.channelDisplayName
        val normalizedPrice = purchasedProduct.priceNormalized.toString()
        // Validation tracking starts under the store order id, before processing runs.
        purchaseTracker.startValidationTracking(
            CommercePurchaseValidationTrackingData(iapPurchase.orderId),
            channelId,
            CommerceProductType.Subscriptions
        )
        // The started notification fires each time the returned Single is subscribed to, not when
        // verifyPurchase is called.
        return purchaseProcessor.processPurchase(iapPurchase, purchasedProduct, skuDetails)
            .doOnSubscribe { dispatchOnPurchaseVerificationStarted(purchasedProduct) }
            .doOnSuccess { purchaseVerificationStatus ->
                if (purchaseVerificationStatus is PurchaseVerificationStatus.Fulfilled) {
                    dispatchOnPurchaseVerificationCompleted(purchasedProduct)
                    tracker.trackSubscriptionSuccess(channelId, displayName, normalizedPrice, true)
                    purchaseTracker.trackValidationEvent(CommercePurchaseEventType.Validation.ValidationSuccess, CommerceProductType.Subscriptions, channelId)
                } else if (purchaseVerificationStatus is PurchaseVerificationStatus.FatalError) {
                    tracker.trackSubscriptionSuccess(channelId, displayName, normalizedPrice, false)
                    purchaseTracker.trackValidationEvent(CommercePurchaseEventType.Validation.ValidationFailure, CommerceProductType.Subscriptions, channelId)
                    dispatchOnPurchaseVerificationFailed(purchasedProduct)
                }
            }.doOnError { throwable ->
                crashReporter.logNonFatalException(throwable, SubscriptionsR.string.error_purchasing_verification_for_sku_x, LogArg.Unsafe(iapPurchase.sku))
                tracker.trackSubscriptionSuccess(channelId, displayName, normalizedPrice, false)
                purchaseTracker.trackValidationEvent(CommercePurchaseEventType.Validation.ValidationFailure, CommerceProductType.Subscriptions, channelId)
                dispatchOnPurchaseVerificationFailed(purchasedProduct)
            }
    }

    private fun isExperimentEnabled(): Boolean {
        // A non-null override wins. For example, an override of false disables purchases even when
        // the experiment is on.
        return isGoogleIapSubsEnabledForUiTests() ?: experimentHelper.getGoogleIapSubs()
    }

    fun isGoogleIapSubsEnabledForUiTests(): Boolean? = googleIapSubsOverrideAtomicReference.get()

    private fun trackPurchaseAction(action: SubscriptionTracker.SubscriptionPurchaseAction, channelId: String?, sku: String?) {
        tracker.trackSubscriptionPurchaseAction(channelId, sku, action)
    }

    private fun trackPurchaseUpdate(update: RxBillingClient.PurchasesUpdate) {
        // Updated looks up the stored record to recover the channel id and SKU. If no record
        // exists, the Maybe is empty and no SUCCESS event is sent. Canceled and Error carry no
        // record, so their events have null channel and SKU.
        when (update) {
            is RxBillingClient.PurchasesUpdate.Updated -> purchaseDao.getPurchaseBySku(update.purchase.sku)
                .async()
                .safeSubscribe { purchase ->
                    trackPurchaseAction(SubscriptionTracker.SubscriptionPurchaseAction.SUCCESS, purchase.channelId, purchase.sku)
                }
            is RxBillingClient.PurchasesUpdate.Canceled ->
                trackPurchaseAction(SubscriptionTracker.SubscriptionPurchaseAction.CANCELLED, null, null)
            is RxBillingClient.PurchasesUpdate.Error ->
                trackPurchaseAction(SubscriptionTracker.SubscriptionPurchaseAction.ERROR, null, null)
        }
    }

    /**
     * Each dispatch posts a single task to the main thread, and the channel id is converted to Int
     * inside that task.
     */
    private fun dispatchOnPurchaseVerificationStarted(purchase: SubscriptionPurchaseEntity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            listeners.forEach { listener ->
                listener.onPurchaseVerificationStarted(purchase.channelId.toInt(), purchase.channelDisplayName)
            }
        }
    }

    private fun dispatchOnPurchaseVerificationCompleted(purchase: SubscriptionPurchaseEntity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            listeners.forEach { listener ->
                listener.onPurchaseVerificationCompleted(purchase.channelId.toInt(), purchase.channelDisplayName)
            }
        }
    }

    private fun dispatchOnPurchaseVerificationFailed(purchase: SubscriptionPurchaseEntity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            listeners.forEach { listener ->
                listener.onPurchaseVerificationFailed(purchase.channelId.toInt(), purchase.channelDisplayName)
            }
        }
    }
}
